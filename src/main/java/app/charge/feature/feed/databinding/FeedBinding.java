package app.charge.feature.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.huandg.charge.R;

public abstract class FeedBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView emptyButton;
    @NonNull
    public final android.widget.EditText searchInput;
    @NonNull
    public final androidx.appcompat.widget.refresh.XSwipeRefreshLayout swipeRefresh;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final app.charge.feature.feed.databinding.FeedErrorBinding errorLayout;

    protected FeedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView emptyButton
        , android.widget.EditText searchInput
        , androidx.appcompat.widget.refresh.XSwipeRefreshLayout swipeRefresh
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , app.charge.feature.feed.databinding.FeedErrorBinding errorLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyButton = emptyButton;
        this.searchInput = searchInput;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
        this.errorLayout = errorLayout;
    }

    @NonNull
    public static FeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FeedBinding>inflateInternal(inflater, R.layout.w9v, root, attachToRoot, component);
    }

    @NonNull
    public static FeedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FeedBinding bind(@NonNull View view) {
        return ViewDataBinding.<FeedBinding>bind(DataBindingUtil.getDefaultComponent(), view, R.layout.w9v);
    }
}
