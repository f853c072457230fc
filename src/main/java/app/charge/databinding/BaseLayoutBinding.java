package app.charge.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

/** Base binding of the photo page (PhotoViewBinding): the zoomable photo, an image and the layout holding them. */
public abstract class BaseLayoutBinding extends ViewDataBinding {

    @NonNull
    public final PhotoView photoView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ConstraintLayout container;

    protected BaseLayoutBinding(Object component, View root, int localFieldCount,
            PhotoView photoView, ImageView imageView, ConstraintLayout container) {
        super(component, root, localFieldCount);
        this.photoView = photoView;
        this.imageView = imageView;
        this.container = container;
    }
}
