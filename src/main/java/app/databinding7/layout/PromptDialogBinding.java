package app.databinding7.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.huandg.charge.R;

public abstract class PromptDialogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button confirmButton;
    @NonNull
    public final android.widget.Button cancelButton;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView messageText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView footerText;
    @NonNull
    public final android.widget.TextView noticeText;
    @NonNull
    public final android.widget.TextView hintText;
    @NonNull
    public final android.widget.TextView secondaryText;
    @NonNull
    public final android.widget.Chronometer countdownView;
    @NonNull
    public final android.widget.TextView rateView;
    @NonNull
    public final android.widget.TextView laterView;
    @NonNull
    public final android.widget.TextView policyTextView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView itemList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView bannerList;

    @Bindable
    protected androidx.lifecycle.ViewModel mViewModel;

    protected PromptDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button confirmButton
        , android.widget.Button cancelButton
        , android.widget.TextView titleText
        , android.widget.TextView messageText
        , android.widget.TextView subtitleText
        , android.widget.TextView footerText
        , android.widget.TextView noticeText
        , android.widget.TextView hintText
        , android.widget.TextView secondaryText
        , android.widget.Chronometer countdownView
        , android.widget.TextView rateView
        , android.widget.TextView laterView
        , android.widget.TextView policyTextView
        , androidx.recyclerview.widget.RecyclerView itemList
        , androidx.recyclerview.widget.RecyclerView bannerList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.titleText = titleText;
        this.messageText = messageText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.noticeText = noticeText;
        this.hintText = hintText;
        this.secondaryText = secondaryText;
        this.countdownView = countdownView;
        this.rateView = rateView;
        this.laterView = laterView;
        this.policyTextView = policyTextView;
        this.itemList = itemList;
        this.bannerList = bannerList;
    }

    public abstract void setViewModel(@Nullable androidx.lifecycle.ViewModel viewModel);

    @Nullable
    public androidx.lifecycle.ViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static PromptDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PromptDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PromptDialogBinding>inflateInternal(inflater, R.layout.dialog_agreement_prompt, root, attachToRoot, component);
    }

    @NonNull
    public static PromptDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PromptDialogBinding bind(@NonNull View view) {
        return ViewDataBinding.<PromptDialogBinding>bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_agreement_prompt);
    }
}
