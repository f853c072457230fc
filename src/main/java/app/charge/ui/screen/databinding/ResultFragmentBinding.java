package app.charge.ui.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.huandg.charge.R;

public abstract class ResultFragmentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ProgressBar loadingView;

    protected ResultFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ProgressBar loadingView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingView = loadingView;
    }

    @NonNull
    public static ResultFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ResultFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ResultFragmentBinding>inflateInternal(inflater, R.layout.u18, root, attachToRoot, component);
    }

    @NonNull
    public static ResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ResultFragmentBinding bind(@NonNull View view) {
        return ViewDataBinding.<ResultFragmentBinding>bind(DataBindingUtil.getDefaultComponent(), view, R.layout.u18);
    }
}
