/*
 * Reads strings, text, colors, drawables and dimensions from the application-wide Resources that
 * AppContext supplies, so callers need no Context of their own.
 */
package app.device

import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import app.context.AppContext

object AppResources {

    fun getString(@StringRes resId: Int): String {
        return AppContext.getAppResources().getString(resId)
    }

    /**
     * Unlike getString, this returns the CharSequence, so any styling spans in the string resource
     * are kept.
     */
    fun getText(@StringRes resId: Int): CharSequence {
        return AppContext.getAppResources().getText(resId)
    }

    fun getColor(@ColorRes resId: Int): Int {
        // A null theme is passed here and in getDrawable, so theme attributes are not resolved.
        return ResourcesCompat.getColor(AppContext.getAppResources(), resId, null)
    }

    fun getDrawable(@DrawableRes resId: Int): Drawable? {
        return ResourcesCompat.getDrawable(AppContext.getAppResources(), resId, null)
    }

    fun getDimension(@DimenRes resId: Int): Float {
        return AppContext.getAppResources().getDimension(resId)
    }


}
