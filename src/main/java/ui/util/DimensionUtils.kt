package ui.util

import android.content.Context
import app.display.util.DensityUtils

/** Dialog and drawable sizes in pixels from dp: whole pixels ([dp]) or exact ([dpToPx], for radii). */
object DimensionUtils {
    fun dp(context: Context, dp: Int): Int = DensityUtils.dpToPx(context, dp.toFloat())

    fun dpToPx(context: Context, dp: Int): Float = dp * context.resources.displayMetrics.density
}
