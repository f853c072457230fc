// Stand-in for the content SDK's spinning music disc (com.bytedance.sdk.dp.core). A plain view: it lays out its children and keeps the state the app sets; it draws and fetches nothing.
package com.bytedance.sdk.dp.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class DPMusicLayout extends FrameLayout {
    private final ImageView icon;
    public boolean spinning;

    public DPMusicLayout(Context context) {
        this(context, null);
    }

    public DPMusicLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        icon = new ImageView(context);
        addView(icon);
    }

    public ImageView getIconView() {
        return icon;
    }

    /** Starts spinning. */
    public void ooOoOooo() {
        spinning = true;
    }

    /** Stops spinning. */
    public void oO00oOo0() {
        spinning = false;
    }
}
