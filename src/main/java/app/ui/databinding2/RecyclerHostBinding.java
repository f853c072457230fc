/*
 * Base binding that only forwards the binding component, root view and local field count to
 * ViewDataBinding.
 */
package app.ui.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerHostBinding extends ViewDataBinding {

    public RecyclerHostBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView functionlList) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
