package app.device.identity

import androidx.core.graphics.ColorUtils

/** The colour [fraction] of the way from [start] to [end]. */
object ColorInterpolator {

    @JvmStatic
    fun blend(fraction: Float, start: Int, end: Int): Int = ColorUtils.blendARGB(start, end, fraction)
}
