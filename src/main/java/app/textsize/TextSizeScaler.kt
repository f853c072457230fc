/*
 * Keeps a TextView's font size equal to a base size times the scale published by TextScaleManager.
 * The base comes from the textSize attribute, or from the view's current size when that is under 1
 * px. attach subscribes to the scale, tied to the activity's lifecycle when one is found and
 * otherwise forever, in which case detach is needed. setTextSize replaces the base and reapplies
 * the last scale received.
 */
package app.textsize

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.ui.textscale.TextScaleManager
import com.x.q.NativeStringDecoder

/**
 * Масштабирует размер выбранного TextView согласно TextScaleManager.
 */
class TextSizeScaler(
    val textView: TextView,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) {
    private var baseTextSize: Float = 1F
    /**
     * Last received scale; it starts at 1, so sizes set before any update stay unscaled.
     */
    private var scale = 1F
    /**
     * 0 is TypedValue.COMPLEX_UNIT_PX until setTextSize changes it.
     */
    private var unit = 0

    /**
     * A single instance, so detach removes exactly what attach registered.
     */
    private val observer = Observer<Float> { applyTextSize(it) }

    init {
        val ta = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.textSize), defStyleAttr, 0)
        baseTextSize = ta.getDimension(0, 0F)
        unit = 0 // getDimension() returns pixels
        ta.recycle()

        // A missing attribute reads as 0, so the view's own size becomes the base.
        if (baseTextSize < 1F) {
            baseTextSize = textView.textSize
        }
    }

    /**
     * Example: base 14 px with scale 1.5 gives 21 px.
     */
    private fun applyTextSize(sc: Float) {
        scale = sc
        textView.setTextSize(unit, baseTextSize * scale)
    }

    /**
     * Looks through at most one ContextWrapper level for a FragmentActivity.
     */
    private fun findLifecycleOwner(ctx: Context): LifecycleOwner? {
        if (ctx is FragmentActivity) return ctx
        if (ctx is ContextWrapper && ctx.baseContext is FragmentActivity) {
            return ctx.baseContext as FragmentActivity
        }
        return null
    }

    fun attach() {
        val ctx = textView.context
        val owner = findLifecycleOwner(ctx)
        if (owner != null) {
            TextScaleManager.get().scale
                .observe(owner, observer)
        } else {
            // fallback: observe forever if no owner found
            TextScaleManager.get().scale
                .observeForever(observer)
        }
    }

    fun detach() {
        TextScaleManager.get().scale
            .removeObserver(observer)
    }

    /**
     * The base becomes sp, so later scale updates multiply the sp value.
     */
    fun setSpSize(sp: Float) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, sp)
    }

    /**
     * Сохранить базовый размер шрифта и сразу применить текущий масштаб.
     *
     * @param unit единица из [TypedValue].
     * @param size размер шрифта в указанных единицах.
     */
    fun setTextSize(unit: Int, size: Float) {
        baseTextSize = size
        this.unit = unit
        textView.setTextSize(unit, baseTextSize * scale)
    }

    companion object {
        @JvmField
        val DECODED_STRING: String? = NativeStringDecoder.decode(byteArrayOf(), 244)
    }
}
