/*
 * This view's height follows the top window inset. onApplyWindowInsets copies the four
 * system-window insets into insetRect. It does this on each dispatch until one arrives with a
 * positive top inset. It then logs the insets and requests a layout if the measured height
 * differs. onMeasure reports the offered width and that top inset as the height, so the view
 * measures zero tall until a positive top inset arrives.
 */
package com.fenrora

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import app.net.logging.facade.LogFacade
import app.util.crypto.text.decode.TextDecoder
import com.x.q.NativeStringDecoder

class InsetAwareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    companion object {
        @JvmField
        val lookupKey = NativeStringDecoder.decodeString(byteArrayOf(), 172)
    }
    /**
     * Only the top value affects sizing; the other sides are stored and logged.
     */
    private val insetRect = Rect()
    private fun applyMeasureSpec(spec: Int, function: (Int, Int)-> Int): Int {
        val mode = MeasureSpec.getMode(spec)
        val size = MeasureSpec.getSize(spec)
        return function(mode, size)
    }
    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // Insets are captured only once; later dispatches are passed through unchanged.
        if (this.insetRect.top > 0) return insets
        // While top is still 0, each dispatch overwrites all four sides. For example, a dispatch
        // with top 0 followed by one with top 63 leaves 63 stored, and later dispatches are
        // ignored.
        this.insetRect.left = insets.systemWindowInsetLeft
        this.insetRect.top = insets.systemWindowInsetTop
        this.insetRect.right = insets.systemWindowInsetRight
        this.insetRect.bottom = insets.systemWindowInsetBottom
        LogFacade.debug(
            NativeStringDecoder.decodeString(byteArrayOf(), 48) + insetRect
                    + TextDecoder.decodeText(byteArrayOf(), 184) + hashCode() + TextDecoder.decodeText(byteArrayOf(), 227)
                    + insets.isConsumed
        )
        // For example, with top 63 and a measured height of 0, this starts a new measure pass so
        // the view grows to 63.
        if (this.insetRect.top != this.measuredHeight) {
            requestLayout()
        }
        return insets
    }
    /**
     * The spec mode is ignored here, so the width is the spec size whatever the mode.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(widthMeasureSpec)
        // The view is as tall as the captured top inset.
        setMeasuredDimension(widthSize, insetRect.top)
    }
}
