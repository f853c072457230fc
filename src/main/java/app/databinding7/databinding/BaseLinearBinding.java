package app.databinding7.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Base of the binding of a plain LinearLayout with no variables ({@link LinearLayoutBinding}). */
public abstract class BaseLinearBinding extends ViewDataBinding {
    protected BaseLinearBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
