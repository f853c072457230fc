/*
 * Abstract holder for a list item with a title, a shaped icon, a badge image and a value text:
 * subclass constructors pass the views they found, and this constructor forwards the component,
 * root and field count to ViewDataBinding and stores titleText, iconImage, badgeImage and
 * valueText.
 */
package app.ui.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

abstract public class ShapeItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ShapeableImageView iconImage;
    @NonNull
    public final AppCompatImageView badgeImage;
    @NonNull
    public final TextView valueText;

    public ShapeItemBinding(Object bindingComponent, View root, int localFieldCount,
        TextView titleText,ShapeableImageView iconImage,LinearLayout rootLayout,AppCompatImageView badgeImage,TextView valueText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.badgeImage = badgeImage;
        this.valueText = valueText;
    }
}
