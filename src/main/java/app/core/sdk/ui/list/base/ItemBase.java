/*
 * Abstract base whose subclasses supply a context, keys and a name; each instance starts with its
 * own new tag marker object.
 */
package app.core.sdk.ui.list.base;

import android.content.Context;

import app.redpacket.sdk.impl.DefaultRedPacketSdk;

public abstract class ItemBase {
    public ItemTagMarker tag = new DefaultRedPacketSdk();

    public abstract Context getContext();

    public abstract String[] getKeys();

    public abstract String getName();
}
