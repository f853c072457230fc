/*
 * Holds ad configuration in one lazily created singleton: simple getters and setters, plus an
 * expiry that setExpiredTime writes to MmkvStore and startSession reads back from it. Scope access
 * and setEnabled are delegated to a MainScopeProvider that LazyValue creates on first use.
 * enabledFlow follows setEnabledAndNotify. statusFlow is pushed true by startSession and also
 * blocks later calls to it. stateFlow carries the single signalReady event, and statusLiveData
 * mirrors statusFlow for LiveData observers.
 */
package ads.config.core

import ads.config.core.AdConfig
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.coroutines.StateHolder
import app.exception.LazyValue
import app.init2.TaskRegistry
import app.logging2.log
import app.state.bundle.Action2
import app.storage.MmkvStore
import app.text.builder.TextHelper
import app.time.sync.TimeSyncStore
import app.time.sync.SessionTimer
import app.util.crypto.decodeText
import app.util.reflect.ConfigValueHolder
import ad.space.AppInfoProvider
import com.x.q.NativeStringDecoder
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

class AppListStore private constructor() : LazyValue<ScopeHolder>(), ScopeHolder {

    companion object {
        val instance: AppListStore by lazy { AppListStore() }

        @JvmField
        val TAG = NativeStringDecoder.decodeString(byteArrayOf(), 219)
    }

    private var name: String = ""
    private var label: String = ""
    private var nameMmkv: String = ""
    private var enabled: Boolean = true
    private var defaultSetting: Boolean = false
    private var type: Int = 0
    /**
     * Backs setState/getState and starts at 1, the same value setActive(true) writes.
     */
    private var quest: Int = 1
    private var method: Int = 1
    /**
     * isWithinExpiry reads this as a count of minutes, and only setRedirect writes it.
     */
    private var expiredTime: Long = 0L
    private var repeat: Int = 1
    /**
     * Kept apart from expiredTime, because only getRedirect and updateRedirect touch it.
     */
    private var redirect: Long = 1000L
    private var info: AppInfoProvider = EmptyDeviceInfo()
    private var message: String = decodeText(byteArrayOf(), 246)

    // Holds Unit until signalReady() stores a Boolean.
    private val stateFlow = MutableStateFlow<Any>(Unit)
    private var flowConsumer: Action2<Boolean>? = null
    private val enabledFlow = StateHolder<Boolean>()

    /**
     * LazyValue calls this for the backing holder, so getScope and setEnabled reach the same
     * MainScopeProvider.
     */
    override fun createValue(): ScopeHolder = MainScopeProvider()

    override fun getScope(): CoroutineScope = obtainValue().getScope()

    /**
     * Goes to the scope holder and leaves the enabled field alone; setEnabledAndNotify is the call
     * that changes isEnabled().
     */
    override fun setEnabled(value: Boolean) {
        obtainValue().setEnabled(value)
    }

    // Only values from 0 to 2 are accepted.
    fun setState(value: Int) {
        // Other values are dropped silently, so setState(3) keeps the previous state in place.
        if (value in 0..2) {
            quest = value
        }
    }

    /**
     * Writes only 0 or 1, never 2.
     */
    fun setActive(isActive: Boolean) = if (isActive) setState(1) else setState(0)

    fun getState(): Int = quest

    fun setName(value: String) {
        // Also sets AdConfig's userAgent, so the two change together.
        AdConfig.getInstance().userAgent = value
        name = value
    }

    fun applyName(value: String) {
        setName(value)
    }

    fun getName(): String = name

    fun getCurrentName(): String = getName()

    fun setNameMmkv(value: String) {
        nameMmkv = value
    }

    fun getNameMmkv(): String = nameMmkv

    fun getMessage(): String = message

    fun setMessage(value: String) {
        message = value
    }

    fun getType(): Int = type

    fun setType(value: Int) {
        type = value
    }

    fun getMethod(): Int = method

    fun setMethod(value: Int) {
        method = value
    }

    fun getRepeat(): Int = repeat

    fun setRepeat(value: Int) {
        repeat = value
    }

    fun setLabel(value: String) {
        label = value
    }

    fun getLabel(): String = label

    fun isDefaultSetting(): Boolean = defaultSetting

    fun setDefaultSetting(value: Boolean) {
        defaultSetting = value
    }

    fun getInfo(): AppInfoProvider = info

    fun setInfo(value: AppInfoProvider) {
        info = value
    }

    // Applies the expiry and persists it, never below zero.
    fun setExpiredTime(delayMs: Long) {
        // The in-memory value is stored as given, and only the persisted copy is clamped; for
        // example -5 stays in expiredTime but is saved as 0.
        setRedirect(delayMs)
        MmkvStore.getInstance().putLong(decodeText(byteArrayOf(), 57), delayMs.coerceAtLeast(0L))
    }

    fun getExpiredTime(): Long = expiredTime

    fun setRedirect(startAt: Long) {
        // The value goes into expiredTime, not into redirect, and it is logged only when positive.
        expiredTime = startAt
        if (startAt > 0) {
            ConfigValueHolder.log(
                decodeText(byteArrayOf(), 219),
                decodeText(byteArrayOf(), 234) + startAt + ""
            )
        }
    }

    fun getRedirect(): Long = redirect

    fun updateRedirect(value: Long) {
        redirect = value
    }

    // Compares the elapsed time with the expiry in minutes, or with 24 hours when no expiry above 1 is set.
    fun isWithinExpiry(): Boolean {
        val elapsed = TimeSyncStore.getClockDrift()
        // Values of 0 or 1, and any negative value, fall back to the 24-hour limit.
        val minutes = expiredTime.takeIf { it > 1L }
        // For example, expiredTime 30 gives a limit of 1,800,000 ms, and the fallback gives
        // 86,400,000 ms.
        val limit = if (minutes != null) TimeUnit.MINUTES.toMillis(minutes) else TimeUnit.HOURS.toMillis(24L)
        return elapsed < limit
    }

    @Deprecated("debugFlow")
    fun setFlowConsumer(consumer: Action2<Boolean>): Action2<Boolean>? {
        // The previous consumer is returned so that a caller can put it back.
        val old = flowConsumer
        flowConsumer = consumer
        return old
    }

    @Deprecated("debugFlow")
    fun getFlowConsumer(): Action2<Boolean>? = flowConsumer

    fun isEnabled(): Boolean = enabled

    fun setEnabledAndNotify(value: Boolean) {
        enabled = value
        // The field is set first, so the consumer and enabledFlow observers already see the new
        // value through isEnabled().
        flowConsumer?.accept(value)
        enabledFlow.push(value)
    }

    fun observeEnabled(): Flow<Boolean> = enabledFlow.flowView().asStateFlow()

    // Runs only once; restores a persisted expiry when none has been set yet.
    fun startSession(info: AppInfoProvider) {
        // hasResult becomes true once the push of true below lands, and that push comes before the
        // expiry restore, so a failed restore still counts the session as started.
        if (hasResult()) return
        ConfigValueHolder.logEvent(decodeText(byteArrayOf(), 230), decodeText(byteArrayOf(), 35))
        this.info = info
        SessionTimer.getInstance().ensureLatestSession()
        statusFlow.push(true)
        setEnabled(false)
        // An expiry set earlier takes priority, and a stored value is applied only when it is
        // positive.
        if (expiredTime == 0L) {
            try {
                val mmkvTime = MmkvStore.getInstance()
                    .getLong(NativeStringDecoder.decodeString(byteArrayOf(), 222), 0L)
                if (mmkvTime > 0) {
                    setRedirect(mmkvTime)
                }
            } catch (e: Exception) {
                ConfigValueHolder.logError(
                    decodeText(byteArrayOf(), 209),
                    NativeStringDecoder.decodeString(byteArrayOf(), 99),
                    e
                )
            }
        }
        ConfigValueHolder.logEvent(decodeText(byteArrayOf(), 194), decodeText(byteArrayOf(), 41))
    }

    val statusFlow = StateHolder<Boolean>()

    // Mirrors statusFlow; created on first access.
    val statusLiveData: LiveData<Boolean> by lazy {
        // Shows false until statusFlow delivers a value.
        MutableLiveData(false).also { mutable ->
            getScope().launch {
                // An exception during collection stays inside runCatching and does not reach the
                // scope, and the LiveData then stops updating.
                runCatching {
                    statusFlow.flowView().asStateFlow().collect { mutable.value = it }
                }
            }
        }
    }

    fun observeStatus(): Flow<Boolean> = statusFlow.flowView().asFlow()

    fun hasResult(): Boolean =
        statusFlow.latestResult()?.getOrNull()
            ?: false

    // Emits the first Boolean stored by signalReady().
    fun observeFirstStatus(): Flow<Boolean> = stateFlow.filter { it !is Unit }.take(1).map { it as Boolean }

    fun signalReady() {
        // A StateFlow ignores a value equal to the one it holds, so repeat calls change nothing,
        // and a later subscriber still gets true at once.
        stateFlow.value = true
    }

    fun logSources() {
        val verifiedSources = TaskRegistry.getInstance().getItems()
        ConfigValueHolder.log(
            NativeStringDecoder.decodeString(byteArrayOf(), 108),
            NativeStringDecoder.decodeString(byteArrayOf(), 154)
        )
        // Entries are logged one per line between a header line and a footer line.
        for (item in verifiedSources) {
            val key = item.key
            val platform = item.value
            // Each line has the form '[', key, a fixed string, platform, ')'.
            ConfigValueHolder.log(
                decodeText(byteArrayOf(), 42),
                TextHelper.appendStringCharToString(
                    TextHelper.newBuilderWithChar('[').append(key)
                        .append(NativeStringDecoder.decodeString(byteArrayOf(), 180)),
                    platform, ')'
                )
            )
        }
        ConfigValueHolder.log(
            NativeStringDecoder.decodeString(byteArrayOf(), 83),
            decodeText(byteArrayOf(), 96)
        )
    }
}
