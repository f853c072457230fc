package app.core.feature.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.huandg.charge.R;

public abstract class WebToolbarBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView shareButton;

    protected WebToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView shareButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shareButton = shareButton;
    }

    @NonNull
    public static WebToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WebToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WebToolbarBinding>inflateInternal(inflater, R.layout.web_toolbar, root, attachToRoot, component);
    }

    @NonNull
    public static WebToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WebToolbarBinding bind(@NonNull View view) {
        return ViewDataBinding.<WebToolbarBinding>bind(DataBindingUtil.getDefaultComponent(), view, R.layout.web_toolbar);
    }
}
