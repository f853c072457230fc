/*
 * Plays a Lottie animation as an overlay view positioned over an anchor inside a parent ViewGroup.
 * The animation comes from an assets folder plus file name, or from a raw resource when rawResId
 * is nonzero. attachTo builds the view through createView, sizes it square and converts the
 * anchor's window position into the parent's coordinates. removeFromParent detaches a view
 * returned by attachTo.
 */
package app.anim.overlay

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RawRes
import app.device.DisplayUtils
import app.util.crypto.decodeText
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.huandg.charge.R
import com.x.q.NativeStringDecoder

class LottieOverlay(
    var assetsFolder: String = NativeStringDecoder.decodeString(byteArrayOf(), 134),
    var fileName: String = decodeText(byteArrayOf(), 74),
    private var repeat: Boolean = true
) {

    /**
     * Zero means load from assetsFolder and fileName; any other value selects a raw resource.
     */
    private var rawResId = 0

    /**
     * The primary constructor and init run first with default arguments, so the given resId
     * overrides any raw id that init chose.
     */
    constructor(@RawRes resId: Int) : this() {
        rawResId = resId
    }

    /**
     * When both names equal these decoded values, the built-in raw resource is used instead of
     * asset loading.
     */
    init {
        if (assetsFolder == NativeStringDecoder.decodeString(byteArrayOf(), 239) &&
            fileName == decodeText(byteArrayOf(), 77)) {
            rawResId = R.raw.s7_
        }
    }

    private fun createView(context: Context): View {
        val animationView = LottieAnimationView(context)
        if (rawResId == 0) {
            animationView.imageAssetsFolder = assetsFolder
            animationView.setAnimation(fileName)
        } else {
            animationView.setAnimation(rawResId)
        }
        // Without repeat the animation plays once.
        if (repeat) {
            animationView.repeatCount = LottieDrawable.INFINITE
        }
        animationView.playAnimation()
        return animationView
    }

    fun removeFromParent(view: View?) {
        // Does nothing for a null or detached view, or when the parent is not a ViewGroup.
        val parent = view?.parent ?: return
        if (parent is ViewGroup) {
            parent.removeView(view)
        }
    }

    fun attachTo(
        parent: ViewGroup,
        anchor: View,
        offsetX: Int = 0,
        offsetY: Int = 0,
        size: Float = 60f
    ): View {
        val a = IntArray(2)
        val b = IntArray(2)
        parent.getLocationInWindow(a)
        anchor.getLocationInWindow(b)
        val context = parent.context
        val animationView = createView(context)
        val width = DisplayUtils.dpToPx(size)
        val height = DisplayUtils.dpToPx(size)
        // Example: parent at window (0,100), anchor at (40,300), 100x50, and dpToPx giving 60: x =
        // 40+50 = 90, so the left edge sits at the anchor's centre. y = 200+(50-60)/2 = 195, so
        // the overlay is centred vertically.
        animationView.x = (b[0] - a[0] + anchor.width / 2 + offsetX).toFloat()
        animationView.y = (b[1] - a[1] + (anchor.height - height) / 2 + offsetY).toFloat()
        parent.addView(animationView, ViewGroup.LayoutParams(width, height))
        return animationView
    }
}
