package app.charge.ui.ad.databinding;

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
    public final android.view.View clickArea;
    @NonNull
    public final android.widget.TextView actionButton;
    @NonNull
    public final android.widget.FrameLayout adContainer;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.FrameLayout contentFrame;
    @NonNull
    public final android.widget.TextView descriptionText;
    @NonNull
    public final android.widget.ImageView badgeImage;

    protected AdTemplateTwoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View clickArea
        , android.widget.TextView actionButton
        , android.widget.FrameLayout adContainer
        , android.widget.TextView titleText
        , android.widget.FrameLayout contentFrame
        , android.widget.TextView descriptionText
        , android.widget.ImageView badgeImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clickArea = clickArea;
        this.actionButton = actionButton;
        this.adContainer = adContainer;
        this.titleText = titleText;
        this.contentFrame = contentFrame;
        this.descriptionText = descriptionText;
        this.badgeImage = badgeImage;
    }

    @NonNull
    public static AdTemplateTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdTemplateTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AdTemplateTwoBinding>inflateInternal(inflater, R.layout.val, root, attachToRoot, component);
    }

    @NonNull
    public static AdTemplateTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AdTemplateTwoBinding bind(@NonNull View view) {
        return ViewDataBinding.<AdTemplateTwoBinding>bind(DataBindingUtil.getDefaultComponent(), view, R.layout.val);
    }
}
