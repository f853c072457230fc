/*
 * Converts between px, dp, sp and physical units using the current display metrics, and measures a
 * view outside a layout pass to learn its natural size. The resources property reads the holder's
 * context on every access.
 */
package app.device

import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import app.core.viewmodel.AppContextHolder

object DisplayUtils {

    val resources: Resources get() = AppContextHolder.getContext().resources

    /**
     * Missing layout params count as match-parent width and wrap-content height. A parent spec of
     * 0 is UNSPECIFIED with size 0, so only a positive fixed width becomes an EXACTLY constraint.
     */
    fun measureView(view: View): IntArray {
        var lp = view.layoutParams
        if (lp == null) {
            lp = ViewGroup.LayoutParams(-1, -2)
        }
        val widthSpec = ViewGroup.getChildMeasureSpec(0, 0, lp.width)
        val heightSpec: Int
        val paramsHeight = lp.height
        heightSpec =
            if (paramsHeight > 0) {
                View.MeasureSpec.makeMeasureSpec(paramsHeight, View.MeasureSpec.EXACTLY)
            } else {
                // 没有固定高度时不限制高度进行测量
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            }
        view.measure(widthSpec, heightSpec)
        return intArrayOf(view.measuredWidth, view.measuredHeight)
    }

    /**
     * Adding 0.5 before truncating rounds positive results to the nearest integer: at density
     * 2.75, dpToPx(10f) gives 27.5 + 0.5, which is 28. The sp variants use scaledDensity.
     */
    fun pxToSp(pxValue: Float): Int = (pxValue / resources.displayMetrics.scaledDensity + 0.5f).toInt()

    fun dpToPx(dpValue: Float): Int = (dpValue * resources.displayMetrics.density + 0.5f).toInt()

    fun spToPx(spValue: Float): Int = (spValue * resources.displayMetrics.scaledDensity + 0.5f).toInt()

    fun pxToDp(pxValue: Float): Int = (pxValue / resources.displayMetrics.density + 0.5f).toInt()

    /**
     * Each call runs a full measure pass, so call measureView once when both sides are needed.
     */
    fun getMeasuredHeight(view: View): Int = measureView(view)[1]

    fun getMeasuredWidth(view: View): Int = measureView(view)[0]

    /**
     * Physical units go through xdpi, with a point being 1/72 inch and a millimetre 1/25.4 inch.
     * At xdpi 320, 36 pt is 160 px. Unknown unit codes return 0.
     */
    fun convertUnit(value: Float, unit: Int): Float {
        val metrics: DisplayMetrics = this.resources.displayMetrics
        when (unit) {
            TypedValue.COMPLEX_UNIT_PX -> return value
            TypedValue.COMPLEX_UNIT_PT -> return value * metrics.xdpi * (1.0f / 72)
            TypedValue.COMPLEX_UNIT_DIP -> return value * metrics.density
            TypedValue.COMPLEX_UNIT_SP -> return value * metrics.scaledDensity
            TypedValue.COMPLEX_UNIT_IN -> return value * metrics.xdpi
            TypedValue.COMPLEX_UNIT_MM -> return value * metrics.xdpi * (1.0f / 25.4f)
        }
        return 0f
    }
}
