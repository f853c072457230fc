/*
 * A view that reserves vertical space equal to the top system window inset: onApplyWindowInsets
 * stores the insets in systemInsets and requests a layout, and onMeasure then uses the stored top
 * inset as the view's height.
 */
package com.zenvafen.selection

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import com.x.q.NativeStringDecoder

class StatusBarSpacerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr : Int = 0
) : View(context, attrs, defStyleAttr) {

    @JvmField
    val systemInsets = Rect()

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // Once a positive top inset is stored, later insets are ignored, so the height stays
        // fixed.
        if (systemInsets.top > 0) return insets
        systemInsets.left = insets.systemWindowInsetLeft
        systemInsets.top = insets.systemWindowInsetTop
        systemInsets.right = insets.systemWindowInsetRight
        systemInsets.bottom = insets.systemWindowInsetBottom

        // Lays out again only when the height would change; for example, a top inset of 63 with
        // measuredHeight 0 triggers it.
        if (systemInsets.top != measuredHeight) requestLayout()
        return insets
    }

    // 高度取状态栏的 inset 高度
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)

        val heightMode = MeasureSpec.getMode(widthMeasureSpec)
        val height = MeasureSpec.getSize(widthMeasureSpec)

        // The height stays 0 until insets with a positive top arrive.
        setMeasuredDimension(width,  systemInsets.top)
    }

    companion object {
        init {
            NativeStringDecoder.decodeString(byteArrayOf(), 0x0b)
        }
    }
}
