package app.charge.feature.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.huandg.charge.R;

public abstract class FeedErrorBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView retryView;

    protected FeedErrorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView retryView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.retryView = retryView;
    }

    @NonNull
    public static FeedErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FeedErrorBinding>inflateInternal(inflater, R.layout.feed_error, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FeedErrorBinding bind(@NonNull View view) {
        return ViewDataBinding.<FeedErrorBinding>bind(DataBindingUtil.getDefaultComponent(), view, R.layout.feed_error);
    }
}
