/*
 * Hands this button's text sizing to a TextSizeScaler, which runs only while the view is attached
 * to a real window, and routes the base-size setters to it.
 */
package com.app

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import app.textsize.TextSizeScaler

class AutoSizeTextButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatButton(context, attrs, defStyleAttr) {
    private val autoSizer = TextSizeScaler(this, context, attrs, defStyleAttr)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Layout editor previews skip the scaler, so attach and detach happen only at runtime.
        if (!isInEditMode) autoSizer.attach()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!isInEditMode) autoSizer.detach()
    }

    fun setBaseTextSize(sp: Float) {
        autoSizer.setSpSize(sp)
    }

    fun setBaseTextSize(unit: Int, size: Float) {
        autoSizer.setTextSize(unit, size)
    }
}
