/*
 * Resolves theme attributes into color ints or color resource ids. When the theme does not define
 * an attribute, it falls back to a fixed color parsed from a runtime-decoded string, or to a fixed
 * color resource. Every lookup goes through resolveAttrResourceId.
 */
package app.cache

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import app.util.crypto.decodeText
import com.huandg.charge.R
import com.x.q.NativeStringDecoder

object ThemeColors {
    @JvmStatic
    fun resolveAttrResourceId(context: Context, @AttrRes attr: Int): Int {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(attr, typedValue, true)
        // The result is 0 when the attribute is unresolved or holds a literal value rather than a
        // resource reference. Callers treat 0 as absent.
        return typedValue.resourceId
    }

    @JvmStatic
    fun getPrimaryColor(context: Context): Int {
        val colorId = resolveAttrResourceId(context, R.attr.gsl)
        return if (colorId != 0) ContextCompat.getColor(context, colorId) else Color.parseColor(NativeStringDecoder.decodeString(byteArrayOf(), 254))
    }

    @JvmStatic
    fun getPrimaryColorRes(context: Context): Int {
        val colorId = resolveAttrResourceId(context, R.attr.gsl)
        return if (colorId != 0) colorId else R.color.ovm
    }

    @JvmStatic
    fun getSecondaryColor(context: Context): Int {
        var colorId = resolveAttrResourceId(context, R.attr.xr_)
        // The xr_ attribute only serves as a presence check. The color returned comes from gsl, so
        // this path requires gsl to resolve as well.
        if (colorId != 0) {
            colorId = resolveAttrResourceId(context, R.attr.gsl)
            return ContextCompat.getColor(context, colorId)
        }
        return Color.parseColor(NativeStringDecoder.decodeString(byteArrayOf(), 119))
    }

    @JvmStatic
    fun getTertiaryColor(context: Context): Int {
        var colorId = resolveAttrResourceId(context, R.attr.tcz)
        // As in getSecondaryColor, tcz only gates the lookup, and the returned color comes from
        // gsl.
        if (colorId != 0) {
            colorId = resolveAttrResourceId(context, R.attr.gsl)
            return ContextCompat.getColor(context, colorId)
        }
        return Color.parseColor(decodeText(byteArrayOf(), 158))
    }
}
