package app.databinding8;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Base binding of this module's layout ydt (a frame around its fragment container); ActivityBindingImpl binds it. */
public abstract class WidgetStateHolder extends ViewDataBinding {
    @NonNull
    public final FrameLayout contentView;
    @NonNull
    public final FrameLayout rootLayout;

    protected WidgetStateHolder(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout contentView
        , FrameLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.rootLayout = rootLayout;
    }
}
