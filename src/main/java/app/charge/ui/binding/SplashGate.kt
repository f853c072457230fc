/*
 * Holds back the step after the splash screen until a network configuration response and a page
 * cache both exist, or until a timeout runs out. attachToActivity stores the callback and tries
 * once at once. It then tries again each time either LiveData emits, and starts a coroutine that
 * forces the step once the timeout ends. proceed is the single exit: when it passes, it records a
 * timestamp, fires the callback, clears it and cancels the timeout, so later passing calls find no
 * callback to fire.
 */
package app.charge.ui.binding

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.ad.NetworkConfig
import app.cache.AdConfigReader
import app.core.net.api.service.Repo
import app.store.SettingsStore
import app.core.net.api.AppSdk
import app.core.viewmodel.AppContextHolder
import app.ads.splash.facade.SplashFacade
import app.download.model.ResultCallback
import app.res.about.DebugLog
import app.text.builder.TextHelper
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashGate private constructor() {

    private var pendingCallback: ResultCallback<Boolean>? = null
    private var timeoutJob: Job? = null

    fun attachToActivity(activity: FragmentActivity, callback: ResultCallback<Boolean>) {

        pendingCallback = callback
        SplashFacade.instance.notifyStart()
        // When both conditions already hold, this returns before any observer or timeout is set
        // up, and the callback fires before attachToActivity returns.
        if (proceed(NativeStringDecoder.decodeString(byteArrayOf(),177))) return
        // 监听网络配置
        NetworkConfig.getInstance().responseLiveData.observe(activity) { response ->
            if (response != null) {
                proceed(decodeText(byteArrayOf(),250))
            }
        }
        // 监听 pages 准备完成
        Repo.SessionCache.getInstance().pageEvents.observe(activity) { pages ->
            if (pages != null) {
                proceed(decodeText(byteArrayOf(),183))
            }
        }
        // 启动超时任务
        timeoutJob = activity.lifecycleScope.launch {
            val timeout = getTimeoutMillis()
            DebugLog.instance.logWarning(decodeText(byteArrayOf(),47), NativeStringDecoder.decodeString(byteArrayOf(),5) + timeout)
            delay(timeout)
            // forceStart skips isAdAvailable, so the callback fires even if neither the config nor
            // the cache has arrived.
            proceed(decodeText(byteArrayOf(),151), forceStart = true)
        }
        decodeText(byteArrayOf(),91)
        AppSdk.runPendingInit()
    }

    /**
     * Returns false only when forceStart is false and isAdAvailable fails; otherwise it passes the
     * gate and returns true.
     */
    private fun proceed(reason: String, forceStart: Boolean = false): Boolean {
        val tag = decodeText(byteArrayOf(),60)
        val builder = StringBuilder()
        TextHelper.appendDecoded(byteArrayOf(), 238, builder, reason)
        DebugLog.instance.logWarning(tag, builder.append(decodeText(byteArrayOf(),94)).append(forceStart).toString())
        // 不是强制启动 而且不满足条件 直接返回
        if (!forceStart && !isAdAvailable()) {
            return false
        }
        DebugLog.instance.logWarning(NativeStringDecoder.decodeString(byteArrayOf(),251), NativeStringDecoder.decodeString(byteArrayOf(),29))
        SettingsStore.getInstance().timestampF = System.currentTimeMillis()
        // 进入请求下一步操作
        pendingCallback?.accept(true)
        // Clearing the callback means at most one accept per attachment, even if an observer and
        // the timeout both pass.
        pendingCallback = null
        timeoutJob?.cancel()
        timeoutJob = null
        return true
    }

    companion object {
        private val logTag: String = decodeText(byteArrayOf(),30)
        private val instance: Lazy<SplashGate> = lazy { SplashGate() }
        fun getInstance(): SplashGate = instance.value
    }

    private fun isAdAvailable(): Boolean {
        val hasConfig = NetworkConfig.getInstance().responseLiveData.value != null
        if (!hasConfig) {
            DebugLog.instance.logWarning(decodeText(byteArrayOf(),160), decodeText(byteArrayOf(),42))
            return false
        }
        val hasCache = Repo.SessionCache.getInstance().pageLiveData != null
        if (!hasCache) {
            DebugLog.instance.logWarning(NativeStringDecoder.decodeString(byteArrayOf(),168), decodeText(byteArrayOf(),93))
            return false
        }
        return true
    }

    fun getTimeoutMillis(): Long {
        // Only an explicit false gives a zero timeout, so delay(0) forces the step at once; a null
        // result falls through to the timed cases.
        if (AdConfigReader.initialized.isAllowed(AppContextHolder.instance.getContext()) == false) {
            return 0
        }
        val activityLast = SettingsStore.getInstance().timestampB
        // For example, timestampB of 0 gives a 7000 ms wait, while 5000 gives 3000 ms.
        if (activityLast < 1000L) {
            return 7000L
        } else {
            return 3000L
        }
    }




}
