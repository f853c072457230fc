package app.databinding7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.huandg.charge.R;

public abstract class StatusBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View headerView;
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final android.widget.LinearLayout contentView;
    @NonNull
    public final android.widget.TextView messageView;
    @NonNull
    public final android.widget.ProgressBar loadingView;

    protected StatusBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View headerView
        , android.widget.FrameLayout container
        , android.widget.LinearLayout contentView
        , android.widget.TextView messageView
        , android.widget.ProgressBar loadingView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.container = container;
        this.contentView = contentView;
        this.messageView = messageView;
        this.loadingView = loadingView;
    }

    @NonNull
    public static StatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<StatusBinding>inflateInternal(inflater, R.layout.status_page, root, attachToRoot, component);
    }
}
