package app.core.viewmodel

import android.content.res.Resources

/** The screen's size in pixels, which the dialogs size themselves by. */
object ScreenMetrics {

    @JvmStatic
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

    @JvmStatic
    fun widthPx(): Int = getScreenWidth()

    @JvmStatic
    fun heightPx(): Int = getScreenHeight()

    /** The same readings under the names the dialog bases call. */
    object DialogConfig {
        @JvmStatic
        fun screenWidth(): Int = getScreenWidth()

        @JvmStatic
        fun getScreenHeight(): Int = ScreenMetrics.getScreenHeight()
    }
}
