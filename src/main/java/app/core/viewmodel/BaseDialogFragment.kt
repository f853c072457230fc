/*
 * Dialog fragment base that can keep one content View across view recreations. onCreateView hands
 * back the stored View when there is one and asks createContentView otherwise, and nothing here
 * clears that View. Its show overrides skip the call once the fragment is added. A per-view id
 * cache is emptied in onDestroyView while contentView survives. It also exposes the fragment's
 * lifecycle scope, the host's scope when the host is a BaseStatefulActivity, and a lazily built
 * LifecycleDisposable for provideValue.
 */
package app.core.viewmodel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import app.core.ui.widget.common.view.removeFromParent
import app.lifecycle.binding.LifecycleDisposable
import kotlinx.coroutines.CoroutineScope

/**
 * Dialog 基类：支持可复用内容 View、ViewCache。
 */
abstract class BaseDialogFragment : AppCompatDialogFragment() {

    /** 当前 Dialog 的内容 View（支持缓存复用） */
    private var contentView: View? = null

    /** keepAlive 标记（默认 false） */
    private var keepAlive = false

    fun getContentView(): View?  = contentView ?: null

    /**  Dialog 自建的生命周期方案  */
    private val helperLazy by lazy { LifecycleDisposable(this) }
    /**
     * Reads the lazily created LifecycleDisposable, which is built with this fragment on first
     * access.
     */
    private val helper: LifecycleDisposable get() = helperLazy

    /** 提供生命周期内就能自动取消的观察 */
    open fun <T : Any> provideValue(): LifecycleDisposable.UntilTransformer<T> =
        helper.untilDisposed()

    /**  获取宿主 Activity 的生命周期 scope  */
    fun getActivityScope(): CoroutineScope? =
        when (val act = activity) {
            is BaseStatefulActivity -> act.getLifecycleScope()
            else -> null
        }

    /**  设置 keepAlive 标记  */
    fun setKeepAlive(keep: Boolean) {
        keepAlive = keep
    }

    /**  设置 ContentView（如果要复用）  */
    fun setContentView(view: View?) {
        contentView = view
    }

    /**  生命周期绑定 CoroutineScope（用于协程）  */
    fun getLifecycleScope(): CoroutineScope = lifecycleScope

    /**  复用已缓存的 ContentView，否则由子类创建  */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A stored View may still sit in its old container, so it goes through removeFromParent
        // first, because Android rejects adding a View that already has a parent.
        contentView?.let {
            removeFromParent(it)
            return it
        }
        val view = createContentView(inflater, container, savedInstanceState)
        // Storing the new View is what makes the next onCreateView reuse it instead of calling
        // createContentView again.
        contentView = view
        return view
    }

    /**  子类必须实现：创建 ContentView  */
    abstract fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View?

    // ----------------------------------------------------------------------
    // Dialog 状态
    // ----------------------------------------------------------------------
    /**  是否被 keepAlive 标记  */
    fun isKeepAlive(): Boolean = keepAlive


    // ----------------------------------------------------------------------
    // Activity 快捷操作
    // ----------------------------------------------------------------------
    inline fun <reified A> withActivity(block: A.() -> Unit) {
        (activity as? A)?.block()
    }


    // ----------------------------------------------------------------------
    // 防重复弹出
    // ----------------------------------------------------------------------
    override fun show(manager: FragmentManager, tag: String?) {
        if (!isAdded) super.show(manager, tag)
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        if (!isAdded) super.showNow(manager, tag)
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        // Returns 0 instead of a back stack id when the call is skipped.
        return if (!isAdded) super.show(transaction, tag) else 0
    }


    // ----------------------------------------------------------------------
    // View 生命周期优化
    // ----------------------------------------------------------------------

    /** 缓存 View，避免重复 findViewById */
    val viewCache: MutableMap<Int, View> = mutableMapOf()

    open fun findCachedView(id: Int): View? {
        return viewCache.getOrPut(id) {
            // view is null before onCreateView and after onDestroyView; in that case the inner
            // return exits with null and nothing is cached.
            view?.findViewById<View>(id) ?: return null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Entries point into the view hierarchy just torn down, so keeping them would hand out
        // stale Views after the next onCreateView.
        clearViewCache()
    }

    /** 清空缓存 View，但不销毁 contentView  */
    open fun clearViewCache() {
        viewCache.clear()
    }


    // ----------------------------------------------------------------------
    //  页面标识，由子类实现
    // ----------------------------------------------------------------------
    /**  页面名称（默认为空；子类可重写）  */
    open fun getScreenName(): String = ""
}
