/*
 * Draws a ring progress indicator: a background arc covering sweepAngle, then a progress arc
 * covering progress/maxProgress of that sweep, optionally dashed and with a two-colour dot at its
 * tip. All styling is read once in init from attributes indexed by position in attrRes.
 * onSizeChanged sizes arcBounds around the origin and builds the dash pattern. onDraw translates
 * to the centre and rotates by startAngle, so both arcs start at 0. The setters store values and
 * invalidate.
 */
package com.telledor.progress

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import com.huandg.charge.R
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

class CircleProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val backgroundPaint = Paint()
    private val progressPaint = Paint()
    private val dotPaint = Paint()
    /**
     * Distance from centre to the stroke centreline, set in onSizeChanged and used by drawDot.
     */
    private var radius = 0f
    private var backgroundColor = Color.BLACK
    @ColorInt
    private var progressColor = Color.RED
    private var overProgressColor = Color.RED
    private var dotColor = Color.RED
    private var innerDotColor = Color.RED
    /**
     * Width from onSizeChanged; used for both centre coordinates because onMeasure makes the view
     * square.
     */
    private var size = 0
    private val arcBounds = RectF()
    private var strokeWidth = 8f
    /**
     * Zero means "use strokeWidth"; init resolves this after reading attributes.
     */
    private var progressStrokeWidth = 0f
    private var maxProgress = 0

    private var progress = 0
    private var dashed = false
    private var dashGap = 10f
    private var dashCount = 30
    /**
     * Android angles run clockwise from 3 o'clock, so -90 starts the ring at 12 o'clock.
     */
    private var startAngle = -90f
    private var sweepAngle = 360f
    private var showDot = false
    private var dotRadius = 4f
    private var innerDotRadius = 2f
    private var overProgressEnabled = false
    private var dotInset = 0f

    init {
        context.obtainStyledAttributes(
            attrs,
            attrRes
        ).apply {
            // Each index reads that position of attrRes, so reordering attrRes changes which
            // attribute feeds which field.
            backgroundColor = getColor(2, Color.BLACK)
            progressColor = getColor(10, Color.RED)
            overProgressColor = getColor(6, Color.RED)
            dotColor = getColor(11, Color.RED)
            innerDotColor = getColor(13, Color.RED)
            overProgressEnabled = getBoolean(5, false)
            strokeWidth = getDimension(1, strokeWidth)
            progressStrokeWidth = getDimension(0, progressStrokeWidth)
            maxProgress = getInt(4, maxProgress)
            progress = getInt(9, 0)
            dashed = getBoolean(3, dashed)
            dashGap = getDimension(7, dashGap)
            dashCount = getInt(8, dashCount)
            startAngle = getFloat(16, startAngle)
            sweepAngle = getFloat(17, sweepAngle)
            showDot = getBoolean(12, false)
            dotRadius = getDimension(15, dotRadius)
            innerDotRadius = getDimension(14, innerDotRadius)
            recycle()
        }
        progressStrokeWidth = if (progressStrokeWidth == 0f) strokeWidth else progressStrokeWidth

        // Pulls the ring inward so the dot stays inside the view; for example, dotRadius 4 gives
        // an inset of 2.
        dotInset = if (showDot) dotRadius / 2 else 0f

        backgroundPaint.color = backgroundColor
        backgroundPaint.style = Paint.Style.STROKE
        backgroundPaint.strokeWidth = strokeWidth
        backgroundPaint.isAntiAlias = true
        backgroundPaint.strokeCap = Paint.Cap.ROUND

        progressPaint.color = progressColor
        progressPaint.style = Paint.Style.STROKE
        progressPaint.strokeWidth = progressStrokeWidth
        progressPaint.isAntiAlias = true
        progressPaint.isAntiAlias = true
    }

    /**
     * Each block saves the canvas and restores it in finally, leaving the canvas unchanged for
     * later drawing even if a draw throws.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.apply {
            val centerX = this@CircleProgressView.size / 2f
            val centerY = this@CircleProgressView.size / 2f
            val cs = save()

            translate(centerX, centerY)
            try {
                val r = startAngle
                val s = save()
                rotate(r, 0f, 0f)
                try {
                    drawArc(arcBounds, 0f, sweepAngle, false, backgroundPaint)
                } finally {
                    restoreToCount(s)
                }
            } finally {
                restoreToCount(cs)
            }

            val cs2 = save()


            translate(centerX, centerY)
            try {
                val r1 = startAngle
                val s1 = save()
                rotate(r1, 0f, 0f)
                try {
                    // Clamping keeps the arc within sweepAngle; for example, progress 25, max 100
                    // and sweep 270 gives 67.5°, while progress 130 with max 100 gives the full
                    // 270°.
                    val dotProgressArea = if (progress >= maxProgress) maxProgress else progress
                    val apeByProgress = dotProgressArea.toFloat() / maxProgress * sweepAngle
                    // Reassigned on every draw from progressColor or overProgressColor.
                    progressPaint.color =
                        if (progress >= maxProgress && overProgressEnabled) overProgressColor else progressColor
                    drawArc(arcBounds, 0f, apeByProgress, false, progressPaint)
                    // The upper bound is the literal 100, independent of maxProgress.
                    if (showDot && progress > 0 && progress < 100) {
                        drawDot(this, apeByProgress)
                    }
                } finally {
                    restoreToCount(s1)
                }
            } finally {
                restoreToCount(cs2)
            }
        }

    }

    /**
     * Takes spec sizes regardless of mode and keeps the smaller one, so 300×200 becomes 200×200.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        val size = Math.min(width, height)
        setMeasuredDimension(size, size)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        size = w
        // For example, w 200, stroke 8 and inset 2 give 100 - 4 - 2 = 94, which is also arcBounds'
        // half-side.
        radius = (w / 2).toFloat() - strokeWidth / 2 - dotInset
        val d = w / 2f - strokeWidth / 2 - dotInset
        arcBounds.left = -d
        arcBounds.top = -d
        arcBounds.bottom = d
        arcBounds.right = d

        val ape =
            Math.toRadians(sweepAngle.toDouble())//10 30 90 180 270 360=0.174 0.523 1.570 3.141 4.712 6.283
        // 弧度=角度*pi/180
        val circleSize = (ape * radius).toFloat()

        if (dashed) {
            // With length 590.6, gap 10 and 30 dashes: (590.6 - 300) / 30 ≈ 9.7 per dash.
            val dashSize = (circleSize - dashGap * dashCount) / dashCount
            // DashPathEffect needs an even number of intervals, at least 2, so dashCount must be
            // even.
            val intervals = ArrayList<Float>()
            for (i in 0 until dashCount) {
                if (i % 2 == 0) {
                    intervals.add(dashSize)
                } else {
                    intervals.add(dashGap)
                }
            }
            val dashPathEffect = DashPathEffect(
                intervals.toFloatArray(), 0f
            )
            progressPaint.pathEffect = dashPathEffect
        } else {
            progressPaint.strokeCap = Paint.Cap.ROUND
        }

    }

    /**
     * The canvas is already translated and rotated, so angle is measured from startAngle; for
     * example, 90° with radius 94 puts the dot at (0, 94). The inner circle is drawn over the
     * outer one.
     */
    fun drawDot(canvas: Canvas, angle: Float) {
        val cx = abs(radius) * cos(Math.toRadians(angle.toDouble()))
        val cy = abs(radius) * sin(Math.toRadians(angle.toDouble()))
        dotPaint.color = dotColor
        canvas.drawCircle(cx.toFloat(), cy.toFloat(), dotRadius, dotPaint)
        dotPaint.color = innerDotColor
        canvas.drawCircle(cx.toFloat(), cy.toFloat(), innerDotRadius, dotPaint)
    }

    fun setMaxProgress(maxProgress: Int) {
        // Mapping 0 to 1 avoids dividing by zero in onDraw; negative values pass through.
        this.maxProgress = if (maxProgress == 0) 1 else maxProgress
        invalidate()
    }

    fun setProgress(progress: Int) {
        // No clamping here; onDraw limits the arc to maxProgress.
        this.progress = progress
        invalidate()
    }

    companion object {
        /**
         * Position in this array is the index that init reads.
         */
        private val attrRes = intArrayOf(
            R.attr.i2i,
            R.attr.jws,
            R.attr.ubn,
            R.attr.rmr,
            R.attr.oq2,
            R.attr.qa3,
            R.attr.t9c,
            R.attr.wz_,
            R.attr.gxg,
            R.attr.xhv,
            R.attr.mrd,
            R.attr.fqe,
            R.attr.xd2,
            R.attr.unb,
            R.attr.ll2,
            R.attr.lyo,
            R.attr.ca8,
            R.attr.mcj
        )
    }

    fun setOverProgressColor(@ColorInt color: Int) {
        // Sets progressPaint directly, but onDraw reassigns that paint's colour on each draw.
        progressPaint.color = color
        invalidate()
    }


}
