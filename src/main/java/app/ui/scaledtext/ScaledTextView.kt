/*
 * A TextView that leaves text sizing to a TextSizeScaler built from the same constructor
 * arguments. The scaler is attached and detached with the window, except in layout preview, and
 * both setBaseTextSize overloads forward to it. Selection switches the text to bold.
 */
package app.ui.scaledtext

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.textsize.TextSizeScaler as FontScaleWidgetManager

/**
 * ScaledTextView: 支持用户自定义字体大小的 TextView 封装类。
 */
class ScaledTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Created during construction, so it exists before any attach or size call.
     */
    private val widgetManager = FontScaleWidgetManager(this, context, attrs, defStyleAttr)

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Skipped in the layout editor, so preview rendering never runs the scaler.
        if (!isInEditMode) {
            widgetManager.attach()
        }
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!isInEditMode) {
            widgetManager.detach()
        }
    }

    /**
     * 设置基础文字大小。可用于在代码中修改缩放基准。
     */
    fun setBaseTextSize(size: Float) {
        widgetManager.setSpSize(size)
    }

    /**
     * 选中效果：字体加粗
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (selected) {
            // Reuses the current typeface and only requests a style, so the font family is kept
            // when selection changes.
            setTypeface(typeface, Typeface.BOLD)
        } else {
            setTypeface(typeface, Typeface.NORMAL)
        }
    }

    fun setBaseTextSize(unit: Int, size: Float) {
        widgetManager.setTextSize(unit, size)
    }
}
