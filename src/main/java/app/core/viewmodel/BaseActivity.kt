/*
 * Base activity that fixes creation order as onPrepare, shouldInitialize, onInitialize, then
 * onContentReady. If shouldInitialize returns false, it calls onFinishRequested and stops there.
 * Teardown goes through cleanupOnce from onPause while finishing or from onDestroy, so onCleanup
 * runs only once. It also keeps a lazily filled view cache and an AtomicReference for state.
 */
package app.core.viewmodel

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.qq.e.base.IBase
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

abstract class BaseActivity : AppCompatActivity(), IBase {
    /**
     * Set on the first cleanupOnce call, so the later of onPause and onDestroy skips onCleanup.
     */
    private var cleanedUp = false

    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    fun getLifecycleScope(): CoroutineScope = lifecycleScope

    /**
     * Reports true until onCreate stores the result of shouldInitialize.
     */
    private var initialized = true

    // 统一“只清理一次”，避免重复调用 onCleanup
    private fun cleanupOnce() {
        if (!cleanedUp) {
            cleanedUp = true
            onCleanup()
        }
    }

    /**  不允许继续初始化时调用，默认结束页面  */
    open fun onFinishRequested() {
        finish()
    }

    /**  退出请求，默认结束页面  */
    open fun onExitRequested() {
        finish()
    }

    /**  状态管理  */
    private var stateRef: AtomicReference<Any> = AtomicReference()
    /**
     * Replaces the reference object itself, so anyone still holding the previous AtomicReference
     * no longer shares state with this activity.
     */
    fun setStateRef(stateRef: AtomicReference<Any>) {
        this.stateRef = stateRef
    }

    fun getStateRef(): AtomicReference<Any> = stateRef

    /**  页面名称  */
    open fun getScreenName(): String = ""

    /**  支持子类决定是否初始化  */
    open fun shouldInitialize(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 1. 子类准备
        onPrepare(savedInstanceState)

        // 2. 判断是否允许继续初始化
        initialized = shouldInitialize()
        if (!initialized) {
            onFinishRequested()
            return
        }

        // 3. 真正安全的初始化节点
        onInitialize()
        onContentReady()
    }

    override fun onDestroy() {
        super.onDestroy()
        cleanupOnce()
    }

    override fun onPause() {
        super.onPause()
        if (isFinishing) {
            cleanupOnce()
        }
    }

    /**  子类初始化准备  */
    open fun onPrepare(savedInstanceState: Bundle?) {}

    /**  初始化（在 onContentReady 之前）  */
    open fun onInitialize() {}

    /**  页面真正可用时机（替代 onCreate）  */
    abstract fun onContentReady()

    /**  子类资源释放  */
    open fun onCleanup() {}

    open fun findCachedView(id: Int): View?{
        // The inner return leaves the whole method, so an id that is not found yields null and is
        // not cached; later calls search again.
        return viewCache.getOrPut(id) {
            findViewById<View>(id) ?: return null
        }
    }

    /**  是否已经正常初始化  */
    fun isInitialized(): Boolean = initialized

    open fun clearViewCache() {
        viewCache.clear()
    }
}
