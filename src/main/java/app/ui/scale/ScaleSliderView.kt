package app.ui.scale

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The font-scale pages' notice that a scale is set: a tap dismisses it through the callback. */
class ScaleSliderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    fun setDismissCallback(callback: () -> Unit) {
        setOnClickListener { callback() }
    }
}
