package app.platform.monitor

import app.coroutines.AtomicFlag
import app.fetch.Gate
import app.log.LogConfig
import app.logging2.AdLogger
import app.pages.flow.FlowRequest
import app.pages.flow.PageRepository
import app.sequence.store.AppBootstrap
import com.x.q.NativeStringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 拉取各广告平台的配置并交给各平台的初始化处理
 */
object SyncManager {

    @JvmStatic
    val instance: SyncManager get() = this

    private val state = SyncState()
    private val logger: AdLogger = LogConfig.createLogger(NativeStringDecoder.decodeString(byteArrayOf(), 63))

    fun syncState(): SyncState = state

    fun loggerOf(owner: Any): AdLogger = logger

    @JvmStatic
    fun resolveKey(type: String): String = PageRepository.map(type)

    /** 首次或 [force] 时拉取平台列表，逐个交给 [Gate] */
    fun refresh(force: Boolean) {
        if (!state.start(force)) return
        AppBootstrap.scope.launch(Dispatchers.Default) {
            PageRepository.getActiveSource().loadSlots(FlowRequest(""))
                .catch { FlowErrorHandler()(this, it) }
                .collect { platforms -> platforms.forEach { Gate.process(it.toCredentials()) } }
        }
    }

    class SyncState {
        private val started = AtomicFlag()

        fun start(force: Boolean): Boolean = started.trySet() || force

        fun reset() {
            started.set(false)
        }
    }
}
