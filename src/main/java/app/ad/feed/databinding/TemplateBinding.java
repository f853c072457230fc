package app.ad.feed.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The binding of the native-ad template layout (hj5). */
public abstract class TemplateBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout mediaContainer;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView descView;

    @NonNull
    public final TextView actionButton;

    @NonNull
    public final ImageView closeView;

    protected TemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout mediaContainer, ImageView iconView, TextView titleView, TextView descView,
        TextView actionButton, ImageView closeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mediaContainer = mediaContainer;
        this.iconView = iconView;
        this.titleView = titleView;
        this.descView = descView;
        this.actionButton = actionButton;
        this.closeView = closeView;
    }
}
