/*
 * Holds four views of a detail screen for a subclass to supply. The constructor passes
 * localFieldCount to ViewDataBinding and stores customView, container, listView and titleView as
 * final fields, assigned once and never changed.
 */
package app.ui.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DetailBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final com.telledor.widget.TitleBarView customView;
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listView;
    @NonNull
    public final android.widget.TextView titleView;

    public DetailBindingBase(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatImageView actvb
        , android.widget.TextView atvTitle
        , com.telledor.widget.TitleBarView customView
        , android.widget.FrameLayout container
        , androidx.recyclerview.widget.RecyclerView listView
        , android.widget.TextView titleView
        ) {
        // localFieldCount sizes ViewDataBinding's tracking of observable fields;
        // DetailLayoutBinding passes 0.
        super(bindingComponent, root, localFieldCount);
        this.customView = customView;
        this.container = container;
        this.listView = listView;
        this.titleView = titleView;
    }
}
