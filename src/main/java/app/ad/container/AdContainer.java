/*
 * Describes a host for ad views: its activity and parent ViewGroup, adding and removing views
 * passed as plain Objects, and closing.
 */
package app.ad.container;

import android.app.Activity;
import android.view.ViewGroup;

public interface AdContainer {
    Activity getActivity();
    ViewGroup getParent();

    void addView(Object view);
    boolean removeView(Object view);

    void close();
}
