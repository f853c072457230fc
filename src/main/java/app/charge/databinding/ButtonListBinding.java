/*
 * Abstract binding for layout y6f that exposes its button, text view and recycler view as final
 * fields. Every static bind and inflate overload ends in ViewDataBinding.bind or inflateInternal
 * with that same layout id. The overloads without a component argument pass DataBindingUtil's
 * default component instead. The result is cast to this type, so the layout id must map to a
 * subclass of it, and that subclass fills the three fields through the constructor.
 */
package app.charge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.huandg.charge.R;

public abstract class ButtonListBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.Button button;

    @NonNull
    public final android.widget.TextView textView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Subclasses pass in the views they took from the inflated layout. The fields are final, so
     * each one is set once here and never replaced.
     */
    public ButtonListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button button
        , android.widget.TextView textView
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.textView = textView;
        this.recyclerView = recyclerView;
    }

    public static ButtonListBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ButtonListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ButtonListBinding)ViewDataBinding.bind(component, view, R.layout.y6f);
    }

    @NonNull
    public static ButtonListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ButtonListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns the inflated view unattached, so the
        // caller must add binding.getRoot() to a container itself.
        return (ButtonListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.y6f, null, false, component);
    }

    @NonNull
    public static ButtonListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ButtonListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ButtonListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.y6f, root, attachToRoot, component);
    }
}
