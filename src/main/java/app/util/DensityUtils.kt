/*
 * Converts between dp, sp, px and other TypedValue units, and measures a view outside a layout
 * pass. Every conversion reads Resources.getSystem() display metrics, so results follow the device
 * display rather than any per-context configuration. The integer conversions add 0.5 before toInt
 * to round to the nearest whole number.
 */
package app.util

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

object DensityUtils {
    /**
     * 根据手机分辨率从 dp 的单位 转成为 px(像素)
     *
     * @param dp dp的值
     * @return px的值
     */
    fun dpToPx(dp: Float): Int {
        val displayMetrics = Resources.getSystem().displayMetrics
        // For density 2.75 and dp 10: 27.5 + 0.5 = 28.0, so the result is 28. Negative inputs
        // truncate toward zero after the offset rather than rounding symmetrically.
        return (dp * displayMetrics.density + 0.5f).toInt()
    }

    /**
     * 根据手机分辨率从 px(像素) 的单位 转成为 dp
     *
     * @param px px值
     * @return dp值
     */
    fun pxToDp(px: Float): Int {
        val displayMetrics = Resources.getSystem().displayMetrics
        return (px / displayMetrics.density + 0.5f).toInt()
    }

    /**
     * 转换单位
     *
     * @param value 数值
     * @param unit TypedValue 中的单位
     * @return 转换后的 px 值, 未知单位返回 0
     */
    fun convertUnit(value: Float, unit: Int): Float {
        var value = value
        val metrics = Resources.getSystem().displayMetrics
        var rate = 0f
        // PX values pass through unchanged, and any unit not listed returns 0f.
        when (unit) {
            TypedValue.COMPLEX_UNIT_PX -> return value
            TypedValue.COMPLEX_UNIT_PT -> {
                // A point is 1/72 inch, so points times xdpi (pixels per inch) over 72 gives
                // pixels. For example, 72 pt at xdpi 320 gives 320 px.
                rate = 1.0f / 72
                value = value * metrics.xdpi * rate
            }
            TypedValue.COMPLEX_UNIT_MM -> {
                // 25.4 mm make an inch, so 25.4 mm at xdpi 320 also gives 320 px.
                rate = 1.0f / 25.4f
                value = value * metrics.xdpi * rate
            }
            TypedValue.COMPLEX_UNIT_IN -> {
                rate = metrics.xdpi
                value *= rate
            }
            TypedValue.COMPLEX_UNIT_SP -> {
                // scaledDensity includes the user's font-size preference, which is why sp differs
                // from dip here.
                rate = metrics.scaledDensity
                value *= rate
            }
            TypedValue.COMPLEX_UNIT_DIP -> {
                rate = metrics.density
                value *= rate
            }
            else -> return 0f
        }
        return value
    }

    /**
     * 将sp值转换为px值
     *
     * @param sp sp值
     * @return px值
     */
    fun spToPx(sp: Float): Int {
        val displayMetrics = Resources.getSystem().displayMetrics
        return (sp * displayMetrics.scaledDensity + 0.5f).toInt()
    }

    /**
     * 将px值转换为sp值
     *
     * @param px px值
     * @return sp值
     */
    fun pxToSp(px: Float): Int {
        val fontScale = Resources.getSystem().displayMetrics.scaledDensity
        return (px / fontScale + 0.5f).toInt()
    }

    fun getViewHeight(view: View): Int {
        return measureView(view)[1]
    }

    fun getViewWidth(view: View): Int {
        return measureView(view)[0]
    }

    /**
     * Measures the view and returns [measuredWidth, measuredHeight]. getViewWidth and
     * getViewHeight each call this, so asking for both measures twice. A view without layout
     * params is treated as match-parent width and wrap-content height.
     */
    fun measureView(view: View): IntArray {
        var p = view.layoutParams
        if (p == null) {
            p = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // A parent spec of 0 and padding 0 give an exact spec for a fixed width. For MATCH_PARENT
        // or WRAP_CONTENT, the child spec comes from an unspecified parent of size 0.
        val childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width)
        val lpHeight = p.height
        var childHeightSpec: Int
        // Only a positive fixed height is enforced. Any other height lets the view report its
        // natural height.
        childHeightSpec = if (lpHeight > 0) {
            View.MeasureSpec.makeMeasureSpec(lpHeight, View.MeasureSpec.EXACTLY)
        } else {
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        }
        // This overwrites the view's stored measured dimensions, which a later layout pass will
        // replace.
        view.measure(childWidthSpec, childHeightSpec)
        val w = view.measuredWidth
        val h = view.measuredHeight
        return intArrayOf(w, h)
    }
}
