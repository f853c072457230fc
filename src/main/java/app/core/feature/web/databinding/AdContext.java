package app.core.feature.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.huandg.charge.R;

public abstract class AdContext extends ViewDataBinding {
    @NonNull
    public final app.core.feature.web.databinding.WebToolbarBinding toolbar;
    @NonNull
    public final android.widget.ImageView backButton;
    @NonNull
    public final android.widget.ImageView closeButton;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.webkit.WebView webView;
    @NonNull
    public final android.widget.FrameLayout bannerContainer;

    protected AdContext(Object _bindingComponent, View _root, int _localFieldCount
        , app.core.feature.web.databinding.WebToolbarBinding toolbar
        , android.widget.ImageView backButton
        , android.widget.ImageView closeButton
        , android.widget.TextView titleView
        , android.widget.ProgressBar progressBar
        , android.webkit.WebView webView
        , android.widget.FrameLayout bannerContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.titleView = titleView;
        this.progressBar = progressBar;
        this.webView = webView;
        this.bannerContainer = bannerContainer;
    }

    @NonNull
    public static AdContext inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdContext inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AdContext>inflateInternal(inflater, R.layout.gbx, root, attachToRoot, component);
    }

    @NonNull
    public static AdContext inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AdContext bind(@NonNull View view) {
        return ViewDataBinding.<AdContext>bind(DataBindingUtil.getDefaultComponent(), view, R.layout.gbx);
    }
}
