package com.app.webview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.logging.LogHelper
import app.textsize.TextSizeScaler
import com.x.q.ksPA
import app.util.crypto.ooOoOooo

/**
 * TextView whose text size is handled by a TextSizeScaler
 * while the view is attached to a window.
 */
class AutoSizeTextView : AppCompatTextView {
    private val autoSizer: TextSizeScaler

    /** Constructor with optional attribute set and default style. */
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        autoSizer = TextSizeScaler(this, context, attrs, defStyleAttr)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        LogHelper.logWarn(ooOoOooo.ooOoOooo(byteArrayOf(), 9), ksPA.ooOoOooo(byteArrayOf(), 143))
        if (!isInEditMode) {
            autoSizer.attach()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LogHelper.logWarn(ksPA.ooOoOooo(byteArrayOf(), 152), ooOoOooo.ooOoOooo(byteArrayOf(), 68))
        if (!isInEditMode) {
            autoSizer.detach()
        }
    }

    /** Sets base text size in scaled pixels. */
    fun setBaseTextSize(singleTextSp: Float) {
        autoSizer.setSpSize(singleTextSp)
    }

    /** Sets text size with unit specification. */
    fun setBaseTextSize(unit: Int, size: Float) {
        autoSizer.setTextSize(unit, size)
    }

    companion object {
        private val TAG: String = ooOoOooo.ooOoOooo(byteArrayOf(), 127)
    }
}
