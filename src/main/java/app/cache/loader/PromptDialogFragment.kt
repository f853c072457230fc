package app.cache.loader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import app.ad.PageRouter
import app.ads.model.list.LoadResult
import app.ads.model.list.TaskState
import app.download.model.ResultCallback
import app.report.TileHolder

/** Shows a placement's ad in a full-screen dialog, hands each result on and closes once the ad has ended. */
class PromptDialogFragment : DialogFragment() {

    data class DialogConfig(
        val key: String,
        val cancellable: Boolean,
        val dimBackground: Boolean,
        val hideNavigationBar: Boolean
    ) {
        fun dialogKey(): String = key
    }

    /** Hands only the load result on. */
    class ResultConsumer(private val callback: ResultCallback<LoadResult>) : ResultCallback<TileHolder<TaskState>> {
        override fun accept(value: TileHolder<TaskState>) {
            callback.accept(value.item)
        }
    }

    private var config: DialogConfig? = null
    private var callback: ResultCallback<TileHolder<TaskState>>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val config = config ?: return dismissAllowingStateLoss()
        isCancelable = config.cancellable
        PageRouter.getInstance().openInGroup(config.key, view as ViewGroup, viewLifecycleOwner) { result ->
            callback?.accept(result)
            if (result.item in ENDED) dismissAllowingStateLoss()
        }
    }

    companion object {
        private val ENDED = setOf(
            LoadResult.CLOSED, LoadResult.DISMISSED, LoadResult.SKIPPED, LoadResult.FAILED, LoadResult.LOAD_FAILED,
            LoadResult.SHOW_FAILED, LoadResult.FAILURE, LoadResult.ERROR, LoadResult.NO_FILL, LoadResult.EMPTY
        )

        fun newInstance(config: DialogConfig, callback: ResultCallback<TileHolder<TaskState>>): PromptDialogFragment =
            PromptDialogFragment().also {
                it.config = config
                it.callback = callback
            }
    }
}
