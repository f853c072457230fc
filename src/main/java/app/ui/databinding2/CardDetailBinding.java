/*
 * Base binding for a detail card layout: it stores a title, a frame container, a ConstraintLayout
 * group, three more text views, a TitleBarView, an icon image and an action text as final fields
 * for callers to reach without view lookups.
 */
package app.ui.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.telledor.widget.TitleBarView;

public abstract class CardDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;

    @NonNull
    public final FrameLayout container;

    /** The group of the countdown to the next slot: the ConstraintLayout passed as the third argument. */
    @NonNull
    public final ConstraintLayout countdownGroup;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView caption;

    @NonNull
    public final TextView footer;

    @NonNull
    public final TitleBarView progressView;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final TextView actionText;

    /**
     * Two parameters are kept under other names, root as countdownGroup and progressContainer as
     * progressView; root here is a view argument distinct from the _root parameter passed to
     * ViewDataBinding, so match arguments by position against this signature.
     */
    public CardDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView title, FrameLayout container, ConstraintLayout root, TextView subtitle,
            TextView caption, TextView footer, TitleBarView progressContainer,
            LottieAnimationView imageView, AppCompatImageView iconImage, TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.container = container;
        this.countdownGroup = root;
        this.subtitle = subtitle;
        this.caption = caption;
        this.footer = footer;
        this.progressView = progressContainer;
        this.iconImage = iconImage;
        this.actionText = actionText;
    }

}
