/*
 * Declares image loading either into an ImageView (plain, with a transform, or through
 * loadImageView) or as a Bitmap handed to an Action2 callback wrapped in TaggedValue; every method
 * returns a boolean.
 */
package app.image.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import app.state.bundle.Action2;
import app.state.bundle.TaggedValue;

/**
 * <p>Defines the image-loading contract used by this module.</p>
 */
public interface ImageLoader {
    boolean loadInto(ImageView target, Object src, int placeholder, int error, int w, int h);

    /**
     * The extra transform int sits between the source and the placeholder, which shifts the
     * positional arguments.
     */
    boolean loadWithTransform(ImageView target, Object src, int transform, int placeholder, int error, int w, int h);

    boolean loadImageView(ImageView target, Object src, int placeholder, int error, int w, int h);

    /**
     * This is the only bitmap variant that takes a placeholder, placed after the width and height.
     */
    boolean loadBitmap(Context ctx, Object src, int w, int h, int placeholder, Action2<TaggedValue<Bitmap>> callback);

    boolean loadBitmapWithOptions(Context ctx, Object src, int w, int h, Action2<TaggedValue<Bitmap>> callback);

    boolean loadBitmapSimple(Context ctx, Object src, int w, int h, Action2<TaggedValue<Bitmap>> callback);
}
