package app.charge.ui.ad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of this module's ad template i07 (its click area, action button, ad container, title,
 * content frame, description and badge). The app's merged resources keep one i07, whose binding is
 * app.charge.ui.result.databinding.AdTemplateOneBinding's, so no view is bound to this one here.
 */
public abstract class AdTemplateOneBinding extends ViewDataBinding {
    @NonNull
    public final View clickArea;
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

    protected AdTemplateOneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View clickArea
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
}
