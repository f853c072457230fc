/*
 * Holds process-wide state: one host config that can be set only once, a lazily created main
 * coroutine scope, a started handler thread and a time-seeded random source. Reading current or
 * context throws until trySetCurrent has stored a config. The startup routine runs when an
 * observed LiveData turns true through Transaction2, or when the session manager's visibility flow
 * emits true. setEnabled reloads either the ad holder or the fallback source, depending on login
 * state.
 */
package app.sequence.store

import android.content.Context
import android.os.HandlerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import ads.config.core.AdConfig
import ads.config.core.ScopeHolder
import ads.config.core.SessionManager2
import app.sdk.core.config.host.HostConfig
import app.coroutines.FlowCatcher
import app.router.startup.StartupRunner
import app.platform.monitor.SyncManager
import app.pages.flow.PageRepository
import app.pages.flow.AdViewHolder
import app.rules.parse.ReportFactory
import app.chain.resolver.ResultMapper
import app.ads.loader.store.AnalyticsTracker
import app.util.crypto.text.decodeText
import com.x.q.NativeStringDecoder
import java.util.concurrent.atomic.AtomicReference
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Process-wide holder of the current host config, the shared coroutine scope,
 * a started handler thread and a time-seeded random source.
 */
object AppBootstrap : ScopeHolder {

    @get:JvmName("mainScope")
    val scope: CoroutineScope by lazy { MainScope() }

    override fun getScope(): CoroutineScope = scope

    private val threadLazy = lazy {
        HandlerThread(decodeText(byteArrayOf(), 22))
            .also { it.start() }
    }
    val thread: HandlerThread get() = threadLazy.value

    private val randomLazy = lazy { Random(System.currentTimeMillis()) }
    val random: Random get() = randomLazy.value

    /**
     * The result lies in [min, max): min 3, max 7 gives nextInt(4) in 0..3 plus 3, so 3..6. max
     * must exceed min, or nextInt throws.
     */
    fun randomInt(min: Int, max: Int): Int = random.nextInt(max - min) + min

    /**
     * The result lies in [min, max), because nextFloat is in [0, 1) and is scaled by the span.
     */
    fun randomFloat(min: Float, max: Float): Float = random.nextFloat() * (max - min) + min

    /**
     * When logged out, returns the cache size rather than a port; when logged in, a version of 0
     * or below gives 9090.
     */
    fun getPort(): Int {
        if (!PageRepository.isLoggedIn) {
            return PageRepository.getCacheSize()
        }
        val version = PageRepository.version
        return if (version <= 0) 9090 else version
    }

    val context: Context
        get() = current.context

    private val currentHolder = AtomicReference<HostConfig>()

    val current: HostConfig
        get() = currentHolder.get() 
            ?: throw IllegalStateException(NativeStringDecoder.decodeString(byteArrayOf(), 17)) 

    /**
     * Only the first call stores its config and returns true; later calls return false and keep
     * the existing value.
     */
    fun trySetCurrent(config: HostConfig): Boolean =
        currentHolder.compareAndSet(null, config)

    fun createMonitor(): SessionTask = SessionTask(IdSequence.nextHighId())

    private fun start() {
        AnalyticsTracker.initialize()
        onInit()
        
        AdConfig.instance.addInterceptor(ReportFactory())
        AdConfig.instance.addListener(ResultMapper())

        PageRepository.fallbackSource.scheduleRefresh()
        StartupRunner.run()

        // Sources are logged only when the session manager reports itself enabled.
        if (SessionManager2.instance.isEnabled()) {
            SessionManager2.instance.logSources()
        }
    }

    override fun setEnabled(enable: Boolean) {
        scope.launch {
            if (PageRepository.isLoggedIn) {
                AdViewHolder.inst.reload(enable)
            } else {
                PageRepository.fallbackSource.checkState(enable)
            }
            // Waits 1.5 seconds after the reload or state check before forcing the sync refresh.
            delay(1500)
            SyncManager.refresh(true)
        }
    }

    class Transaction2(private val liveData: LiveData<Boolean>?) : Observer<Boolean> {
        /**
         * A true value detaches this observer before starting, so one registration triggers at
         * most one start; false is ignored.
         */
        override fun onChanged(value: Boolean) {
            if (value == true) {
                liveData?.removeObserver(this)
                start()
            }
        }
    }

    private object FlagEmitCollector : FlowCollector<Boolean> {
        /**
         * Each emission builds an observer with no LiveData, so nothing is removed and every true
         * emission calls start again.
         */
        override suspend fun emit(value: Boolean) {
            Transaction2(null).onChanged(value) 
        }
    }

    fun observeFlags() {
        scope.launch {
            val flow: Flow<Boolean> = SessionManager2.instance.observeVisibility()

            FlowCatcher.collectCatching(flow, collector = FlagEmitCollector)
        }
    }

    private fun onInit() {
    }
}
