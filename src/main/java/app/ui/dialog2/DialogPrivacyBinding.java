package app.ui.dialog2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.huandg.charge.R;

public abstract class DialogPrivacyBinding extends ViewDataBinding {
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationView;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvSubtitle;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvAgreement;
    @NonNull
    public final android.widget.TextView tvPolicy;
    @NonNull
    public final android.widget.TextView tvAgreementLinks;
    @NonNull
    public final android.widget.TextView tvPolicyLinks;
    @NonNull
    public final android.widget.Button btnAgree;
    @NonNull
    public final android.widget.Button btnDisagree;

    @Bindable
    protected androidx.lifecycle.ViewModel mViewModel;

    protected DialogPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.airbnb.lottie.LottieAnimationView animationView
        , android.widget.TextView tvTitle
        , android.widget.TextView tvSubtitle
        , android.widget.TextView tvContent
        , android.widget.TextView tvAgreement
        , android.widget.TextView tvPolicy
        , android.widget.TextView tvAgreementLinks
        , android.widget.TextView tvPolicyLinks
        , android.widget.Button btnAgree
        , android.widget.Button btnDisagree) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvContent = tvContent;
        this.tvAgreement = tvAgreement;
        this.tvPolicy = tvPolicy;
        this.tvAgreementLinks = tvAgreementLinks;
        this.tvPolicyLinks = tvPolicyLinks;
        this.btnAgree = btnAgree;
        this.btnDisagree = btnDisagree;
    }

    public abstract void setViewModel(@Nullable androidx.lifecycle.ViewModel viewModel);

    @Nullable
    public androidx.lifecycle.ViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogPrivacyBinding>inflateInternal(inflater, R.layout.dialog_privacy, root, attachToRoot, component);
    }

    @NonNull
    public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogPrivacyBinding bind(@NonNull View view) {
        return ViewDataBinding.<DialogPrivacyBinding>bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_privacy);
    }
}
