/*
 * Converts between screen units and pixels using the system display metrics, and measures a view
 * outside layout to read its size. Every conversion reads Resources.getSystem(), so results follow
 * the device screen, not a per-context configuration. The width and height getters each run a full
 * measure pass through measureView and keep one entry of its result.
 */
package app.util3

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams

object DisplayUtils {
    /**
     * Adding 0.5 before truncating rounds positive values to the nearest pixel: 10 dp at density
     * 2.75 gives 27.5 + 0.5 = 28. Negative values truncate toward zero instead, so -10 dp gives
     * -27.
     */
    fun dpToPx(dpValue: Float): Int = (dpValue * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    fun pxToDp(pxValue: Float): Int {
        val dpi = Resources.getSystem().displayMetrics.density
        return (pxValue / dpi + 0.5f).toInt()
    }

    fun spToPx(spValue: Float): Int {
        // scaledDensity includes the user's font scale, so sp values grow with the system text
        // size setting.
        val dpi = Resources.getSystem().displayMetrics.scaledDensity
        return (spValue * dpi + 0.5f).toInt()
    }

    fun pxToSp(pxValue: Float): Int {
        return (pxValue / Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()
    }

    // Converts a value in the given TypedValue unit to pixels; unknown units yield 0.
    fun convertUnit(value: Float, from: Int): Float {
        val displayMetrics = Resources.getSystem().displayMetrics
        return when (from) {
            TypedValue.COMPLEX_UNIT_PX -> value
            TypedValue.COMPLEX_UNIT_DIP -> value * displayMetrics.density
            TypedValue.COMPLEX_UNIT_SP -> value * displayMetrics.scaledDensity
            // A point is 1/72 inch and a millimetre is 1/25.4 inch, so both scale by the
            // horizontal dpi only; 72 pt at xdpi 320 gives 320 px.
            TypedValue.COMPLEX_UNIT_PT -> value * displayMetrics.xdpi * (1.0f / 72)
            TypedValue.COMPLEX_UNIT_IN -> value * displayMetrics.xdpi
            TypedValue.COMPLEX_UNIT_MM -> value * displayMetrics.xdpi * (1.0f / 25.4f)
            else -> 0f
        }
    }

    fun getViewHeight(targetView: View): Int = measureView(targetView)[1]

    fun getViewWidth(targetView: View): Int = measureView(targetView)[0]

    // Measures the view and returns its measured width and height.
    fun measureView(targetView: View): IntArray {
        var layoutParams = targetView.layoutParams
        // A view that is not attached yet may have no layout params; it is then measured as
        // matching the parent's width and wrapping its height.
        if (null == layoutParams) {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
        }
        // The parent spec 0 is UNSPECIFIED with size 0, so a fixed width becomes EXACTLY that
        // width, while MATCH_PARENT or WRAP_CONTENT becomes UNSPECIFIED and the view picks its own
        // width. A fixed height is exact only when it is above 0, so a height of 0 is left
        // unspecified.
        val widthSpec = ViewGroup.getChildMeasureSpec(0, 0, layoutParams.width)
        val heightSpec = if (layoutParams.height > 0) MeasureSpec.makeMeasureSpec(
            layoutParams.height,
            MeasureSpec.EXACTLY
        ) else MeasureSpec.makeMeasureSpec(
            0,
            MeasureSpec.UNSPECIFIED
        )
        targetView.measure(widthSpec, heightSpec)
        // Index 0 holds the width and index 1 the height.
        return intArrayOf(targetView.measuredWidth, targetView.measuredHeight)
    }
}
