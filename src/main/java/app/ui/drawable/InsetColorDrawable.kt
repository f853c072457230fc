/*
 * Fills its bounds, shrunk by four per-side insets, with one solid color, and draws nothing while
 * the color is 0. Color and insets set through the setters show on the next draw, since the
 * setters do not invalidate. Alpha and color filters are ignored.
 */
package app.ui.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

/**
 * Width and height are only reported as the intrinsic size; drawing always follows the bounds.
 */
class InsetColorDrawable(
    private val width: Int,
    private val height: Int
) : Drawable() {

    constructor(size: Int) : this(size, size)

    /**
     * Both are created on the first draw with a non-zero color and reused afterwards.
     */
    private val paint: Paint by lazy { Paint() }
    private val rect: Rect by lazy { Rect() }

    private var color: Int = 0

    private var insetLeft = 0
    private var insetTop = 0
    private var insetRight = 0
    private var insetBottom = 0

    override fun draw(canvas: Canvas) {
        if (color != 0) {
            paint.color  =color
            rect.set(bounds)
            // Example: bounds 0,0,100,100 with insets 10,5,10,5 draw the rectangle 10,5,90,95.
            rect.left += insetLeft
            rect.top += insetTop
            rect.right -= insetRight
            rect.bottom -= insetBottom
            canvas.drawRect(rect, paint)
        }
    }

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    override fun getOpacity(): Int = PixelFormat.TRANSPARENT

    override fun getIntrinsicHeight(): Int = height

    override fun getIntrinsicWidth(): Int = width

    // public API

    fun setColor2(color: Int) {
        this.color = color
    }

    fun setInsets(left: Int, top: Int, right: Int, bottom: Int) {
        insetLeft = left
        insetTop = top
        insetRight = right
        insetBottom = bottom
    }

    fun getColor(): Int = color
}
