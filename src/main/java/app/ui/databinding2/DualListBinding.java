/*
 * Base binding for a layout with two RecyclerViews, a primary list and a secondary list, plus a
 * title, container, TitleBarView, two text views and an icon, all kept as final fields.
 */
package app.ui.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telledor.widget.TitleBarView;

public abstract class DualListBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final RecyclerView primaryList;

    @NonNull
    public final TitleBarView contentView;

    @NonNull
    public final RecyclerView secondaryList;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView caption;

    @NonNull
    public final ImageView icon;

    /**
     * Parameters map to differently named fields: list to primaryList, content to contentView,
     * selectedList to secondaryList, selectedTitle to subtitle, selectedEmpty to caption and
     * actionIcon to icon, so a subclass must pass views in this signature's order.
     */
    public DualListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView title, FrameLayout container, RecyclerView list, TitleBarView content,
            RecyclerView selectedList, TextView selectedTitle, TextView selectedEmpty,
            TextView empty, TextView progressText, ImageView actionIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.container = container;
        this.primaryList = list;
        this.contentView = content;
        this.secondaryList = selectedList;
        this.subtitle = selectedTitle;
        this.caption = selectedEmpty;
        this.icon = actionIcon;
    }

}
