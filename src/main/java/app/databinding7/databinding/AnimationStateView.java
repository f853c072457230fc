package app.databinding7.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of layout cyk, the animation state panel that the step pages include. */
public abstract class AnimationStateView extends ViewDataBinding {

    protected AnimationStateView(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
