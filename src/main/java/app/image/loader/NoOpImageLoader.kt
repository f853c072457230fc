/*
 * Implements every ImageLoader method as a no-op that returns false and uses none of its
 * arguments; ImageLoader2.createValue returns this type.
 */
package app.image.loader

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import app.state.bundle.Action2
import app.state.bundle.TaggedValue
import app.util.crypto.decodeText

internal class NoOpImageLoader : ImageLoader {

    companion object {

        @JvmField
        val tag = decodeText(
            byteArrayOf(),
            131
        )
    }

    /**
     * Because nothing is loaded, the view keeps its current contents and any callback passed to
     * these methods is never invoked, so a false return is the only signal a caller gets.
     */
    override fun loadInto(view: ImageView, model: Any, w: Int, h: Int, couldBeCroppedTo: Int, placeHolder: Int): Boolean = false
    override fun loadBitmap(context: Context, model: Any, w: Int, h: Int, couldBeCroppedTo: Int, callback: Action2<TaggedValue<Bitmap>>): Boolean = false
    override fun loadWithTransform(view: ImageView, model: Any, w: Int, h: Int, couldBeCroppedTo: Int, ratio: Int, corner: Int): Boolean = false
    override fun loadImageView(view: ImageView, model: Any, w: Int, h: Int, couldBeCroppedTo: Int, placeHolder: Int): Boolean = false

    override fun loadBitmapWithOptions(ctx: Context, model: Any, w: Int, h: Int, callback: Action2<TaggedValue<Bitmap>>): Boolean {
        return false
    }

    override fun loadBitmapSimple(ctx: Context, model: Any, w: Int, h: Int, callback: Action2<TaggedValue<Bitmap>>): Boolean {
        return false
    }
}
