/*
 * Rounds the corners of a bitmap for Glide, giving each corner its own radius in dp. The
 * constructor converts the four dp values to pixel radii using the context's display density, and
 * builds a string cache key from them. transform paints the source through a shader into a pooled
 * bitmap of the same size, limited to a rounded-rect path. equals, hashCode and updateDiskCacheKey
 * let Glide's caches tell one set of corners from another.
 */
package app.image.transform

import android.content.Context
import kotlin.text.Charsets as CharsetConstants
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.x.q.NativeStringDecoder
import java.security.MessageDigest

class RoundedCornersTransformation(
    context: Context,
    topLeftDp: Float = 0F,
    bottomLeftDp: Float = 0F,
    topRightDp: Float = 0F,
    bottomRightDp: Float = 0F
) : BitmapTransformation() {

    /**
     * A decoded prefix followed by the four dp values in top-left, top-right, bottom-left,
     * bottom-right order. It is mixed into hashCode, and its UTF-8 bytes feed the disk cache key.
     */
    private val cacheKey: String =
        NativeStringDecoder.decodeString(byteArrayOf(), 252) +
                topLeftDp + topRightDp + bottomLeftDp + bottomRightDp
    private val topLeftRadius = context.dpToPx(topLeftDp).toFloat()
    private val topRightRadius = context.dpToPx(topRightDp).toFloat()
    private val bottomLeftRadius = context.dpToPx(bottomLeftDp).toFloat()
    private val bottomRightRadius = context.dpToPx(bottomRightDp).toFloat()
    private val keyBytes: ByteArray = cacheKey.toByteArray(CharsetConstants.UTF_8)

    override fun equals(other: Any?): Boolean {
        if (other is RoundedCornersTransformation) {
            // Compares pixel radii, not dp values, so equality depends on the density of the
            // context each instance was built with.
            return topLeftRadius == other.topLeftRadius &&
                    topRightRadius == other.topRightRadius &&
                    bottomLeftRadius == other.bottomLeftRadius &&
                    bottomRightRadius == other.bottomRightRadius
        }
        return false
    }

    override fun hashCode(): Int {
        var h = cacheKey.hashCode()
        h += java.lang.Float.floatToIntBits(topLeftRadius)
        h += java.lang.Float.floatToIntBits(topRightRadius)
        h += java.lang.Float.floatToIntBits(bottomLeftRadius)
        h += java.lang.Float.floatToIntBits(bottomRightRadius)
        return h
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: android.graphics.Bitmap,
        outWidth: Int,
        outHeight: Int
    ): android.graphics.Bitmap {
        val width = toTransform.width
        val height = toTransform.height

        // The result keeps the source size; outWidth and outHeight are not used. Glide's pool.get
        // returns a cleared bitmap, so everything outside the path stays transparent.
        val bitmap = pool.get(width, height, android.graphics.Bitmap.Config.ARGB_8888)
        bitmap.setHasAlpha(true)

        val canvas = android.graphics.Canvas(bitmap)
        val paint = android.graphics.Paint().apply {
            isAntiAlias = true
            // Bitmap and canvas share the source's size, so the shader puts each source pixel at
            // the same spot inside the path.
            shader = android.graphics.BitmapShader(
                toTransform,
                android.graphics.Shader.TileMode.CLAMP,
                android.graphics.Shader.TileMode.CLAMP
            )
        }
        val rect = android.graphics.RectF(0f, 0f, width.toFloat(), height.toFloat())

        // addRoundRect reads an x and a y radius per corner in the order top-left, top-right,
        // bottom-right, bottom-left; all zeros yield a plain rectangle.
        val radius = FloatArray(8)
        radius[0] = topLeftRadius
        radius[1] = topLeftRadius
        radius[2] = topRightRadius
        radius[3] = topRightRadius
        radius[4] = bottomRightRadius
        radius[5] = bottomRightRadius
        radius[6] = bottomLeftRadius
        radius[7] = bottomLeftRadius

        val path = android.graphics.Path()
        path.addRoundRect(rect, radius, android.graphics.Path.Direction.CW)
        canvas.drawPath(path, paint)
        return bitmap
    }

    fun Context.dpToPx(dp: Float): Int {
        val metrics = resources.displayMetrics
        // Adding 0.5 before truncating rounds to the nearest pixel: 5 dp at density 2.5 gives 12.5
        // + 0.5 = 13 px.
        return (dp * metrics.density + 0.5f).toInt()
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // keyBytes is built once in the constructor, so every call feeds the same bytes.
        messageDigest.update(keyBytes)
    }
}
