package app.device

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.util3.AppContext

/** Reads the app's resources through the application context. */
object ResourceHelper {

    @JvmStatic
    fun getString(resId: Int): String = AppContext.getContext().getString(resId)

    @JvmStatic
    fun getString7(resId: Int): String = getString(resId)

    @JvmStatic
    fun getText3(resId: Int): CharSequence = AppContext.getContext().getText(resId)

    @JvmStatic
    fun getDrawable(resId: Int): Drawable? = ContextCompat.getDrawable(AppContext.getContext(), resId)
}
