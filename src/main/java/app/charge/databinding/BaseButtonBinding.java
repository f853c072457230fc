package app.charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.huandg.charge.R;

public abstract class BaseButtonBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button button;
    @NonNull
    public final android.widget.TextView footer;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.TextView subtitle;

    protected BaseButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button button
        , android.widget.TextView footer
        , android.widget.ImageView icon
        , android.widget.TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.footer = footer;
        this.icon = icon;
        this.subtitle = subtitle;
    }

    @NonNull
    public static BaseButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BaseButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BaseButtonBinding>inflateInternal(inflater, R.layout.g_s, root, attachToRoot, component);
    }

    @NonNull
    public static BaseButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BaseButtonBinding bind(@NonNull View view) {
        return ViewDataBinding.<BaseButtonBinding>bind(DataBindingUtil.getDefaultComponent(), view, R.layout.g_s);
    }
}
