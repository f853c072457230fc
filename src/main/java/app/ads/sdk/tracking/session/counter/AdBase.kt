/*
 * Keeps one shared AdBase that publishes an API client factory, charge records and ad request
 * events as three streams, each read as a Flow of Result. Every publish call starts a coroutine on
 * a shared background scope and returns at once, so values arrive later. sendRequest builds a
 * BidSlot from an AdLoader if one is given, otherwise from the request parameters. It then passes
 * the slot to each interceptor in AdConfig under a mutex and finally emits it to bidSlotFlow.
 */
package app.ads.sdk.tracking.session.counter

import app.coroutines.StateHolder
import app.log.LogConfig as LogExpert
import ads.config.core.AdSession
import ads.config.core.AdConfig
import app.ads.sdk.core.config.AdResult
import app.ads.sdk.core.config.loader.AdLoader
import ad.space.AdState
import ad.space.BidSlot
import ad.space.EventBuilder
import ad.space.KeyValueFilter
import ad.space.RequestParams
import app.core.ads.api.flow.task.Event
import app.sequence.store.asSessionTask
import app.sdk.core.chain.state.ApiClientFactory
import app.sdk.core.chain.state.ChargeRepository
import app.logging.ext.log
import app.logging.ext.logError
import com.x.q.ksPA
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.util.crypto.ooOoOooo

class AdBase private constructor() {

    companion object {
        /**
         * Created on first access; Kotlin's default lazy is synchronized, so every thread gets the
         * same AdBase.
         */
        @JvmStatic
        val instance: AdBase by lazy { AdBase() }
    }

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope or other launches; separate
     * calls run concurrently, so their order is not fixed.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    // 事件广播互斥锁
    private val mutex = Mutex()
    // 私有只读，对外只提供Flow
    private val bidSlotHolder = StateHolder<BidSlot>(
        replayLast = true,
        mode = StateHolder.Mode.Default
    )

    private val chargeHolder = StateHolder<ChargeRepository>(
        replayLast = true,
        mode = StateHolder.Mode.Default
    )
    private val binding = StateHolder<ApiClientFactory>(
        replayLast = true,
        mode = StateHolder.Mode.Default
    )

    /**
     * These are getters, so each read calls flow() again.
     */
    val apiClientFlow: Flow<Result<ApiClientFactory>> get() = binding.flow()
    val chargeFlow: Flow<Result<ChargeRepository>> get() = chargeHolder.flow()
    val bidSlotFlow: Flow<Result<BidSlot>> get() = bidSlotHolder.flow()

    fun publishApiClient(client: ApiClientFactory) {
        scope.launch { binding.emit(client) }
    }

    fun submitCharge(result: Event,params: Event.State) {
        scope.launch { chargeHolder.emit(ChargeRepository(result,params)) }
    }

    fun sendRequest(
        request: EventBuilder,
        result: AdResult,
        response: AdState,
        rid: String,
        requestParams: KeyValueFilter?,
        adLoader: AdLoader?,
        getter: AdSession?,
        extra: String = ""
    ) {
        scope.launch {
            val event = BidSlot(request, response, extra)
            event.description = result.asSessionTask().description
            event.name = result.asSessionTask().name
            event.network = rid
            // An AdLoader is preferred over requestParams: with both given, the filter is the
            // adLoader. With both null, an error is logged and the filter stays unset, but the
            // event is still delivered.
            val effectiveParams: KeyValueFilter? = adLoader ?: requestParams
            if (effectiveParams == null) {
                LogExpert.createLogger(ksPA.ooOoOooo(byteArrayOf(), 9))
                    .logError("", ooOoOooo.ooOoOooo(byteArrayOf(), 253))
            } else {
                event.filter = effectiveParams
            }
            when {
                // Only one branch runs, and adLoader wins. A requestParams that is not a
                // RequestParams leaves token, error, url, position and finished untouched.
                adLoader != null -> {
                    event.token = adLoader.label
                    event.error = adLoader.rawType
                    event.url = adLoader.code
                    event.position = adLoader.timeMillisInt
                    event.finished = adLoader.isReady
                }
                requestParams is RequestParams -> {
                    event.token = requestParams.getDisplayName()
                    event.error = requestParams.source2
                    event.url = requestParams.code
                    // toInt keeps only the low 32 bits of a Long outside Int range.
                    event.position = requestParams.getTimeMillis().toInt()
                    event.finished = requestParams.isReady()
                }
            }
            event.session = getter
            event.payload = adLoader
            // The lock covers both the interceptor pass and the emit, so one event is fully
            // handled before the next event starts.
            mutex.withLock {
                val listeners = AdConfig.instance.interceptors
                try {
                    listeners.forEach { wrapper ->
                        try {
                            // The inner catch keeps one throwing interceptor from skipping the
                            // rest; the outer catch handles failures while iterating.
                            wrapper.accept(event)
                        } catch (e: Exception) {
                            LogExpert.createLogger(ooOoOooo.ooOoOooo(byteArrayOf(), 217))
                                .log(ksPA.ooOoOooo(byteArrayOf(), 8), ksPA.ooOoOooo(byteArrayOf(), 171), e)
                        }
                    }
                } catch (e: Exception) {
                    LogExpert.createLogger(ooOoOooo.ooOoOooo(byteArrayOf(), 145))
                        .log(ooOoOooo.ooOoOooo(byteArrayOf(), 9), ooOoOooo.ooOoOooo(byteArrayOf(), 117), e)
                }
                // Subscribers see the event only after every interceptor has been given it.
                bidSlotHolder.emit(event)
            }
        }
    }

}
