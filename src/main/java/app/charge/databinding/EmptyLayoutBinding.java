/*
 * Abstract binding for layout rzl that declares no view fields, so it only gives callers typed
 * bind and inflate entry points. Every overload ends in ViewDataBinding.bind or inflateInternal
 * with layout rzl, and the shorter overloads supply DataBindingUtil's default component. The
 * result is cast to this type, which holds only if that layout maps to a subclass.
 */
package app.charge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.huandg.charge.R;

public abstract class EmptyLayoutBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The local field count is passed on unchanged. With no views declared, the constructor stores
     * nothing of its own.
     */
    public EmptyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static EmptyLayoutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EmptyLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (EmptyLayoutBinding)ViewDataBinding.bind(component, view, R.layout.rzl);
    }

    @NonNull
    public static EmptyLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EmptyLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (EmptyLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rzl, null, false, component);
    }

    @NonNull
    public static EmptyLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EmptyLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated view is added to root. When it is false, root
        // only supplies layout params.
        return (EmptyLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rzl, root, attachToRoot, component);
    }
}
