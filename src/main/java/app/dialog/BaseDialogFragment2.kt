package app.dialog

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope

/**
 * Base of the app's binding dialogs: the subclass makes the binding (under whichever of the hooks it
 * overrides), sizes the window and sets the result code the dialog closes with.
 */
abstract class BaseDialogFragment2 : AppCompatDialogFragment() {

    private var result = 0
    private var dialogBinding: ViewDataBinding? = null

    private val results = PublishSubject.create<Int>()

    fun setResultCode(code: Int) {
        result = code
        results.onNext(code)
    }

    /** Shows the dialog; the result codes it sets arrive on the returned stream. */
    fun showForResult(manager: FragmentManager, tag: String): Observable<Int> {
        show(manager, tag)
        return results
    }

    fun getResultCode(): Int = result

    /** The scope of the dialog's own work, ended with the dialog. */
    fun uiScope(): CoroutineScope = lifecycleScope

    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? =
        onCreateBinding(inflater, container)

    open fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? =
        onCreateView(inflater, container)

    open fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? =
        onCreateContentView(inflater, container)

    open fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? {
        val layoutId = getLayoutId()
        return if (layoutId == 0) null else DataBindingUtil.inflate(inflater, layoutId, container, false)
    }

    open fun getLayoutId(): Int = 0

    open fun getDialogStyle(): Int = getThemeRes()

    open fun getThemeRes(): Int = 0

    open fun getDialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    open fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getDialogBackground(): Drawable? = getBackgroundDrawable()

    open fun getBackgroundDrawable(): Drawable? = createDrawable()

    open fun createDrawable(): Drawable? = null

    open fun getEnterAnim(): Int = 0

    open fun getExitAnim(): Int = 0

    /** The binding variable the dialog sets itself as, or 0 for none. */
    open fun getBindingVariable(): Int = 0

    open fun onInitialize() {}

    open fun onStartUp() {}

    open fun onViewReady() {}

    open fun onViewDestroyed() {}

    open fun onDestroyed() {}

    open fun findCachedViewById(viewId: Int): View? = view?.findViewById(viewId)

    open fun clearViewCache() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val style = getDialogStyle()
        if (style != 0) {
            setStyle(STYLE_NO_TITLE, style)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = createBinding(inflater, container) ?: return null
        dialogBinding = binding
        binding.lifecycleOwner = viewLifecycleOwner
        val variable = getBindingVariable()
        if (variable != 0) {
            binding.setVariable(variable, this)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onInitialize()
        onStartUp()
        onViewReady()
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        window.setLayout(getDialogWidth(), getDialogHeight())
        getDialogBackground()?.let { window.setBackgroundDrawable(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dialogBinding = null
        clearViewCache()
        onViewDestroyed()
    }

    override fun onDestroy() {
        super.onDestroy()
        onDestroyed()
    }
}
