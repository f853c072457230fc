/*
 * Base class for data-bound activities. onCreate makes the window edge-to-edge with a transparent
 * status bar, inflates the layout into binding, and then calls initBinding and initData in that
 * order. The view model is built by createViewModel the first time viewModel is read. getResources
 * can fix the font scale at 1, depending on a config flag. onPause and onResume pass the activity
 * to whatever LifecycleCallback callbackRef holds.
 */
package app.ui.base2

import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.charge.ui.base.BaseStateViewModel as BaseViewModel
import app.core.config.ConfigLoader
import app.core.config.StringKeys
import app.web.lifecycle.LifecycleCallback
import java.util.concurrent.atomic.AtomicReference

abstract class BaseActivity<VB : ViewDataBinding, VM : BaseViewModel>(
    @LayoutRes private val layoutId: Int
) : AppCompatActivity() {

	lateinit var binding: VB

	/**
	 * Kept as a Lazy so callers can check isInitialized() without triggering createViewModel.
	 */
	val viewModelLazy = lazy { createViewModel() }
	val viewModel: VM by viewModelLazy

	/**
	 * This class only ever sets it to true, once, in onPause when the activity is finishing.
	 */
	var finishing = false

	abstract fun createViewModel(): VM

	/**
	 * Null leaves the bar appearance untouched. True or false sets the light-background appearance
	 * for both the status bar and the navigation bar.
	 */
	open fun isLightStatusBar(): Boolean? = null
	abstract fun initBinding(savedInstanceState: Bundle?)
	open fun initData() {}

	/**
	 * Holds any object. Only a LifecycleCallback receives the pause and resume calls, because the
	 * safe cast skips anything else.
	 */
	var callbackRef = AtomicReference<Any?>(null)

	override fun getResources(): Resources {
		// A missing value is treated as true, which keeps the system font scale.
		val openFontScale = ConfigLoader.get(StringKeys.firstKey) as Boolean? ?: true
		if (openFontScale){
			return super.getResources()
		}else {
			// Builds resources with fontScale forced to 1 and scaledDensity set equal to density,
			// so sp sizes render like dp. For example, density 3 gives scaledDensity 3 whatever
			// text size the user has chosen.
			val newContext = createConfigurationContext(super.getResources().configuration)
			val newResources = newContext.resources
			newResources.configuration.fontScale = 1f
			newResources.displayMetrics.scaledDensity =
				newResources.displayMetrics.density * newResources.configuration.fontScale
			return newResources
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		this.lifecycle
		window.apply {
			statusBarColor = Color.TRANSPARENT
			decorView.systemUiVisibility =
				View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
			// Short-edge cutout mode exists only from API 28, so older devices keep their default
			// cutout handling.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
				attributes = attributes.apply {
					layoutInDisplayCutoutMode =
						WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
				}
			}
		}
		isLightStatusBar()?.let { lightStatusBar ->
			WindowInsetsControllerCompat(window, window.decorView).apply {
				isAppearanceLightStatusBars = lightStatusBar
				isAppearanceLightNavigationBars = lightStatusBar
			}
		}
		// Binding is assigned after super.onCreate. initBinding can therefore rely on it, and
		// initData runs after initBinding.
		super.onCreate(savedInstanceState)
		binding = DataBindingUtil.setContentView(this, layoutId)
		initBinding(savedInstanceState)
		initData()

	}

	override fun onPause() {
		super.onPause()
		(callbackRef.get() as? LifecycleCallback)?.onPause(this)
		if (isFinishing && !finishing) {
			finishing = true
		}
	}

	override fun onResume() {
		super.onResume()
		(callbackRef.get() as? LifecycleCallback)?.onResume(this)
	}

}
