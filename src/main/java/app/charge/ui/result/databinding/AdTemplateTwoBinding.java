package app.charge.ui.result.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.huandg.charge.R;

public abstract class AdTemplateTwoBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView logoView;
    @NonNull
    public final android.widget.TextView markView;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.ImageView closeView;
    @NonNull
    public final android.widget.FrameLayout mediaContainer;
    @NonNull
    public final android.widget.TextView actionButton;

    protected AdTemplateTwoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView logoView
        , android.widget.TextView markView
        , android.widget.TextView titleView
        , android.widget.ImageView closeView
        , android.widget.FrameLayout mediaContainer
        , android.widget.TextView actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoView = logoView;
        this.markView = markView;
        this.titleView = titleView;
        this.closeView = closeView;
        this.mediaContainer = mediaContainer;
        this.actionButton = actionButton;
    }

    @NonNull
    public static AdTemplateTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdTemplateTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AdTemplateTwoBinding>inflateInternal(inflater, R.layout.fa5, root, attachToRoot, component);
    }

    @NonNull
    public static AdTemplateTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AdTemplateTwoBinding bind(@NonNull View view) {
        return ViewDataBinding.<AdTemplateTwoBinding>bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fa5);
    }
}
