package app.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.bindRxLifecycleTrigger
import app.core.viewmodel.AppContextHolder
import app.lifecycle.binding.LifecycleDisposable

/**
 * ViewModel 基类 — 自带生命周期 Disposable 容器
 *
 * 当 ViewModel 被清理时，通过 bindRxLifecycleTrigger 注册的 Closeable 释放 Disposable 容器。
 */
public abstract class BaseViewModel : ViewModel() {

    val application: Application
        get() = AppContextHolder.get()

    @Suppress("UNCHECKED_CAST")
    inline fun <reified T> getApplicationAs(): T = application as T

    /**
     * ViewModel 的 Disposable 容器
     *
     * 首次访问时创建，并通过 bindRxLifecycleTrigger 绑定到 ViewModel 的清理。
     */
    public val disposables: LifecycleDisposable by lazy {
        LifecycleDisposable().also { bag ->
            bindRxLifecycleTrigger(DisposableCloser(bag))
        }
    }
}
