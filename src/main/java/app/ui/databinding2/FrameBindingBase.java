/*
 * Base for bindings whose only exposed view is a FrameLayout: the constructor forwards
 * bindingComponent, root and localFieldCount to ViewDataBinding and stores the given frame in
 * container.
 */
package app.ui.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameBindingBase extends ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0x0;

    // views
    @NonNull
    public final android.widget.FrameLayout container;

    public FrameBindingBase(Object bindingComponent, View root, int localFieldCount
        , android.widget.FrameLayout container
        ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }
}
