/*
 * Shrinks single-line text to fit the view's width whenever the text or the width changes. It
 * measures the text on a copy of the view's paint at the original size and keeps that size if the
 * text fits. Otherwise it binary-searches down from that size toward minTextSize and applies the
 * result in pixels.
 */
package com.widget.text

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import app.codec.text.core.impl.TextDecoder
import app.common.lib.core.util.log.LogUtil
import com.huandg.charge.R
import com.x.q.NativeStringDecoder

class AutoSizeTextView : AppCompatTextView {
    
    companion object {
        private val TAG = NativeStringDecoder.decodeString(byteArrayOf(), 81)
    }
    
    var minTextSize: Float = 0f  // 最小文字大小
    private var maxTextSize: Float = 0f  // 最大文字大小
    private var textPaint: Paint? = null
    
    /**
     * This constructor reads no attributes, so minTextSize stays 0 and the search can drop to 0.
     */
    constructor(context: Context?) : super(context!!, null) {
        textPaint = Paint()
        maxTextSize = textSize
    }
    
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, R.attr.qk1)
    
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) 
            : super(context, attrs, defStyleAttr) {
        textPaint = Paint()
        // Index 0 is the single requested attribute; it falls back to 10 pixels when unset.
        val typedArray = context.obtainStyledAttributes(attrs, intArrayOf(R.attr.vew), defStyleAttr, 0)
        
        // 获取最小文字大小
        minTextSize = typedArray.getDimension(0, 10f)
        typedArray.recycle()
        
        // 记录原始文字大小
        maxTextSize = textSize
        
        // 记录文字大小范围
        LogUtil.logFormatted(TextDecoder.decode(byteArrayOf(), 190), 
            TextDecoder.decode(byteArrayOf(), 136) + maxTextSize + TextDecoder.decode(byteArrayOf(), 130) + minTextSize)
    }
    
    private fun adjustTextSize(text: String?, width: Int) {
        if (width <= 0 || text.isNullOrEmpty()) return
        
        // If padding leaves zero or negative space, the text never fits and the search ends at
        // minTextSize.
        val avail = width - paddingLeft - paddingRight
        
        // 记录可用宽度
        LogUtil.logFormatted(TextDecoder.decode(byteArrayOf(), 90), TextDecoder.decode(byteArrayOf(), 165) + avail)
        
        // 重置为原始文字大小
        textPaint?.set(paint)
        // Copies the view's paint settings, then restores the original size so each fit starts
        // over rather than from the last shrunk size.
        textPaint?.textSize = maxTextSize
        
        // 获取文字宽度
        val textWidth = textPaint?.measureText(text)
        
        // 如果文字宽度不超过可用宽度，直接设置原始文字大小
        if (textWidth!! <= avail) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSize)
            return
        }
        
        // 二分查找最佳文字大小
        var low = minTextSize
        var high = maxTextSize
        
        // 记录查找范围
        LogUtil.logFormatted(NativeStringDecoder.decodeString(byteArrayOf(), 160), 
            TextDecoder.decode(byteArrayOf(), 27) + high + TextDecoder.decode(byteArrayOf(), 35) + low)
        
        // 二分法查找合适的字体大小
        while (high - low > 0.5f) {
            val mid = (high + low) / 2
            textPaint?.textSize = mid
            // A width equal to avail counts as too wide, so low is always minTextSize or a size
            // that measured narrower than avail. Example: bounds 10 and 30 test 20, then 15 or 25,
            // stopping once they are 0.5 apart.
            if (textPaint?.measureText(text)!! >= avail) {
                high = mid
            } else {
                low = mid
            }
        }
        
        // 记录找到的最佳大小
        LogUtil.logFormatted(NativeStringDecoder.decodeString(byteArrayOf(), 227), 
            TextDecoder.decode(byteArrayOf(), 126) + low)
        
        // 设置最佳文字大小
        setTextSize(TypedValue.COMPLEX_UNIT_PX, low)
    }
    
    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if (w != oldw) {
            adjustTextSize(text.toString(), w)
        }
    }
    
    public override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        // The width is 0 before layout, so early text changes return at once and onSizeChanged
        // does the fitting.
        adjustTextSize(text.toString(), width)
    }
}
