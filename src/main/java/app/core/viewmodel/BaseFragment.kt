/*
 * Fragment base over CoreFragment that caches found Views by id in a public map and clears that
 * map when the view is destroyed. It also offers a typed host-activity helper and a lazily built
 * LifecycleDisposable for provideValue.
 */
package app.core.viewmodel

import android.view.View
import app.lifecycle.binding.LifecycleDisposable

/**
 * 通用 Fragment 基类：
 * - 统一管理 viewCache
 * - 提供 withActivity 便捷方法
 */
abstract class BaseFragment : CoreFragment() {

    // 统一的视图缓存容器
    val viewCache: MutableMap<Int, View> = mutableMapOf()

    private val helperLazy by lazy { LifecycleDisposable(this) }

    private val helper: LifecycleDisposable get() = helperLazy

    /**
     * Runs action only when the host is a T, and returns that host, or null when the fragment is
     * unattached or the host is another type.
     */
    public inline fun <reified T> withActivity(action: T.() -> Unit): T? {
        val host = activity as? T
        host?.action()
        return host
    }


    /** 提供生命周期内就能自动取消的观察 */
    open fun <T : Any> provideValue(): LifecycleDisposable.UntilTransformer<T> =
        helper.untilDisposed()

    /**
     * 获取 ViewCache（如果未存在则从 rootView 中 findViewById）
     */
    override fun findCachedView(id: Int): View? =
        viewCache.getOrPut(id) {
            view?.findViewById<View>(id) ?: return null
        }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /** 清空 ViewCache */
    override fun clearViewCache() {
        viewCache.clear()
    }
}
