/*
 * Configures a window's status and navigation bars and adjusts views so content drawn edge to edge
 * does not sit under the status bar. The setters return the same object, so calls can be chained,
 * for example setTransparentBars(window).addStatusBarPadding(context, view). Transparent and
 * full-screen modes set decor view flags that let content extend behind the bars and, from API 28,
 * into the display cutout; addStatusBarPadding makes up for this by adding the value from
 * getStatusBarHeight to a view's height and top padding. No state is kept between calls.
 */
package app.res.about

import android.app.KeyguardManager
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder
import kotlin.math.roundToInt

object StatusBarHelper {
    val instance: StatusBarHelper get() = this

    fun setTransparentStatusBar(window: Window) {
        // A color of 0 is fully transparent, so the layout flags below let content show through
        // the status bar.
        window.statusBarColor = 0
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    /**
     * Below API 28 nothing changes; otherwise the modified attributes are assigned back so the
     * window applies the short-edges cutout mode.
     */
    private fun enableDisplayCutout(window: Window) {
        if (Build.VERSION.SDK_INT < 28) return
        val attributes = window.attributes
        attributes.layoutInDisplayCutoutMode =
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        window.attributes = attributes
    }

    /**
     * Adds the status bar height to both height and top padding, so the content area keeps its
     * size and moves below the bar; a 56 px view with a 24 px bar becomes 80 px tall with 24 px
     * more top padding.
     */
    private fun applyTopPadding(params: ViewGroup.LayoutParams, view: View, statusBarHeight: Int) {
        params.height = view.height + statusBarHeight
        view.setPadding(
            view.paddingLeft,
            view.paddingTop + statusBarHeight,
            view.paddingRight,
            view.paddingBottom,
        )
        view.setLayoutParams(params)
    }

    /**
     * Applies one color to both bars.
     */
    fun setBarColors(window: Window, statusBarColor: Int): StatusBarHelper {
        return setStatusBarColor(window, statusBarColor).setNavigationBarColor(
            window,
            statusBarColor,
        )
    }

    fun setStatusBarColor(window: Window, statusBarColor: Int): StatusBarHelper {
        window.statusBarColor = statusBarColor
        return this
    }

    fun setFullScreenLayout(window: Window): StatusBarHelper {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        enableDisplayCutout(window)
        return this
    }

    fun setTransparentBars(window: Window): StatusBarHelper {
        setTransparentStatusBar(window)
        enableDisplayCutout(window)
        return this
    }

    /**
     * Each call adds the status bar height again, so calling it twice on one view doubles the
     * offset.
     */
    fun addStatusBarPadding(context: Context, view: View): StatusBarHelper {
        val statusBarHeight = getStatusBarHeight(context)
        val layoutParams = view.layoutParams
        val height = layoutParams.height
        // -2 and -1 are WRAP_CONTENT and MATCH_PARENT, which give no fixed pixel height to build
        // on.
        if (height == -2 || height == -1) {
            // The view is not measured yet, so wait for layout before reading its height
            view.post { applyTopPadding(layoutParams, view, statusBarHeight) }
        } else {
            layoutParams.height = view.height + statusBarHeight
            view.setPadding(
                view.paddingLeft,
                view.paddingTop + statusBarHeight,
                view.paddingRight,
                view.paddingBottom,
            )
            view.setLayoutParams(layoutParams)
        }
        return this
    }

    fun isKeyguardLocked(context: Context): Boolean {
        // If the service is missing or not a KeyguardManager, the safe cast yields null and the
        // result is false.
        val systemService = context.getSystemService(decodeText(byteArrayOf(), 230)) as? KeyguardManager
        return systemService?.isKeyguardLocked ?: false
    }

    fun setNavigationBarColor(window: Window, navigationBarColor: Int): StatusBarHelper {
        window.navigationBarColor = navigationBarColor
        return this
    }

    fun getStatusBarHeight(context: Context): Int {
        return try {
            // Looks up a system resource from three decoded strings; an identifier of 0 means not
            // found, which gives a height of 0.
            val identifier = Resources.getSystem().getIdentifier(decodeText(byteArrayOf(), 136), NativeStringDecoder.decodeString(byteArrayOf(), 85), NativeStringDecoder.decodeString(byteArrayOf(), 45))
            if (identifier > 0) {
                val dimensionPixelSize = context.resources.getDimensionPixelSize(identifier)
                var dimensionPixelSize2 =
                    Resources.getSystem().getDimensionPixelSize(identifier)
                // Example: app value 96 px and system value 63 px with system density 2.0 and app
                // density 3.0 gives 96 × 2.0 / 3.0 = 64 px.
                if (dimensionPixelSize2 < dimensionPixelSize) {
                    // Rescale the app's value from its own density to the system density
                    dimensionPixelSize2 = (dimensionPixelSize.toFloat() * Resources.getSystem().displayMetrics.density / context.resources.displayMetrics.density).roundToInt()
                }
                dimensionPixelSize2
            } else 0
        } catch (e: Resources.NotFoundException) {
            0
        }
    }

    fun setFullScreen(window: Window): StatusBarHelper {
        // Unlike setFullScreenLayout, this leaves both bars visible and only lets content extend
        // behind the status bar.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        enableDisplayCutout(window)
        return this
    }
}
