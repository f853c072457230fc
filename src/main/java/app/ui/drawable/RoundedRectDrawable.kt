/*
 * Paints its bounds as a filled rounded or plain rectangle with an optional outline, and swaps in
 * pressed colors while the state includes state_pressed. Press tracking works only when
 * pressedColor is nonzero. Each bounds change copies the bounds into a float rect and, when fully
 * rounded, sets the radius to half the height. Factories pass no Context, so the starting radius
 * is 5.
 */
package app.ui.drawable

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.StateSet
import androidx.annotation.RequiresApi
import ui.util.DimensionUtils

class RoundedRectDrawable(context: Context?, fillColor: Int) : Drawable() {

	private val pressedStateSet = intArrayOf(android.R.attr.state_pressed)

	/**
	 * Outline color when not pressed; 0 means no outline.
	 */
	var defaultStrokeColor: Int = 0
		set(value) {
			if (field != value) {
				field = value
				invalidateSelf()
			}
		}
	private var pressed = false
	/**
	 * Fill while pressed; 0 turns off press tracking entirely.
	 */
	var pressedColor: Int = 0
		set(value) {
			if (field != value) {
				field = value
				if (pressed) invalidateSelf()
			}
		}
	/**
	 * Outline color while pressed, falling back to defaultStrokeColor when 0; it redraws only if
	 * currently pressed, since it is unseen otherwise.
	 */
	var strokeColor: Int = 0
		set(value) {
			if (value == field) return
			field = value
			if (pressed) invalidateSelf()
		}
		get() = field
	var fillColor: Int = fillColor
		set(value) {
			if (field != value) {
				field = value
				invalidateSelf()
			}
		}
	private var fullyRounded = false
	private var strokeWidth = 1F
	/**
	 * Replaced on each bounds change while fullyRounded is set.
	 */
	var cornerRadius: Float = if (context != null) DimensionUtils.dpToPx(context, 2) else 5F
		set(value) {
			if (field != value) {
				field = value
				invalidateSelf()
			}
		}
	private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
	private val boundsF: RectF = RectF()
	private val padding = Rect()
	private val intrinsicSize = Point()

	init {
		paint.style = Paint.Style.FILL
	}

	fun isFullyRounded(): Boolean = fullyRounded

	fun setIntrinsicSize(width: Int, height: Int) {
		// Point's set operator: x = width, y = height.
		intrinsicSize[width] = height
		invalidateSelf()
	}

	fun getStrokeWidth(): Float = strokeWidth

	fun setStrokeWidth(strokeWidth: Float) {
		// No invalidate; the new width appears on the next draw.
		this.strokeWidth = strokeWidth
	}

	fun setFullyRounded(fullyRounded: Boolean) {
		// Applies at the next onBoundsChange, where the radius is recomputed.
		this.fullyRounded = fullyRounded
	}

	override fun draw(canvas: Canvas) {
		// the pressed colors apply only while pressed and when they are set
		val fillColor: Int = (if (pressed && pressedColor != 0) pressedColor else this.fillColor)
		paint.color = fillColor
		val strokeColor = (if (pressed && this.strokeColor != 0) this.strokeColor else defaultStrokeColor)

		// Nothing is drawn when both fill and outline are transparent.
		if (paint.color == Color.TRANSPARENT && strokeColor == Color.TRANSPARENT) return
		// A radius of 1 or less draws a plain rect from the integer bounds.
		if (cornerRadius > 1) canvas.drawRoundRect(boundsF, cornerRadius, cornerRadius, paint)
		else canvas.drawRect(bounds, paint)

		if (strokeColor != Color.TRANSPARENT) {
			val paintStyle = paint.style
			paint.style = Paint.Style.STROKE // change style so only the outline will be visible
			// The stroke is centered on the edge, so half its width lies outside the bounds.
			paint.setStrokeWidth(strokeWidth)
			paint.setColor(strokeColor)
			if (cornerRadius > 1) canvas.drawRoundRect(boundsF, cornerRadius, cornerRadius, paint)
			else canvas.drawRect(bounds, paint)
			paint.style = paintStyle // reset the paint style
		}
	}

	override fun getIntrinsicHeight(): Int {
		val height = intrinsicSize.y
		return if (height <= 0) 35 else height // default height
	}

	override fun getIntrinsicWidth(): Int {
		val width = intrinsicSize.x
		return if (width <= 0) 35 else width // default width
	}

	override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

	override fun setAlpha(alpha: Int) {}

	@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
	override fun getOutline(outline: Outline) {
		// Same radius threshold as draw, so the outline matches the painted shape.
		if (cornerRadius > 1) {
			outline.setRoundRect(
				boundsF.left.toInt(),
				boundsF.top.toInt(),
				boundsF.right.toInt(),
				boundsF.bottom.toInt(),
				cornerRadius
			)
		} else {
			outline.setRect(bounds)
		}
		outline.alpha = 1.0f
	}

	override fun getPadding(padding: Rect): Boolean {
		// Custom padding counts only when all four sides are nonzero, so (8, 0, 8, 0) falls back
		// to the default answer.
		return if (this.padding.left != 0 && this.padding.top != 0 && this.padding.right != 0 && this.padding.bottom != 0) {
			padding.set(this.padding)
			true
		} else {
			super.getPadding(padding)
		}
	}

	override fun onBoundsChange(bounds: Rect) {
		super.onBoundsChange(bounds)
		boundsF.set(bounds)
		if (fullyRounded) {
			// For example, 40px-tall bounds give a radius of 20, which makes the ends semicircles;
			// the setter also invalidates.
			cornerRadius = boundsF.height() / 2f
		}
	}

	/**
	 * Stateful only with a pressed fill, so state changes are delivered only then.
	 */
	override fun isStateful(): Boolean = if (pressedColor != 0) true else super.isStateful()

	override fun onStateChange(state: IntArray): Boolean {
		if (pressedColor == 0) {
			return false
		}
		val wasPressed = pressed
		// Compares only the pressed attribute, so other state changes leave the flag unchanged.
		pressed = StateSet.stateSetMatches(pressedStateSet, state)
		// True when the flag flips, which asks for a redraw.
		return if (wasPressed != pressed) true else super.onStateChange(state)
	}

	fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
		// Rect's set operator: left, top, right, bottom.
		padding[left, top, right] = bottom
		invalidateSelf()
	}

	override fun setColorFilter(colorFilter: ColorFilter?) {}

	companion object Factory {
		@JvmStatic
		fun withRadius(cornerRadius: Float): RoundedRectDrawable =
			RoundedRectDrawable(null, fillColor = Color.TRANSPARENT).apply {
				this.cornerRadius = cornerRadius
			}

		@JvmStatic
		fun solidWithRadius(fillColor: Int, cornerRadius: Float): RoundedRectDrawable =
			RoundedRectDrawable(null, fillColor).apply {
				this.cornerRadius = cornerRadius
			}

		@JvmStatic
		fun solid(fillColor: Int): RoundedRectDrawable =
			RoundedRectDrawable(null, fillColor).apply { setFullyRounded(true) }
	}

}
