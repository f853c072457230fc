package widget.util.ext

import android.graphics.drawable.GradientDrawable
import android.view.View

/** Gives the view a rounded background of [color]. */
fun View.setRoundColor(color: Int) {
    background = GradientDrawable().apply {
        cornerRadius = resources.displayMetrics.density * 16
        setColor(color)
    }
}
