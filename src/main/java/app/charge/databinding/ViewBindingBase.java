package app.charge.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.databinding7.databinding.AnimationStateView;
import com.airbnb.lottie.LottieAnimationView;

/** Base binding of a step screen with a status text: an animation, the text, the included animation state (cyk) and a fragment container. */
public abstract class ViewBindingBase extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final AnimationStateView animationState;

    @NonNull
    public final FrameLayout fragmentContainer;

    protected ViewBindingBase(Object component, View root, int localFieldCount,
            LottieAnimationView animationView, TextView statusText, AnimationStateView animationState,
            FrameLayout fragmentContainer) {
        super(component, root, localFieldCount);
        this.animationView = animationView;
        this.statusText = statusText;
        this.animationState = animationState;
        this.fragmentContainer = fragmentContainer;
    }
}
