/*
 * Provides one process-wide image loader that forwards each ImageLoader call to the implementation
 * held by LazyValue. The singleton is built on the first getInstance call and given an
 * ImageLoaderImpl through storeValue, while createValue supplies a NoOpImageLoader whose methods
 * all return false. The extra helper methods reorder their arguments before calling the interface
 * methods.
 */
package app.image.loader

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import app.exception.LazyValue
import app.image.loader.impl.ImageLoaderImpl
import app.state.bundle.Action2
import app.state.bundle.TaggedValue
import com.x.q.NativeStringDecoder

class ImageLoader2 : LazyValue<ImageLoader>(), ImageLoader {

    companion object {

        @JvmField
        val tag = NativeStringDecoder.decodeString(
            byteArrayOf(),
            56
        )

        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still yield one
         * instance.
         */
        private val instanceLazy = lazy {
            ImageLoader2().apply {
                storeValue(
                    ImageLoaderImpl()
                )
            }
        }

        private fun fetchInstance(): ImageLoader2 {
            return instanceLazy.value
        }

        @JvmStatic
        fun getInstance(): ImageLoader2 {
            return fetchInstance()
        }
    }


    /**
     * Each override delegates through obtainValue and returns the delegate's result unchanged.
     */
    override fun loadInto(view: ImageView, model: Any, w: Int, h: Int, couldBeCroppedTo: Int, placeHolder: Int): Boolean {
        return obtainValue().loadInto(view, model, w, h, couldBeCroppedTo, placeHolder)
    }

    /**
     * Arguments shift: h fills both height and couldBeCroppedTo, couldBeCroppedTo becomes ratio,
     * and placeHolder becomes corner; with all defaults the call is loadWithTransform(view, model,
     * 0, 0, 0, 0, 0).
     */
    fun loadImageWithOptions(view: ImageView, model: Any, w: Int = 0, h: Int = 0, couldBeCroppedTo: Int = 0, placeHolder: Int = 0) : Boolean {
        return this.loadWithTransform(view, model, w, h, h, couldBeCroppedTo, placeHolder)
    }

    override fun loadBitmap(context: Context, model: Any, w: Int, h: Int, couldBeCroppedTo: Int, callback: Action2<TaggedValue<Bitmap>>): Boolean {
        return obtainValue().loadBitmap(context, model, w, h, couldBeCroppedTo, callback)
    }

    override fun loadWithTransform(view: ImageView, model: Any, w: Int, h: Int, couldBeCroppedTo: Int, ratio: Int, corner: Int): Boolean {
        return obtainValue().loadWithTransform(view, model, w, h, couldBeCroppedTo, ratio, corner)
    }

    override fun loadImageView(view: ImageView, model: Any, w: Int, h: Int, couldBeCroppedTo: Int, placeHolder: Int): Boolean {
        return obtainValue().loadImageView(view, model, w, h, couldBeCroppedTo, placeHolder)
    }

    /**
     * Passes w as both width and height, h as couldBeCroppedTo and diameterDp as placeHolder; w =
     * 48, h = 1, diameterDp = 0 gives loadInto(view, model, 48, 48, 1, 0).
     */
    fun loadWithDefaultSize(view: ImageView, model: Any,w: Int = 0, h: Int = 0, diameterDp: Int = 0) : Boolean {
        return this.loadInto(view, model, w, w, h, diameterDp)
    }

    /**
     * Uses the same argument mapping as loadWithDefaultSize, but routes the call to loadImageView.
     */
    fun loadWithFallbackSize(view: ImageView, model: Any, w: Int = 0, h: Int = 0, diameterDp: Int = 0) : Boolean {
        return this.loadImageView(view, model, w, w, h, diameterDp)
    }

    override fun loadBitmapWithOptions(ctx: Context, model: Any, w: Int, h: Int, callback: Action2<TaggedValue<Bitmap>>): Boolean {
        return obtainValue().loadBitmapWithOptions(ctx, model, w, h, callback)
    }

    override fun loadBitmapSimple(ctx: Context, model: Any, w: Int, h: Int, callback: Action2<TaggedValue<Bitmap>>): Boolean {
        return obtainValue().loadBitmapSimple(ctx, model, w, h, callback)
    }

    override fun createValue(): ImageLoader {
        return NoOpImageLoader()
    }
}
