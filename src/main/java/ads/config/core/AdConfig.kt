/*
 * Holds process-wide ad settings in one lazily created instance, reached through several static
 * accessors. Callers register interceptors and event listeners in lists that other code reads.
 * Timing updates reach observers through LiveData from any thread. Assigning a different
 * currentState re-enables the SessionManager2 session once that session already has a result.
 */
package ads.config.core

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ad.space.BidSlot
import ad.space.EventBuilder
import app.ad.api.store.ParamCache
import app.ad.api.store.ParamHolder
import ad.space.config.BackgroundTask
import app.logging2.AdLogger
import app.perf.TimingTracker
import app.state.bundle.Action2
import app.state.bundle.Outcome
import app.state.bundle.Transform
import ads.util.crypto.text.decodeText
import app.text.builder.TextHelper
import com.x.q.NativeStringDecoder

class AdConfig private constructor() {

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so the first access from any thread creates
         * the instance and every accessor returns that same object.
         */
        private val lazyInstance = lazy { AdConfig() }

        private fun getInstanceInternal(): AdConfig {
            return lazyInstance.value
        }

        @JvmField
        val keyOne = NativeStringDecoder.decodeString(byteArrayOf(), 144)
        @JvmField
        val keyTwo = NativeStringDecoder.decodeString(byteArrayOf(), 89)
        @JvmField
        val keyThree = decodeText(byteArrayOf(), 210)
        @JvmField
        val keyFour = NativeStringDecoder.decodeString(byteArrayOf(), 201)

        @JvmStatic
        fun getInstance(): AdConfig {
            return getInstanceInternal()
        }

        @JvmStatic
        fun instance(): AdConfig = getInstanceInternal()

        /**
         * The getter's default JVM name would be getInstance, which clashes with the static
         * getInstance() above, so Java sees it as sharedInstance.
         */
        val instance: AdConfig
            @JvmName("sharedInstance") get() = getInstanceInternal()

        @Deprecated(
            "use platformExtension",
            ReplaceWith("platformExtension.toponExtension")
        )
        @JvmStatic
        fun deprecatedInit() {
        }
    }

    // 始终返回空字符串
    fun normalizeKey(key: String): String {
        return ""
    }

    // 值变化且会话已有结果时重新启用会话
    var currentState: BackgroundTask? = null
        set(value) {
            // The old value is compared before it is overwritten, so assigning an equal value
            // again, including null over null, leaves the session untouched.
            val hasChanged = field != value
            field = value
            if (SessionManager2.getInstance().hasResult() && hasChanged) {
                SessionManager2.getInstance().setEnabled(true)
            }
        }

    var enabled: Boolean = false
    var debugMode: Boolean = false
    var placement = NativeStringDecoder.decodeString(byteArrayOf(), 10)
    var callback: Transform<String, String>? = null
    var userAgent = ""

    var timeoutMillis = 5000L

    var sdkName = NativeStringDecoder.decodeString(byteArrayOf(), 117)

    private val listeners = mutableListOf<Transform<EventBuilder, Outcome>>()
    private val stateLiveData = MutableLiveData<TimingTracker>()

    /**
     * The list starts with one RequestLogger already registered, and addInterceptor returns this
     * so calls can be chained.
     */
    val interceptors = mutableListOf<Action2<BidSlot>>(RequestLogger())

    var retryDelayMillis = 30000L

    val strategyHolder = ParamHolder()
    val strategy: ParamCache
        get() = strategyHolder.getCache()
    var autoLoad: Boolean = true

    val stateLiveDataObservable: LiveData<TimingTracker>
        get() = stateLiveData

    /**
     * A copy is returned, so callers iterate a snapshot that later add or remove calls do not
     * change.
     */
    val listenerList: List<Transform<EventBuilder, Outcome>>
        get() = listeners.toList()

    fun addInterceptor(interceptor: Action2<BidSlot>) = apply {
        interceptors.add(interceptor)
    }

    // 移除拦截器
    fun removeInterceptor(interceptor: Action2<BidSlot>) {
        interceptors.remove(interceptor)
    }

    // 添加事件监听器
    fun addListener(listener: Transform<EventBuilder, Outcome>) = apply {
        listeners.add(listener)
    }

    fun addAdInterruptListener2(listener: Transform<EventBuilder, Outcome>): AdConfig {
        return addListener(listener)
    }

    @Deprecated("use addAdInterruptListener2")
    fun addAdInterruptListener(onInterrupt: Transform<EventBuilder, Boolean>) = apply {
        // The boolean callback is wrapped in a PredicateMapper before being stored, so the list
        // holds only Outcome-returning listeners.
        listeners.add(PredicateMapper(onInterrupt))
    }

    fun removeListener(listener: Transform<EventBuilder, Outcome>) {
        listeners.remove(listener)
    }

    // 主线程以外使用postValue
    fun dispatchState(timing: TimingTracker) {
        // LiveData.setValue may only run on the main thread. postValue hands the value to the main
        // thread instead, and several posts made before it runs deliver only the last one.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            stateLiveData.value = timing
        } else {
            stateLiveData.postValue(timing)
        }
    }

    fun configure(
        debug: Boolean,
        configPath: String,
        sdk: String,
        imei: Long
    ) {
        // The four arguments are logged under a decoded tag before they are stored in the fields
        // below.
        val tag = decodeText(byteArrayOf(), 164)
        val builder = StringBuilder()
        TextHelper.appendBoolean(byteArrayOf(), 110, builder, debug)
        TextHelper.appendString(byteArrayOf(), 207, builder, configPath)
        TextHelper.appendText(byteArrayOf(), 135, builder, sdk)
        AdLogger.log(
            tag,
            TextHelper.buildWithLong(byteArrayOf(), 143, builder, imei)
        )
        timeoutMillis = imei
        sdkName = sdk
        placement = configPath
        debugMode = debug
    }

    /**
     * Adapts a yes/no predicate to the listener type: true maps to Outcome.enabledState, and false
     * maps to Outcome.disabledState.
     */
    class PredicateMapper(val predicate: Transform<EventBuilder, Boolean>) :
        Transform<EventBuilder, Outcome> {
        override fun apply(event: EventBuilder): Outcome {
            return if (predicate.apply(event)) Outcome.enabledState else Outcome.disabledState
        }
    }
}
