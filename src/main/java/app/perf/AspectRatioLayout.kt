/*
 * Hosts one child at a fixed design size and scales it to fit the given width. In ratio mode,
 * onMeasure measures the child at exactly ratioWidth by ratioHeight and stores the scale that fits
 * that width into the inner width; onLayout then centres the unscaled child box and applies the
 * stored scale, so it relies on a preceding measure pass. Otherwise it acts as a FrameLayout whose
 * specs are capped by maxSize.
 */
package app.perf

import android.content.Context
import android.util.AttributeSet
import android.util.Size
import android.view.View
import android.widget.FrameLayout
import ad.space.ViewSpec
import app.util.crypto.text.codec.TextDecoder

class AspectRatioLayout : FrameLayout {
    private var maxSize: Size? = null

    private var ratioWidth = 0
    private var ratioHeight = 0

    /**
     * Type code from attachChild; only ViewSpec.TYPE_FOURTH enables ratio mode.
     */
    private var mode = 0

    // Scale applied to the child so that its fixed ratio size fits the available width
    private var scale = 1.0f

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun attachChild(child: View, ratioW: Int, ratioH: Int, adType: Int) {
        ratioWidth = ratioW
        ratioHeight = ratioH
        mode = adType
        scale = 1.0f

        addView(child)
    }

    /**
     * Only used outside ratio mode; requestLayout makes the new cap apply on the next pass.
     */
    fun setMaxSize(size: Size) {
        maxSize = size

        requestLayout()
    }

    private val isRatioMode: Boolean
        get() = mode == ViewSpec.TYPE_FOURTH && ratioWidth > 0 && ratioHeight > 0

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (isRatioMode) {
            layoutScaledChild(left, top, right, bottom)
        } else {
            super.onLayout(changed, left, top, right, bottom)
        }
    }

    /**
     * [仅限比例模式] 不改变已测量 scale 的，对子项进行布局
     */
    private fun layoutScaledChild(left: Int, top: Int, right: Int, bottom: Int) {
        val child = getChildAt(0) ?: return

        val width = right - left
        val height = bottom - top

        val innerWidth = width - paddingStart - paddingEnd
        val innerHeight = height - paddingTop - paddingBottom

        // Example: an inner area of 400x300 for an 800x600 design gives offsets 200 and 150, so
        // the child spans -200..600 and -150..450, an 800x600 box centred on the container that
        // the default centre pivot shrinks by scale 0.5 to 400x300. Integer division drops half a
        // pixel on odd differences.
        val horizontalPadding = (ratioWidth - innerWidth) / 2
        val verticalPadding = (ratioHeight - innerHeight) / 2

        val childLeft = paddingStart + -horizontalPadding
        val childRight = (width + horizontalPadding) - paddingEnd
        val childTop = paddingTop + -verticalPadding
        val childBottom = (height + verticalPadding) - paddingBottom

        child.scaleX = scale
        child.scaleY = scale

        child.layout(childLeft, childTop, childRight, childBottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (isRatioMode) {
            measureScaledChild(widthMeasureSpec, heightMeasureSpec)
        } else {
            val rSize = maxSize

            // A positive maxSize dimension becomes an AT_MOST cap; a null size or a non-positive
            // dimension keeps the parent's spec.
            super.onMeasure(
                if (rSize != null && rSize.width > 0) MeasureSpec.makeMeasureSpec(rSize.width, MeasureSpec.AT_MOST) else widthMeasureSpec,
                if (rSize != null && rSize.height > 0) MeasureSpec.makeMeasureSpec(rSize.height, MeasureSpec.AT_MOST) else heightMeasureSpec
            )
        }
    }

    /**
     * [仅限比例模式] 测量并设置子项scale大小
     */
    private fun measureScaledChild(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val child = getChildAt(0) ?: return

        val normalWidth = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)

        // isRatioMode guarantees ratioWidth > 0 here; for example, width 400 with no padding and
        // ratioWidth 800 gives scale 0.5, and with ratioHeight 600 a measured height of 300.
        scale = (normalWidth - (paddingEnd + paddingStart)).toFloat() / ratioWidth

        val normalHeight = paddingTop + (scale * ratioHeight).toInt() + paddingBottom
        setMeasuredDimension(normalWidth, normalHeight)

        child.measure(
            MeasureSpec.makeMeasureSpec(ratioWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(ratioHeight, MeasureSpec.EXACTLY)
        )
    }

    companion object {
        @JvmField
        val tag: String = TextDecoder.decode(byteArrayOf(), 126)
    }
}
