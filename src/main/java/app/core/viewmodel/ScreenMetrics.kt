package app.core.viewmodel

import android.content.res.Resources
import android.view.ViewGroup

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

        /** No theme of their own: the dialogs take the fragment's default (0 leaves the style unset). */
        @JvmStatic
        fun themeRes(): Int = 0

        @JvmStatic
        fun dialogStyle(): Int = themeRes()

        /** No layout to inflate: the dialogs make their binding themselves. */
        @JvmStatic
        fun layoutRes(): Int = 0

        @JvmStatic
        fun dialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
