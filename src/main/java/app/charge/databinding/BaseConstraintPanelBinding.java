package app.charge.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.databinding7.databinding.AnimationStateView;
import com.airbnb.lottie.LottieAnimationView;

/** Base binding of a step panel: an animation, the included animation state (cyk), a fragment container and a text. */
public abstract class BaseConstraintPanelBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    protected final AnimationStateView mContainedBinding;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final TextView statusText;

    protected BaseConstraintPanelBinding(Object component, View root, int localFieldCount,
            LottieAnimationView animationView, AnimationStateView containedBinding, FrameLayout fragmentContainer,
            TextView statusText) {
        super(component, root, localFieldCount);
        this.animationView = animationView;
        this.mContainedBinding = containedBinding;
        this.fragmentContainer = fragmentContainer;
        this.statusText = statusText;
    }
}
