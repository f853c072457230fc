/*
 * Abstract data-binding base that holds four frame layouts. A subclass constructor passes them in,
 * and the binding component, root view and local field count go straight to ViewDataBinding.
 */
package app.binding.view;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FourFrameBinding
        extends ViewDataBinding {

    @NonNull
    public final FrameLayout leftFrame;
    @NonNull
    public final FrameLayout topFrame;
    @NonNull
    public final FrameLayout rightFrame;
    @NonNull
    public final FrameLayout bottomFrame;

    /**
     * Frames are stored as given; nothing here checks them against the NonNull annotations.
     */
    public FourFrameBinding(Object e, View root, int localFieldCount, FrameLayout leftFrame,
                            FrameLayout topFrame, FrameLayout rightFrame,
                            FrameLayout bottomFrame) {
        super(e, root, localFieldCount);

        this.leftFrame = leftFrame;
        this.topFrame = topFrame;

        this.rightFrame = rightFrame;
        this.bottomFrame = bottomFrame;
    }
}
