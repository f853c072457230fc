/*
 * Base class for data-bound fragments. onAttach applies the status-bar style, onCreateView
 * inflates the layout into binding with this fragment as lifecycle owner, and onViewCreated calls
 * initView, initData and onViewReady in that order. onFirstResume fires only on the first onResume
 * of an instance. onExit fires at most once, from onPause, when the host activity is finishing.
 * The typed getters cast binding and viewModel to whatever type the caller asks for.
 */
package app.ui.base2

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.common.base.context.Logger2
import androidx.lifecycle.ViewModel as BaseViewModel
import app.web.lifecycle.LifecycleCallback
import java.util.concurrent.atomic.AtomicReference

/** The form the pages write as `BaseFragment(R.layout.x)`: any binding, any view model. */
typealias LayoutFragment = BaseFragment<ViewDataBinding, BaseViewModel>

abstract class BaseFragment<VB : ViewDataBinding, VM : BaseViewModel>(
	private val layoutId: Int
) : Fragment() {

	lateinit var binding: VB
	// This flag is not saved, so a recreated fragment is a new instance and runs onFirstResume
	// again.
	private var loaded = false
	private var exiting = false

	var callbackRef = AtomicReference<Any?>(null)

	private val viewModelLazy = lazy { createViewModel() }
	val viewModel: VM by viewModelLazy

	abstract fun createViewModel(): VM

	// JvmName keeps this from clashing with the JVM getter of the binding property. The cast is
	// unchecked, so a wrong T fails with ClassCastException where the result is used, not here.
	@Suppress("UNCHECKED_CAST")
	@JvmName("bindingAs")
	fun <T> getBinding(): T = binding as T

	@Suppress("UNCHECKED_CAST")
	@JvmName("viewModelAs")
	fun <T> getViewModel(): T = viewModel as T

	// Despite the nullable type, reading binding before onCreateView still throws
	// UninitializedPropertyAccessException.
	@Suppress("UNCHECKED_CAST")
	fun <T> binding(): T? = binding as T?

	@Suppress("UNCHECKED_CAST")
	fun <T> viewModel(): T? = viewModel as T?

	abstract fun initView()
	open fun initData() {}

	open fun onFirstResume() {}

	open fun onViewReady() {}

	open fun onExit() {}

	open fun isLightStatusBar(): Boolean? = null

	// The exiting flag makes repeated pauses during finishing call onExit only once.
	private fun notifyExit() {
		if (exiting) return
		exiting = true
		onExit()
	}

	// Nothing happens when isLightStatusBar returns null or when the context is not an Activity.
	private fun applyStatusBarStyle(context: Context) {
		isLightStatusBar()?.let { lightStatusBar ->
			(context as? Activity)?.let { activity ->
				val window = activity.window
				WindowInsetsControllerCompat(window, window.decorView).apply {
					isAppearanceLightStatusBars = lightStatusBar
					isAppearanceLightNavigationBars = lightStatusBar
				}
			}
		}
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)
		applyStatusBarStyle(context)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// attachToParent is false because the fragment manager adds the returned root to the
		// container itself. Setting lifecycleOwner lets LiveData used in the layout follow this
		// fragment's lifecycle.
		binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
		binding.lifecycleOwner = this
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		initView()
		initData()
		onViewReady()
	}

	override fun onPause() {
		super.onPause()
		(callbackRef.get() as? LifecycleCallback)?.onPause(this)
		// requireActivity throws IllegalStateException when the fragment is detached. That
		// exception is logged here instead of escaping onPause.
		try {
			if (requireActivity().isFinishing) {
				notifyExit()
			}
		} catch (e: Exception) {
			Logger2.logError(e.toString())
		}
	}

	override fun onResume() {
		super.onResume()
		if (!loaded) {
			onFirstResume()
			loaded = true
		}
		(callbackRef.get() as? LifecycleCallback)?.onResume(this)
	}

}
