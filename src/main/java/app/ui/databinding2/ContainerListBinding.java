/*
 * Base binding for a layout with a title, a frame container, a RecyclerView list and a
 * TitleBarView, stored as final fields so callers skip view lookups.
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

public abstract class ContainerListBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TitleBarView contentView;

    /**
     * The TitleBarView parameter contentList is stored as contentView; arguments bind by position,
     * not by name.
     */
    public ContainerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView title, FrameLayout container, RecyclerView list, TextView caption,
            ImageView actionIcon, TitleBarView contentList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.container = container;
        this.list = list;
        this.contentView = contentList;
    }

}
