/*
 * Converts between pixels and dp or sp using the context's display metrics. Each method adds 0.5
 * before truncating to Int, so non-negative results round to the nearest whole number. For
 * example, 10 px at density 2.75 is 3.64, and adding 0.5 gives 4 dp.
 */
package app.display.util

import android.content.Context

/**
 * Utility object for converting between different density units.
 */
object DensityUtils {
    fun pxToDp(context: Context, pxValue: Float): Int {
        return (pxValue / context.resources.displayMetrics.density + 0.5f).toInt()
    }

    fun pxToSp(context: Context, pxValue: Float): Int {
        return (pxValue / context.resources.displayMetrics.scaledDensity + 0.5f).toInt()
    }

    fun spToPx(context: Context, spValue: Float): Int {
        return (spValue * context.resources.displayMetrics.scaledDensity + 0.5f).toInt()
    }

    fun dpToPx(context: Context, dpValue: Float): Int {
        return (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()
    }
}
