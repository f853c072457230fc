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

public abstract class ConsentDialogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView agreementText;
    @NonNull
    public final android.widget.TextView versionText;
    @NonNull
    public final android.widget.TextView policyLink;
    @NonNull
    public final android.widget.TextView termsLink;
    @NonNull
    public final android.widget.CheckBox agreeCheckBox;
    @NonNull
    public final android.widget.Button agreeButton;
    @NonNull
    public final android.widget.Button declineButton;

    @Bindable
    protected androidx.lifecycle.ViewModel mViewModel;

    protected ConsentDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText
        , android.widget.TextView agreementText
        , android.widget.TextView versionText
        , android.widget.TextView policyLink
        , android.widget.TextView termsLink
        , android.widget.CheckBox agreeCheckBox
        , android.widget.Button agreeButton
        , android.widget.Button declineButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.agreementText = agreementText;
        this.versionText = versionText;
        this.policyLink = policyLink;
        this.termsLink = termsLink;
        this.agreeCheckBox = agreeCheckBox;
        this.agreeButton = agreeButton;
        this.declineButton = declineButton;
    }

    public abstract void setViewModel(@Nullable androidx.lifecycle.ViewModel viewModel);

    @Nullable
    public androidx.lifecycle.ViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ConsentDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ConsentDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ConsentDialogBinding>inflateInternal(inflater, R.layout.dialog_consent, root, attachToRoot, component);
    }

    @NonNull
    public static ConsentDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ConsentDialogBinding bind(@NonNull View view) {
        return ViewDataBinding.<ConsentDialogBinding>bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_consent);
    }
}
