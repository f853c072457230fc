/*
 * Abstract view holder for a list layout: subclasses pass the views mapBindings found, and the
 * constructor forwards the binding component, root and field count to ViewDataBinding, keeping the
 * recycler and title views.
 */
package app.ui.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

abstract public class BaseListBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;

    public BaseListBinding(Object bindingComponent, View root, int localFieldCount,
        TextView titleText,RecyclerView recyclerView,TextView container) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }
}
