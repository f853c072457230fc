/*
 * Shows a status screen that waits for a load result and turns the later events into an integer
 * result for the caller. Once the activity is created, it reports an analytics message, starts a
 * timeout and observes NetworkConfig's response LiveData. A good result calls loadAd, and a failed
 * one sets -3 and removes the fragment. Events from PageRouter go to handleAdEvent, which sets -1,
 * -2 or -3 through the IntViewModel controller that adEvents also uses.
 */
package app.ui.page

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.ad.NetworkConfig
import app.ad.PageRouter
import app.core.net.api.AnalyticsReporter
import app.core.ui.widget.common.view.removeFromParent
import app.core.viewmodel.BaseBindingFragment
import app.coroutine.queue.DelayedMainRunner
import app.dialog.IntViewModel
import app.download.model.Outcome
import app.net.logging.facade.Log2
import app.report.TileHolder
import app.databinding7.databinding.StatusBinding2
import app.util.crypto.Base64Xor as Base64XorKt
import com.x.q.NativeStringDecoder
import io.reactivex.rxjava3.core.Observable

class StatusFragment : BaseBindingFragment<StatusBinding2>() {

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): StatusBinding2 {
        return StatusBinding2.inflate(inflater, parent, false)
    }

    /**
     * Set in onActivityCreated and cancelled only when a load result arrives.
     */
    private var timeoutTimer: DelayedMainRunner.Transaction2? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        AnalyticsReporter.sendMessage(NativeStringDecoder.decodeString(byteArrayOf(), 102))
        // 5 秒内未收到加载结果则按超时处理
        timeoutTimer = DelayedMainRunner(hostContext()).schedule(5000L) {
            onTimeout(this)
        }

        observeState()
    }

    /**
     * Created lazily on first use, by adEvents or a handler, and then shared by both.
     */
    private val controller: IntViewModel by lazy { IntViewModel(this) }

    // 1. 显示 StatusFragment 的方法
    fun adEvents(fragmentManager: FragmentManager): Observable<Int> {
        return controller.showForResult(fragmentManager, android.R.id.content, Base64XorKt.decodeText(byteArrayOf(), 127), this)
    }


    companion object {
        @JvmStatic
        fun newInstance(): StatusFragment {
            return StatusFragment().apply {
                arguments = Bundle()
            }
        }

        private fun handleLoadResult(fragment: StatusFragment, result: Outcome<*>) {
            fragment.timeoutTimer?.cancel()
            if (result.isOk) {
                // 加载广告
                fragment.loadAd()
            } else {
                // -3 also covers the timeout and event ordinal 7.
                fragment.controller.setResult(-3)
                fragment.closeFragment()
            }
        }

        private fun onTimeout(fragment: StatusFragment) {
            Log2.debug(NativeStringDecoder.decodeString(byteArrayOf(), 125).toString())
            // Unlike a failed load, the timeout only sets the result and keeps the fragment, so a
            // later load result can still be handled.
            fragment.controller.setResult(-3)
        }

        private fun handleAdEvent(fragment: StatusFragment, tile: TileHolder<*>) {
            Log2.debug("${NativeStringDecoder.decodeString(byteArrayOf(), 244)}${tile.item}")
            // Cases depend on the enum ordinal, so reordering that enum changes which branch runs.
            // Ordinals 3 and 4 keep the fragment: 3 gives a white background and removes the image
            // view, and 4 sets -1. Ordinal 8 sets -2 and ordinal 7 sets -3, and both of these
            // remove the fragment.
            when (tile.item.ordinal) {
                3 -> {
                    (fragment.binding as StatusBinding2).container.background = ColorDrawable(Color.WHITE)
                    removeFromParent((fragment.binding as StatusBinding2).imageView)
                }

                4 -> {
                    (fragment.controller.setResult(-1))
                    return
                }

                8 -> {
                    Log2.warn(NativeStringDecoder.decodeString(byteArrayOf(), 135).toString())
                    fragment.controller.setResult(-2)
                    fragment.closeFragment()
                    return
                }

                7 -> {
                    fragment.controller.setResult(-3)
                    fragment.closeFragment()
                }

                else -> { /* 默认情况下不处理 */
                }
            }
        }


    }

    /**
     * 从父 FragmentManager 中移除当前 Fragment
     */
    private fun closeFragment() {
            // parentFragmentManager throws when the fragment is not attached; the catch turns this
            // into null, so closing then does nothing.
            val manager = try {
                parentFragmentManager
            } catch (ex: Exception) {
                null
            }
            manager?.let {
                val transaction = it.beginTransaction()
                transaction.remove(this)
                transaction.commitAllowingStateLoss()
            }
    }

    // 4. 观察状态变化
    private fun observeState() {
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed; a value the
        // LiveData already holds is delivered on observe.
        NetworkConfig.getInstance().responseLiveData.observe(viewLifecycleOwner) { result ->
            handleLoadResult(
                this,
                result
            )
        }
    }

    // 5. 加载并展示广告的逻辑
    private fun loadAd() {
        val statusId = NativeStringDecoder.decodeString(byteArrayOf(), 254)
        PageRouter.getInstance()
            .openInGroup(
                statusId, (binding as StatusBinding2).container,
                viewLifecycleOwner
            ) { event -> handleAdEvent(this, event) }
    }

    override fun findCachedView(id: Int): View? {
        return viewCache2.getOrPut(id) {
            // view is null before onCreateView and after onDestroyView; in those cases nothing is
            // cached and null is returned.
            view?.findViewById<View>(id) ?: return null
        }

    }
    @JvmField
    var viewCache2: MutableMap<Int, View> = LinkedHashMap()

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the views of the destroyed layout so that a recreated view gets no stale entries.
        clearViewCache()
    }

    override fun clearViewCache() {
        viewCache2.clear()
    }


}
