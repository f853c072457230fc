/*
 * Implements the ImageLoader interface with Glide, loading a model either into an ImageView or
 * into a bitmap callback. Each public method hands a lambda to one of two private loaders, which
 * build a Glide request, let the lambda set size, scaling and shape, and then start the load. View
 * loads get placeholder and error images through applyOptions and have animation turned off.
 * Bitmap loads set no placeholders and report back through BitmapCallbackTarget. Every public
 * method returns true as soon as the request starts, before any result arrives.
 */
package app.image.loader.impl

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.state.bundle.Action2
import app.state.bundle.TaggedValue
import app.image.loader.ImageLoader
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder as ImageOptions
import com.bumptech.glide.request.target.CustomTarget as ImageTarget
import com.bumptech.glide.request.transition.Transition as ImageTransition
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as CornerTransform
import app.util.crypto.text.codec.TextDecoder
import com.huandg.charge.R

class ImageLoaderImpl : ImageLoader {

    /**
     * Builds a bitmap request, lets configure adjust it, then starts it with a target that
     * forwards the outcome to callback.
     */
    private fun loadBitmap(
        context: Context,
        model: Any,
        callback: Action2<TaggedValue<Bitmap>>,
        configure: (ImageOptions<Bitmap>, ImageOptions<Bitmap>) -> Unit
    ) {
        val o1 = Glide.with(context).asBitmap().load(model)
        configure(o1, o1)
        o1.into(BitmapCallbackTarget(callback))
    }

    /**
     * Same order as the bitmap loader, but dontAnimate is applied after configure and just before
     * into, so the image appears in the view without a transition.
     */
    private fun loadDrawable(
        view: ImageView,
        model: Any,
        configure: (ImageOptions<Drawable>, ImageOptions<Drawable>) -> Unit
    ) {
        val o1 = Glide.with(view.context).load(model)
        configure(o1, o1)
        o1.dontAnimate()
        o1.into(view)
    }

    // Zero resource ids fall back to the default image.
    private fun applyOptions(o: ImageOptions<*>, width: Int, height: Int, placeholder: Int, error: Int) {
        // Both sides must be positive to resize; for example 200 by 0 leaves the image at its
        // decoded size.
        if (width > 0 && height > 0) {
            o.override(width, height)
        }
        if (placeholder != 0) {
            o.placeholder(placeholder)
        } else {
            o.placeholder(R.mipmap.ugu)
        }
        if (error != 0) {
            o.error(error)
        } else {
            o.error(R.mipmap.ugu)
        }
    }

    /**
     * Scales the whole image to fit inside the view, keeping its aspect ratio.
     */
    override fun loadInto(
        imageView: ImageView,
        model: Any,
        placeholder: Int,
        error: Int,
        width: Int,
        height: Int
    ): Boolean {
        loadDrawable(imageView, model) { o1, _ ->
            applyOptions(o1, width, height, placeholder, error)
            o1.fitCenter()
        }
        return true
    }

    /**
     * Crops to fill the view, then rounds the corners only when radius is positive.
     */
    override fun loadWithTransform(
        imageView: ImageView,
        model: Any,
        radius: Int,
        placeholder: Int,
        error: Int,
        width: Int,
        height: Int
    ): Boolean {
        loadDrawable(imageView, model) { o1, _ ->
            applyOptions(o1, width, height, placeholder, error)
            o1.centerCrop()
            if (radius > 0) {
                o1.transform(CornerTransform(radius))
            }
        }
        return true
    }

    /**
     * Same crop and rounding as loadWithTransform, but the result goes to callback, with no
     * placeholder or error image.
     */
    override fun loadBitmap(
        context: Context,
        model: Any,
        radius: Int,
        width: Int,
        height: Int,
        callback: Action2<TaggedValue<Bitmap>>
    ): Boolean {
        loadBitmap(context, model, callback) { o1, _ ->
            if (width > 0 && height > 0) {
                o1.override(width, height)
            }
            o1.centerCrop()
            if (radius > 0) {
                o1.transform(CornerTransform(radius))
            }
        }
        return true
    }

    /**
     * Crops the image to a circle inside the view.
     */
    override fun loadImageView(
        imageView: ImageView,
        model: Any,
        placeholder: Int,
        error: Int,
        width: Int,
        height: Int
    ): Boolean {
        loadDrawable(imageView, model) { o1, _ ->
            applyOptions(o1, width, height, placeholder, error)
            o1.circleCrop()
        }
        return true
    }

    /**
     * Delivers a circle-cropped bitmap to callback, resized only when both sizes are positive.
     */
    override fun loadBitmapWithOptions(
        context: Context,
        model: Any,
        width: Int,
        height: Int,
        callback: Action2<TaggedValue<Bitmap>>
    ): Boolean {
        loadBitmap(context, model, callback) { o1, _ ->
            if (width > 0 && height > 0) {
                o1.override(width, height)
            }
            o1.circleCrop()
        }
        return true
    }

    /**
     * Delivers a bitmap scaled to fit, without cropping or rounding.
     */
    override fun loadBitmapSimple(
        context: Context,
        model: Any,
        width: Int,
        height: Int,
        callback: Action2<TaggedValue<Bitmap>>
    ): Boolean {
        loadBitmap(context, model, callback) { o1, _ ->
            if (width > 0 && height > 0) {
                o1.override(width, height)
            }
            o1.fitCenter()
        }
        return true
    }

    // Forwards the loaded bitmap, or a failure result, to the callback.
    class BitmapCallbackTarget(val callback: Action2<TaggedValue<Bitmap>>) :
        ImageTarget<Bitmap>() {
        /**
         * Each successful load hands the bitmap to callback wrapped as a value.
         */
        override fun onResourceReady(resource: Bitmap, transition: ImageTransition<in Bitmap>?) {
            callback.accept(TaggedValue.ofValue(resource))
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            super.onLoadFailed(errorDrawable)
            // On failure the callback gets a labelled result instead of a bitmap; the error
            // drawable is not passed on.
            callback.accept(TaggedValue.ofKindAndLabel(label = TextDecoder.decodeText(byteArrayOf(), 7)))
        }

        /**
         * Left empty because this target keeps no reference to the bitmap that would need
         * releasing.
         */
        override fun onLoadCleared(placeholder: Drawable?) {}
    }
}
