package app.ads.core.util

import app.util3.DisplayUtils

/** Sizes of a native ad's view, given in dp, as pixels of this screen. */
object ApiClientFactory {
    fun adjustValue(value: Int): Int = DisplayUtils.dpToPx(value.toFloat())
}
