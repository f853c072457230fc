/*
 * Base for data-bound dialog fragments whose result is exposed as an Observable from a lazily
 * created FragmentObservable. Subclasses supply the view model and binding, and createContentView
 * stores that binding. After onActivityCreated, a frame callback attaches this fragment as the
 * binding's lifecycle owner and then calls onDialogReady. The inner ThemedDialog sizes and styles
 * its window from the overridable width, height, ratio, elevation, gravity and background members
 * before passing it to configureWindow. Views found by id are memoised in a map that is cleared
 * when the view is destroyed.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Choreographer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import app.core.viewmodel.ScreenMetrics
import app.ui.drawable.RoundedRectDrawable
import ui.util.DimensionUtils
import io.reactivex.rxjava3.core.Observable
import kotlin.math.roundToInt

abstract class BaseDialogFragment<T : Any> : app.core.viewmodel.BaseDialogFragment() {


    private var viewModel: FragmentObservable<T>? = null
    private  var binding: ViewDataBinding? = null

    @JvmField
    var viewCache12: MutableMap<Int, View>

    open fun bindData(data: T) { ensureViewModel()?.emit(data) }

   open fun configureWindow(window: Window){}

    /**
     * Creates the view model on first use and returns what its showDialog yields for this
     * fragment.
     */
    fun show2(fragmentManager: FragmentManager, tag: String?): Observable<T> { return ensureViewModel()!!.showDialog(fragmentManager, tag, this) }


    /**
     * A negative value leaves the decor view's elevation untouched.
     */
    open val elevation: Int = -1

     /**
      * When positive, height is derived from width as width divided by this ratio.
      */
     var widthRatio: Float = 0f

     /**
      * NO_GRAVITY keeps the window's default gravity.
      */
     open val gravity: Int = Gravity.NO_GRAVITY


    open val height: Int = WindowManager.LayoutParams.WRAP_CONTENT


    /**
     * Built once per instance on first access, and the 8dp corner radius is only set if a context
     * is attached at that moment.
     */
    open val backgroundDrawable: Drawable by lazy {
            RoundedRectDrawable(context, Color.WHITE).apply {
                context?.let { ctx ->
                    cornerRadius = DimensionUtils.dp(ctx,8).toFloat()
                }
            }
    }
    abstract fun createViewModel(): FragmentObservable<T>


     abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding?

    private fun ensureViewModel(): FragmentObservable<T>? {
        if (viewModel == null) viewModel = createViewModel()
        return viewModel
    }

    /**
     * Screen width less DimensionUtils.dp(72), and with no context attached it subtracts the plain
     * number 72 instead.
     */
    open val dialogWidth: Int
        get() =    ScreenMetrics.DialogConfig.screenWidth() - (context?.let { DimensionUtils.dp(it, 72) } ?: 72)

    /**
     * Unlike onDestroyView, this also drops the reference, so a later view needs a new binding.
     */
    fun releaseBinding() {
        binding?.run { unbind(); lifecycleOwner = null }
        binding = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        scheduleBinding()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Theme 0 lets DialogFragment choose its default theme for STYLE_NO_TITLE.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return ThemedDialog(context, theme)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.run { unbind(); lifecycleOwner = null }
        clearViewCache()
    }

    /**
     * 在下一帧绑定 LifecycleOwner，然后回调 onDialogReady。
     */
    fun scheduleBinding() {
        val weakThis = this
        fun bindLifecycleOnFrame(frameTimeNanos: Long) {
            weakThis.binding?.lifecycleOwner = weakThis
            weakThis.onDialogReady()
        }

        // Defers the owner assignment and onDialogReady to the next Choreographer frame instead of
        // running them inside onActivityCreated.
        Choreographer.getInstance().postFrameCallback { bindLifecycleOnFrame(it) }

    }

    open fun onDialogReady(){

    }

    inner class ThemedDialog(context: Context?, theme: Int) : AppCompatDialog(context, theme) {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            window?.let { win ->
                win.setBackgroundDrawable(backgroundDrawable)
                val width = dialogWidth
                val defaultHeight = this@BaseDialogFragment.height
                // 设置了宽高比时，高度按宽度计算
                val height =
                    if (widthRatio > 0 && width > 0) (width / widthRatio).roundToInt()
                    else defaultHeight
                // For example, width 720 with widthRatio 1.5 gives height 480, while ratio 0 falls
                // back to the height property, WRAP_CONTENT by default.
                win.setLayout(width, height)
                win.setClipToOutline(true)
                if (elevation >= 0) win.decorView.elevation = elevation.toFloat()
                if (gravity != Gravity.NO_GRAVITY) win.setGravity(gravity)
                // Runs last, so subclass changes take precedence over the sizing and styling
                // above.
                configureWindow(win)

            }

        }

        override fun onStart() {
            super.onStart()

            // Done in onStart, after the window is shown, removing whatever padding the decor view
            // has by then.
            window?.decorView?.setPadding(0,0,0,0)
        }
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Kept so the frame callback, releaseBinding and onDestroyView share one binding, and a
        // null binding yields no content view.
        binding = createBinding(inflater, container)
        return binding?.root
    }
    override fun clearViewCache() { viewCache12.clear() }

     override fun findCachedView(id: Int): View? {
        // Only hits are cached: a missing view makes the lambda return null from the whole method,
        // so nothing is stored and the lookup repeats next time.
        return viewCache12.getOrPut(id) { view?.findViewById(id) ?: return null }
    }


    init {
        this.viewCache12 = mutableMapOf()
    }
}
