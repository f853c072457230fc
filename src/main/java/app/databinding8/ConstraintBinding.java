package app.databinding8;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/** Base binding of this module's layout eyg (its fragment container in a ConstraintLayout); ConstraintBindingImpl binds it. */
public abstract class ConstraintBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout contentView;
    @NonNull
    public final ConstraintLayout rootLayout;

    protected ConstraintBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout contentView
        , ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.rootLayout = rootLayout;
    }
}
