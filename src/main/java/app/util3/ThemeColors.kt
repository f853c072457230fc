/*
 * Finds the colour resource that the current theme assigns to the themeColor attribute, falling
 * back to a default resource, and resolves it to a colour int.
 */
package app.util3

import android.content.Context
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.huandg.charge.R

object ThemeColors {
    @JvmStatic
    fun getThemeColor(context: Context): Int {
        return ContextCompat.getColor(context, getThemeColorRes(context))
    }

    @JvmStatic
    fun getThemeColorRes(context: Context): Int {
        val resolveThemeAttr = resolveThemeAttr(context, R.attr.themeColor)

        // Falls back to the default color when the theme does not define the attribute
        return if (resolveThemeAttr == 0) R.color.themeColorDefault else resolveThemeAttr
    }

    @JvmStatic
    fun resolveThemeAttr(context: Context, attr: Int): Int {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(attr, typedValue, true)
        return typedValue.resourceId
    }
}
