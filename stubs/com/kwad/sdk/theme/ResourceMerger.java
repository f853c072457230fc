// Stand-in for the ad SDK's merged resources (outside code): looks a resource up in the SDK's own resources first
// and falls back to the host's.
package com.kwad.sdk.theme;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;

public final class ResourceMerger extends Resources {
    private final Resources host;

    public ResourceMerger(Resources sdk, Resources host) {
        super(sdk.getAssets(), sdk.getDisplayMetrics(), sdk.getConfiguration());
        this.host = host;
    }

    @Override
    public CharSequence getText(int id) throws NotFoundException {
        try {
            return super.getText(id);
        } catch (NotFoundException e) {
            return host.getText(id);
        }
    }

    @Override
    public XmlResourceParser getLayout(int id) throws NotFoundException {
        try {
            return super.getLayout(id);
        } catch (NotFoundException e) {
            return host.getLayout(id);
        }
    }

    @Override
    public Drawable getDrawable(int id, Theme theme) throws NotFoundException {
        try {
            return super.getDrawable(id, theme);
        } catch (NotFoundException e) {
            return host.getDrawable(id, theme);
        }
    }

    @Override
    public int getColor(int id, Theme theme) throws NotFoundException {
        try {
            return super.getColor(id, theme);
        } catch (NotFoundException e) {
            return host.getColor(id, theme);
        }
    }
}
