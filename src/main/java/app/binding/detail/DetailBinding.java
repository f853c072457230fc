/*
 * Declares the binding for layout p9a, exposing its root FrameLayout and static entry points that
 * inflate or bind that layout. Each overload either fills in the default component from
 * DataBindingUtil or receives one explicitly, and every path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.p9a, which resolve the
 * concrete binding through the registered mapper.
 */
package app.binding.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.huandg.charge.R;

public abstract class DetailBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout rootLayout;
    /**
     * Subclasses pass the root FrameLayout found while mapping the views; the first three
     * arguments go unchanged to ViewDataBinding.
     */
    public DetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
    @NonNull
    public static DetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and never attaches, so the caller must add the returned root
        // view to a hierarchy itself.
        return (DetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.p9a, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static DetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (DetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.p9a, root, attachToRoot, bindingComponent);
    }
    public static DetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Expects a view already inflated from p9a; the cast relies on the mapper returning a
        // DetailBinding for that layout id.
        return (DetailBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.p9a);
    }
}
