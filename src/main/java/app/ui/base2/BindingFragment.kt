package app.ui.base2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/** A dialog fragment that binds [layoutId], lets the subclass set up its views and window, and hands on the values it submits. */
abstract class BindingFragment<T : ViewDataBinding>(@LayoutRes private val layoutId: Int) : AppCompatDialogFragment() {

    lateinit var binding: T

    private val results = PublishSubject.create<Int>()

    /** Shows the dialog; the values it submits arrive on the returned stream. */
    fun showForResult(manager: FragmentManager, tag: String): Observable<Int> {
        show(manager, tag)
        return results
    }

    fun submitValue(value: Int) {
        results.onNext(value)
    }

    /** The dialog's answer (its buttons' codes), handed on like a submitted value. */
    fun setResultCode(code: Int) = submitValue(code)

    open fun bindViews() {}

    open fun setupViews() {}

    open fun onViewReady() {}

    open fun onViewCreated() {}

    open fun configureWindow(window: Window) {}

    open fun getDialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    open fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
        setupViews()
        onViewReady()
        onViewCreated()
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        window.setLayout(getDialogWidth(), getDialogHeight())
        configureWindow(window)
    }
}
