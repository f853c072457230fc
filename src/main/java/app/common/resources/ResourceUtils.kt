/*
 * Resolves strings, colors and drawables through the Application in AppContextHolder, so callers
 * do not need a Context of their own.
 */
package app.common.resources

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import app.core.viewmodel.AppContextHolder

object ResourceUtils {

    fun getResources(): Resources {
        return AppContextHolder.application.resources
    }

    fun getString(@StringRes resId: Int): String {
        return getResources().getString(resId)
    }

    fun getColor(@ColorRes colorRes: Int): Int {
        // A null theme means the color is resolved without any activity theme applied.
        return ResourcesCompat.getColor(getResources(), colorRes, null)
    }

    fun getDrawable(@DrawableRes drawableResId: Int): Drawable? {
        return ResourcesCompat.getDrawable(getResources(), drawableResId, null)
    }

    /**
     * Formats with the default locale; e.g. "%d items" with 3 gives "3 items". A string with no
     * format specifier comes back unchanged, because String.format ignores the extra argument.
     */
    fun getFormattedString(resId: Int, replacement: Any): String {
        val str = getString(resId)

        return String.format(str, replacement)
    }

}
