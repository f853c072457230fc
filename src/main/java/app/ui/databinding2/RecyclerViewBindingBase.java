/*
 * Base for bindings exposing one RecyclerView: the constructor forwards bindingComponent, root and
 * localFieldCount to ViewDataBinding and keeps the given view in the final listView field.
 */
package app.ui.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerViewBindingBase extends ViewDataBinding {
    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listView;

    public RecyclerViewBindingBase(Object bindingComponent, View root, int localFieldCount
        , androidx.recyclerview.widget.RecyclerView listView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.listView = listView;
    }
}
