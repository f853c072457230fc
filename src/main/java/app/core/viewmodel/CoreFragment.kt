package app.core.viewmodel

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import java.util.concurrent.atomic.AtomicReference

/**
 * Fragment 根基类：由 [layoutRes] 或子类的 [createRootView] 建根视图，
 * 视图建好后先 [init] 再 [onViewReady]；视图缓存由子类管理。
 */
abstract class CoreFragment : Fragment() {

    /** The page's lock slot: a [WaiterNode] once a task waits on the page. */
    val lockRef = AtomicReference<Any?>()

    open val layoutRes: Int get() = 0

    open fun getContainerId(): Int = 0

    open fun createRootView(inflater: LayoutInflater, container: ViewGroup?): View? =
        if (layoutRes != 0) inflater.inflate(layoutRes, container, false) else null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        createRootView(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        onViewReady()
    }

    /** The context of the page's host. */
    fun hostContext(): Context = requireContext()

    open fun init() {}

    open fun onViewReady() {}

    /** 显示/隐藏切换时要做的事 */
    open fun hiddenChangedTask(): Runnable = Runnable { }

    override fun onStop() {
        super.onStop()
        onStop2()
    }

    open fun onStop2() {}

    open fun findCachedView(id: Int): View? = view?.findViewById(id)

    open fun clearViewCache() {}
}
