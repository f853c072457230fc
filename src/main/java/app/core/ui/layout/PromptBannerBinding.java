package app.core.ui.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.huandg.charge.R;

public abstract class PromptBannerBinding extends ViewDataBinding {
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationView;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView descView;
    @NonNull
    public final android.widget.FrameLayout mediaContainer;
    @NonNull
    public final android.widget.ImageView logoView;
    @NonNull
    public final android.widget.ImageView closeView;

    protected PromptBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.airbnb.lottie.LottieAnimationView animationView
        , android.widget.ImageView iconView
        , android.widget.TextView titleView
        , android.widget.TextView descView
        , android.widget.FrameLayout mediaContainer
        , android.widget.ImageView logoView
        , android.widget.ImageView closeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.descView = descView;
        this.mediaContainer = mediaContainer;
        this.logoView = logoView;
        this.closeView = closeView;
    }

    @NonNull
    public static PromptBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PromptBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PromptBannerBinding>inflateInternal(inflater, R.layout.cpw, root, attachToRoot, component);
    }

    @NonNull
    public static PromptBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PromptBannerBinding bind(@NonNull View view) {
        return ViewDataBinding.<PromptBannerBinding>bind(DataBindingUtil.getDefaultComponent(), view, R.layout.cpw);
    }
}
