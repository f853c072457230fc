package common.view.util

import android.view.View
import android.widget.TextView
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/** View helpers the screens call under several import names. */
object ViewUtils {

    @JvmStatic
    fun loadImage(view: ImageView, @DrawableRes res: Int) {
        view.setImageResource(res)
    }

    @JvmStatic
    fun applyColor(view: TextView, color: Int) {
        view.setTextColor(color)
    }

    @JvmStatic
    fun applyThemeColor(view: View, @ColorRes colorRes: Int) {
        view.setBackgroundColor(ContextCompat.getColor(view.context, colorRes))
    }

    @JvmStatic
    fun applyBackgroundColor(view: View, @ColorRes colorRes: Int) = applyThemeColor(view, colorRes)

    @JvmStatic
    fun setBackgroundColor(view: View, @ColorRes colorRes: Int) = applyThemeColor(view, colorRes)
}
