package app.ui.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

/**
 * Fragment base of the binding fragments (app.ui.binding3.BaseBindingFragment): once the view is made it reads
 * the arguments, sets the views up and starts observing, in that order.
 */
abstract class AdBase : Fragment() {

    open fun loadArguments() {}

    open fun readArguments() {}

    open fun initView() {}

    open fun observeData() {}

    open fun observeState() {}

    open fun observeResult() {}

    open fun onRefreshRequested() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadArguments()
        readArguments()
        initView()
        observeData()
        observeState()
        observeResult()
    }
}
