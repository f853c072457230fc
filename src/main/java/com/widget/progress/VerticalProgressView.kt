/*
 * Draws one rounded bar across the view's full width that rises from the bottom edge to a height
 * proportional to progress over maxProgress. Colors, corner radius, maximum and text settings are
 * read from styled attributes at construction. Assigning progress or maxProgress triggers a
 * redraw. After each draw, the optional listener receives the bar's height in pixels, and the
 * progress color can be swapped later from a color resource.
 */
package com.widget.progress

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.huandg.charge.R

class VerticalProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    val progressPaint = Paint()
    val textPaint = Paint()
    /**
     * Cached in onSizeChanged; inside this class these names hide the inherited width and height.
     */
    private var width = 0
    private var height = 0
    private var progressColor = Color.RED
    var textColor = Color.BLACK
    val barRect = RectF()
    var barTop = 0f
    var cornerRadius = 5f
    var maxProgress = 0
        set(value) {
            field = value
            invalidate()
        }
    var progress = 0
        set(value) {
            field = value
            invalidate()
        }
    var textSize = 12f
    var textPadding = 2f
    private var progressListener: OnProgressChangeListener? = null

    init {
        // Attributes are read by index, so each getter's index must match its position in this
        // array: 0 max, 1 progress color, 2 corner radius, 3 text color, 4 text padding, 5 text
        // size.
        val a = context.obtainStyledAttributes(
            attrs,
            intArrayOf(
                R.attr.avl, R.attr.lqk, R.attr.ztv,
                R.attr.zgx, R.attr.q4o, R.attr.n,
            )
        )
        progressColor = a.getColor(1, progressColor)
        cornerRadius = a.getDimension(2, cornerRadius)
        maxProgress = a.getInt(0, maxProgress)
        textColor = a.getColor(3, textColor)
        textSize = a.getDimension(5, textSize)
        textPadding = a.getDimension(4, textPadding)
        a.recycle()
        progressPaint.color = progressColor
        textPaint.apply {
            color = textColor
            textSize = this@VerticalProgressView.textSize
            textAlign = Paint.Align.CENTER
            isAntiAlias = true
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (canvas == null) return
        // Zero progress still draws a sliver at 5% of the height. Example: with height 200,
        // progress 30 and max 100, top is 200 - 0.3 * 200 = 140, so the bar is 60 px tall.
        barTop = if (progress == 0) {
            height * 0.95f
        } else {
            height.toFloat() - (progress.toFloat() / maxProgress) * height
        }
        barRect.apply {
            left = 0f
            right = width.toFloat()
            top = barTop
            bottom = height.toFloat()
        }
        canvas.drawRoundRect(barRect, cornerRadius, cornerRadius, progressPaint)
        // Fires on every draw, not only when progress changes, with the height truncated to an
        // int.
        progressListener?.onProgressChanged(barRect.height().toInt())
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // Uses the spec sizes regardless of mode, so wrap_content fills all the space the parent
        // offers.
        setMeasuredDimension(widthSize, heightSize)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        width = w
        height = h
    }

    fun setOnProgressChangeListener(listener: OnProgressChangeListener) {
        progressListener = listener
    }

    /**
     * Expects a color resource id, not a color int; only the paint changes, while progressColor
     * keeps its attribute value.
     */
    fun setProgressColor(@ColorRes color: Int) {
        progressPaint.color = ContextCompat.getColor(context, color)
        invalidate()
    }

    interface OnProgressChangeListener {
        fun onProgressChanged(height: Int)
    }
}
