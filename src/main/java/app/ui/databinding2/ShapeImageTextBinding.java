/*
 * Base binding for a layout with a title, a shaped icon image, a subtitle and a detail text,
 * stored as final fields so callers reach the views directly.
 */
package app.ui.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ShapeImageTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;

    @NonNull
    public final ShapeableImageView icon;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView detail;

    /**
     * Three of the four arguments are TextViews, so title, subtitle and detail must be passed in
     * this order; a swap would compile unnoticed.
     */
    public ShapeImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView title, ShapeableImageView icon, TextView subtitle, TextView detail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
        this.detail = detail;
    }
}
