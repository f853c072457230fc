/*
 * Base binding holding one ShapeableImageView; ShapeImageLayoutBinding fills it from slot 1 of its
 * binding array, and the constructor keeps it as the final image field.
 */
package app.ui.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public  abstract class ShapeImageBinding2 extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView image;

    public ShapeImageBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            ShapeableImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }

}
