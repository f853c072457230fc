/*
 * Activity base that moves view lookups into its own viewCache2 map and adds a lazily built
 * LifecycleDisposable for provideValue. It hands each saved state Bundle to
 * ExposeXApp.removeSaveInstance after the framework has written it.
 */
package app.core.viewmodel

import android.os.Bundle
import android.view.View
import androidx.fragment.app.ExposeXApp
import app.lifecycle.binding.LifecycleDisposable

abstract class BaseStatefulActivity : BaseActivity() {
    // 统一的视图缓存容器
    val viewCache2: MutableMap<Int, View> = mutableMapOf()

    private val helperLazy by lazy { LifecycleDisposable(this) }

    private val helper: LifecycleDisposable get() = helperLazy

    /** 提供生命周期内就能自动取消的观察 */
    open fun <T : Any> provideValue(): LifecycleDisposable.UntilTransformer<T> =
        helper.untilDisposed()

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Runs after super so it sees the Bundle as the framework filled it.
        ExposeXApp.removeSaveInstance(outState)
    }


    /**
     * 获取 ViewCache（如果未存在则从 rootView 中 findViewById）
     */
    override fun findCachedView(id: Int): View? =
        viewCache2.getOrPut(id) {
            findViewById(id) ?: return null
        }

    /** 清空 ViewCache */
    override fun clearViewCache() {
        viewCache2.clear()
    }

}
