package app.charge.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.databinding7.databinding.AnimationStateView;
import com.airbnb.lottie.LottieAnimationView;

/** Base binding of a step screen: an animation, the included animation state (cyk) and a fragment container. */
public abstract class BaseLottieLayoutBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final AnimationStateView animationState;

    @NonNull
    public final FrameLayout fragmentContainer;

    protected BaseLottieLayoutBinding(Object component, View root, int localFieldCount,
            LottieAnimationView animationView, AnimationStateView animationState, FrameLayout fragmentContainer) {
        super(component, root, localFieldCount);
        this.animationView = animationView;
        this.animationState = animationState;
        this.fragmentContainer = fragmentContainer;
    }
}
