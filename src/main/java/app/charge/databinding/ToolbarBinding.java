/*
 * Abstract binding for layout d7h that exposes thirteen views, from image buttons and text views
 * to several custom widget types, as final non-null fields. The constructor stores them once, in
 * parameter order, after the superclass has taken the binding component, root and local field
 * count. Every static bind and inflate overload ends in ViewDataBinding.bind or inflateInternal
 * with layout d7h, and the ones without a component argument use DataBindingUtil's default
 * component. Each casts its result to this type, which works only while that layout maps to a
 * subclass.
 */
package app.charge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.huandg.charge.R;

public abstract class ToolbarBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.telretra.FocusImageView toggleIcon;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton backButton;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton menuButton;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton shareButton;

    @NonNull
    public final com.fenrora.InsetAwareView badge;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView timeText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView priceText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView statusText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView detailText;

    @NonNull
    public final com.app.ThumbnailView thumbnailLeft;

    @NonNull
    public final com.app.ThumbnailView thumbnailRight;

    /**
     * Six AppCompatTextView parameters sit next to each other, as do three AppCompatImageButtons
     * and two ThumbnailViews. A subclass that passes them in the wrong order still compiles but
     * binds text or clicks to the wrong view.
     */
    public ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.telretra.FocusImageView toggleIcon
        , androidx.appcompat.widget.AppCompatImageButton backButton
        , androidx.appcompat.widget.AppCompatImageButton menuButton
        , androidx.appcompat.widget.AppCompatImageButton shareButton
        , com.fenrora.InsetAwareView badge
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView subtitleText
        , androidx.appcompat.widget.AppCompatTextView timeText
        , androidx.appcompat.widget.AppCompatTextView priceText
        , androidx.appcompat.widget.AppCompatTextView statusText
        , androidx.appcompat.widget.AppCompatTextView detailText
        , com.app.ThumbnailView thumbnailLeft
        , com.app.ThumbnailView thumbnailRight
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toggleIcon = toggleIcon;
        this.backButton = backButton;
        this.menuButton = menuButton;
        this.shareButton = shareButton;
        this.badge = badge;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.priceText = priceText;
        this.statusText = statusText;
        this.detailText = detailText;
        this.thumbnailLeft = thumbnailLeft;
        this.thumbnailRight = thumbnailRight;
    }

    public static ToolbarBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolbarBinding bind(@NonNull View view, @Nullable Object component) {
        // component may be null, and the one-argument bind passes the default component instead.
        // Both overloads bind an existing view tree rather than inflating one.
        return (ToolbarBinding)ViewDataBinding.bind(component, view, R.layout.d7h);
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ToolbarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Same as inflating with no parent and attachToRoot false, so the returned root has no
        // parent until the caller adds it.
        return (ToolbarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.d7h, null, false, component);
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ToolbarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated tree is added to root. Otherwise root only supplies
        // layout params.
        return (ToolbarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.d7h, root, attachToRoot, component);
    }
}
