/*
 * A toolbar screen that inflates its host binding, then, once its activity exists, fetches a
 * callback from the shared object store and binds itself to it. Only after that does it apply the
 * title and make the navigation button close the activity.
 */
package app.navigation.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.viewmodel.BaseBindingFragment
import app.navigation.fragment.restoreState
import app.coroutine.queue.ObjectStore
import app.ui.host.binding.HostBinding as ToolbarFragmentBinding
import app.util.crypto.text.cipher.decodeText
import kotlin.jvm.JvmField

class ToolbarFragment : BaseBindingFragment<ToolbarFragmentBinding>() {
    @JvmField
    var title: String = ""

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ToolbarFragmentBinding {
        return ToolbarFragmentBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // If the store yields null or the cast gives null, the method returns early, so neither
        // the title nor the navigation listener is set.
        val callback = ObjectStore.getInstance().restoreState(decodeText(byteArrayOf(), 63))
                as ToolbarHost.Callback? ?: return
        callback.bind(this)

        binding.toolbar.title = title
        binding.toolbar.setNavigationOnClickListener {
            finishActivity(it)
        }
    }

    private fun finishActivity(view: View) {
        activity?.finish()
    }
}
