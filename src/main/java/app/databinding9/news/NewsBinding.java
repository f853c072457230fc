package app.databinding9.news;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.huandg.charge.R;

public abstract class NewsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ProgressBar loadingView;
    @NonNull
    public final android.widget.FrameLayout newsContainer;

    protected NewsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ProgressBar loadingView
        , android.widget.FrameLayout newsContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingView = loadingView;
        this.newsContainer = newsContainer;
    }

    @NonNull
    public static NewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<NewsBinding>inflateInternal(inflater, R.layout.fragment_news, root, attachToRoot, component);
    }

    @NonNull
    public static NewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NewsBinding bind(@NonNull View view) {
        return ViewDataBinding.<NewsBinding>bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_news);
    }
}
