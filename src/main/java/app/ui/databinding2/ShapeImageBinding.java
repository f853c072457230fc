/*
 * Abstract holder for a shaped image, an icon and a ConstraintLayout root: the constructor
 * forwards the component, root and field count to ViewDataBinding and stores the three views, with
 * root1 becoming rootLayout, whose tag ShapeCardBinding then clears.
 */
package app.ui.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

abstract public class ShapeImageBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ShapeableImageView shapeImage;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ConstraintLayout rootLayout;

    public ShapeImageBinding(Object bindingComponent, View root, int localFieldCount,
        ShapeableImageView shapeImage,ImageView iconImage,ConstraintLayout root1) {
        super(bindingComponent, root, localFieldCount);
        this.shapeImage = shapeImage;
        this.iconImage = iconImage;
        this.rootLayout = root1;
    }
}
