package app.velmevel.core.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/** A page over one layout binding: [inflateView] makes the binding, whose root is the page's view; once the view stands, [loadChildFragment] puts the page's child in. */
abstract class BaseFragment<VB : ViewDataBinding> : Fragment() {

    lateinit var binding: VB

    abstract fun inflateView(inflater: LayoutInflater, container: ViewGroup?): VB

    abstract val attemptCount: Int

    abstract fun loadChildFragment()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflateView(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadChildFragment()
    }
}
