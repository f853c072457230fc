/*
 * In the main process only, startup installs a FontRequestProvider into PageRouter. On first start
 * it also observes SessionManager's readyState, and each true value runs initModules. initModules
 * records settings info, registers an AdBase listener that answers events through pickResult, and
 * publishes a one-item AdItemList as a success outcome on AdLinkSheet. pickResult reports enabled
 * only if some listener registered on AdLinkSheet accepts the event.
 */
package com.telretra

import ad.space.EventBuilder
import ads.config.core.AdConfig as AdBase
import android.app.Application
import android.content.Context
import app.activity.tracker.SessionManager
import app.ad.PageRouter
import app.ad.NetworkConfig as AdLinkSheet
import app.ads.model.list.AdItemList
import app.ads.model.list.QueryParams
import app.binding3.FontRequestProvider
import app.download.model.Outcome as DownloadOutcome
import app.security.checks.Transaction2
import app.state.bundle.Outcome
import app.util.crypto.decodeText
import app.settings.SettingsHolder
import com.x.q.NativeStringDecoder
import sdk.module.loader.AppInitCallback
import sdk.module.loader.InitPriority

class AppStartupInitializer : AppInitCallback, Transaction2 {

    companion object {
        @JvmField
        val TAG = NativeStringDecoder.decodeString(byteArrayOf(), 41)
    }

    /**
     * 注册事件监听器并发布默认的列表配置
     */
    private fun initModules(application: Application) {
        SettingsHolder.instance.info(
            NativeStringDecoder.decodeString(byteArrayOf(), 24),
            NativeStringDecoder.decodeString(byteArrayOf(), 149)
        )

        // Every call to initModules adds one more listener here, so each true readyState registers
        // another one.
        AdBase.instance().addListener { event ->
            pickResult(event)
        }

        val config = AdItemList(items = listOf(
            QueryParams(
                decodeText(byteArrayOf(), 28),
                NativeStringDecoder.decodeString(byteArrayOf(), 156),
                decodeText(byteArrayOf(), 148)
            )
        ))

        // Setting value directly is allowed by LiveData only on the main thread, and
        // observeForever delivers readyState there.
        AdLinkSheet.instance().responseLiveData.value = DownloadOutcome.success(config)
    }

    // 任一过滤器接受该事件时返回启用状态
    private fun pickResult(event: EventBuilder): Outcome {
        // The fields go in the same key, value, label order used for the default entry built in
        // initModules.
        val item = QueryParams(event.eventKey, event.params.value, event.label)
        // any stops at the first listener that accepts. An empty listener list yields
        // disabledState.
        val visible = AdLinkSheet.instance().listeners.any { listener ->
            listener.apply(item)
        }
        return if (visible) Outcome.enabledState else Outcome.disabledState
    }

    private fun onPolicyChanged(initializer: AppStartupInitializer, application: Application, qualified: Boolean) {
        // A false readyState does nothing, and no module setup is undone.
        if (qualified) {
            initializer.initModules(application)
        }
    }

    override fun getPriority(): Int {
        return InitPriority.defaultPriority()
    }

    override fun initialize(application: Application, context: Context, isMainProcess: Boolean) {
        if (!isMainProcess) return

        PageRouter.getInstance().setValue(FontRequestProvider())
    }

    override fun onReady(application: Application, isFirstStart: Boolean) {
        // The observer is never removed here, so it stays attached as long as readyState does.
        if (!isFirstStart) return
        SessionManager.instance().readyState.observeForever { state ->
            onPolicyChanged(this, application, state)
        }
    }

    /**
     * The lifecycle callbacks onStart, onLevel and onStop have no effect.
     */
    override fun onStart(application: Application) {
    }

    override fun onLevel(application: Application, level: Int) {
    }

    override fun onStop(application: Application) {
    }
}
