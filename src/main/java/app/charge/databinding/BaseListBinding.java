package app.charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.huandg.charge.R;

public abstract class BaseListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView summaryText;
    @NonNull
    public final android.widget.TextView totalText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected BaseListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView summaryText
        , android.widget.TextView totalText
        , androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.summaryText = summaryText;
        this.totalText = totalText;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static BaseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BaseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BaseListBinding>inflateInternal(inflater, R.layout.zi_, root, attachToRoot, component);
    }

    @NonNull
    public static BaseListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BaseListBinding bind(@NonNull View view) {
        return ViewDataBinding.<BaseListBinding>bind(DataBindingUtil.getDefaultComponent(), view, R.layout.zi_);
    }
}
