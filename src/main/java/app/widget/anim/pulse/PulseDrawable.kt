package app.widget.anim.pulse

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable

/**
 * Rings that grow from the centre and fade, one a colour, spread evenly over one period.
 * [startRadius] is the radius a ring starts at, [strokeWidth] its line width.
 */
class PulseDrawable(
    private val startRadius: Float,
    strokeWidth: Float,
    duration: Long,
    private val colors: IntArray
) : Drawable(), Animatable {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        this.strokeWidth = strokeWidth
    }

    private var baseAlpha = 255

    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        this.duration = duration
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener { invalidateSelf() }
    }

    override fun draw(canvas: Canvas) {
        val maxRadius = minOf(bounds.width(), bounds.height()) / 2f
        val phase = animator.animatedFraction
        colors.forEachIndexed { index, color ->
            val fraction = (phase + index.toFloat() / colors.size) % 1f
            paint.color = color
            paint.alpha = (baseAlpha * (1f - fraction)).toInt()
            canvas.drawCircle(
                bounds.exactCenterX(), bounds.exactCenterY(),
                startRadius + (maxRadius - startRadius) * fraction, paint
            )
        }
    }

    override fun start() {
        if (!animator.isStarted) animator.start()
    }

    override fun stop() {
        animator.cancel()
    }

    override fun isRunning(): Boolean = animator.isRunning

    override fun setAlpha(alpha: Int) {
        baseAlpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
