package app.core.feature.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.huandg.charge.R;

public abstract class ActivityInputBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText inputField;
    @NonNull
    public final android.widget.Button confirmButton;
    @NonNull
    public final android.widget.Button saveButton;

    protected ActivityInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText inputField
        , android.widget.Button confirmButton
        , android.widget.Button saveButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputField = inputField;
        this.confirmButton = confirmButton;
        this.saveButton = saveButton;
    }

    @NonNull
    public static ActivityInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityInputBinding>inflateInternal(inflater, R.layout.pey, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityInputBinding bind(@NonNull View view) {
        return ViewDataBinding.<ActivityInputBinding>bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pey);
    }
}
