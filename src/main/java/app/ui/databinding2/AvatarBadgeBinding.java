/*
 * Base binding for a layout with a title, a shaped avatar, a badge image and a caption, each kept
 * as a final field for direct access.
 */
package app.ui.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class AvatarBadgeBinding extends ViewDataBinding {

    @NonNull
    public final TextView title;

    @NonNull
    public final ShapeableImageView avatar;

    @NonNull
    public final ImageView badge;

    @NonNull
    public final TextView caption;

    /**
     * ConstraintCardBinding supplies these arguments from its binding array slots 4, 2, 1, 5 and
     * 3, in parameter order.
     */
    public AvatarBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView title, ShapeableImageView avatar, LinearLayout labelLayout, ImageView badge,
            TextView caption) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.avatar = avatar;
        this.badge = badge;
        this.caption = caption;
    }

}
