/*
 * Holds typed references to seven views of R.layout.ol6, among them a LottieAnimationView, an
 * AutoSizeTextView and the ConstraintLayout named rootLayout. No variable is declared, so the
 * class only stores views. Instances come from inflate, which creates the hierarchy, or from
 * fromView, which wraps an existing one. Both go through ViewDataBinding with the ol6 layout id,
 * using DataBindingUtil's default component when none is passed.
 */
package app.charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.widget.text.AutoSizeTextView;
import com.huandg.charge.R;

public abstract class UserInfo extends ViewDataBinding {

    @NonNull
    public final TextView captionText;

    @NonNull
    public final FrameLayout imageFrame;

    @NonNull
    public final ImageView indicatorImage;

    @NonNull
    public final AutoSizeTextView labelView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final LottieAnimationView statusView;

    /**
     * The parameter order differs from the order the fields are declared in; each view is assigned
     * by name, so callers must supply views in this parameter order.
     */
    public UserInfo(Object component,
            View view,
            int i,
            FrameLayout imageFrame,
            TextView captionText,
            ImageView indicatorImage,
            AutoSizeTextView labelView,
            ConstraintLayout rootLayout,
            TextView statusText,
            LottieAnimationView statusView) {
        super(component, view, i);
        this.imageFrame = imageFrame;
        this.captionText = captionText;
        this.indicatorImage = indicatorImage;
        this.labelView = labelView;
        this.rootLayout = rootLayout;
        this.statusText = statusText;
        this.statusView = statusView;
    }

    @NonNull
    public static UserInfo inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        // z decides whether the new root is attached to viewGroup or only given its layout
        // parameters.
        return inflateWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UserInfo inflateWithComponent(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z, @Nullable Object component) {
        return (UserInfo) ViewDataBinding.inflateInternal(layoutInflater, R.layout.ol6, viewGroup, z, component);
    }

    @NonNull
    public static UserInfo inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UserInfo inflateWithComponent(@NonNull LayoutInflater layoutInflater,
            @Nullable Object component) {
        // A null parent and false attachment produce a detached root.
        return (UserInfo) ViewDataBinding.inflateInternal(layoutInflater, R.layout.ol6, null, false, component);
    }

    public static UserInfo fromView(@NonNull View view) {
        return fromView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserInfo fromView(@NonNull View view, @Nullable Object component) {
        // The result of bind is cast to this type, so view must be the root of an R.layout.ol6
        // hierarchy.
        return (UserInfo) ViewDataBinding.bind(component, view, R.layout.ol6);
    }
}
