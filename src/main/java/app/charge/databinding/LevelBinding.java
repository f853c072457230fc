package app.charge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.huandg.charge.R;

/**
 * Base type for layout cd6: a level row with its icon, label, value, empty mark and rank.
 */
public abstract class LevelBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.TextView emptyText;

    @NonNull
    public final android.widget.ImageView icon;

    @NonNull
    public final android.widget.TextView label;

    @NonNull
    public final android.widget.TextView rankText;

    @NonNull
    public final android.widget.TextView valueText;

    public LevelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView emptyText
        , android.widget.ImageView icon
        , android.widget.TextView label
        , android.widget.TextView rankText
        , android.widget.TextView valueText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyText = emptyText;
        this.icon = icon;
        this.label = label;
        this.rankText = rankText;
        this.valueText = valueText;
    }

    public static LevelBinding bind(@NonNull View view) {
        // Non-deprecated entry point; it passes the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LevelBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from cd6; a binding of another layout fails it.
        return (LevelBinding)ViewDataBinding.bind(component, view, R.layout.cd6);
    }

    @NonNull
    public static LevelBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LevelBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflated without a parent, so the root keeps no parent layout params until it is
        // attached.
        return (LevelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cd6, null, false, component);
    }

    @NonNull
    public static LevelBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LevelBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, root must be a ViewGroup to attach to.
        return (LevelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cd6, root, attachToRoot, component);
    }
}
