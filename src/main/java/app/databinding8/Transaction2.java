package app.databinding8;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/** Base binding of this module's layout o15 (two frames and a progress bar); ProgressBindingImpl binds it. */
public abstract class Transaction2 extends ViewDataBinding {
    @NonNull
    public final FrameLayout bottomFrame;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ConstraintLayout rootLayout;

    protected Transaction2(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout bottomFrame
        , FrameLayout contentFrame
        , ProgressBar progressBar
        , ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomFrame = bottomFrame;
        this.contentFrame = contentFrame;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
    }
}
