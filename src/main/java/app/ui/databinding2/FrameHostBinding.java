/*
 * Base binding whose only exposed view is a FrameLayout, stored as rootFrame for a subclass to
 * supply through the constructor.
 */
package app.ui.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameHostBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout rootFrame;

    public FrameHostBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout rootFrame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootFrame = rootFrame;
    }
}
