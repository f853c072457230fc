package app.databinding7.prompt;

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
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView messageText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView itemRecyclerView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView pageRecyclerView;
    @NonNull
    public final android.widget.TextView hintText;
    @NonNull
    public final android.widget.CheckBox agreeCheckBox;
    @NonNull
    public final android.widget.TextView privacyPolicyText;
    @NonNull
    public final android.widget.TextView userAgreementText;
    @NonNull
    public final android.widget.TextView noteText;
    @NonNull
    public final android.widget.Button acceptButton;
    @NonNull
    public final android.widget.Button declineButton;
    @NonNull
    public final android.widget.TextView footerText;

    @Bindable
    protected androidx.lifecycle.ViewModel mViewModel;

    protected PromptDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText
        , android.widget.TextView messageText
        , androidx.recyclerview.widget.RecyclerView itemRecyclerView
        , androidx.recyclerview.widget.RecyclerView pageRecyclerView
        , android.widget.TextView hintText
        , android.widget.CheckBox agreeCheckBox
        , android.widget.TextView privacyPolicyText
        , android.widget.TextView userAgreementText
        , android.widget.TextView noteText
        , android.widget.Button acceptButton
        , android.widget.Button declineButton
        , android.widget.TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.messageText = messageText;
        this.itemRecyclerView = itemRecyclerView;
        this.pageRecyclerView = pageRecyclerView;
        this.hintText = hintText;
        this.agreeCheckBox = agreeCheckBox;
        this.privacyPolicyText = privacyPolicyText;
        this.userAgreementText = userAgreementText;
        this.noteText = noteText;
        this.acceptButton = acceptButton;
        this.declineButton = declineButton;
        this.footerText = footerText;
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
        return ViewDataBinding.<PromptDialogBinding>inflateInternal(inflater, R.layout.dialog_prompt, root, attachToRoot, component);
    }

    @NonNull
    public static PromptDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PromptDialogBinding bind(@NonNull View view) {
        return ViewDataBinding.<PromptDialogBinding>bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_prompt);
    }
}
