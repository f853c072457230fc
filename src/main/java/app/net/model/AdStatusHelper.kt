/*
 * Keeps one process-wide session object that stores retry settings plus user, app, device and
 * token values, owns the analytics objects and starts the session. The uploader feeds the tracker,
 * and the page loader and data provider share one cache holder with it. startSession stores a
 * first-start time, warms the cache, registers network callbacks, switches the state flow from
 * Unit to true and then starts a refresh. init bumps a stored counter on its own flag, separate
 * from startSession. Callbacks and observers sit in copy-on-write lists, so they can be iterated
 * while other threads add or remove entries.
 */
package app.net.model

import android.app.Application
import android.content.Context
import app.analytics.CacheHolder
import app.analytics.DataProvider
import app.analytics.EventTracker
import app.analytics.EventUploader
import app.analytics.LoggerHolder
import app.analytics.PageLoader
import app.coroutines.AtomicFlag
import app.coroutines.FlowCatcher
import app.data.local.PreferenceStore
import app.log.api.LogDispatcher
import app.logging2.AdLogger
import app.network.info.NetworkUtils
import app.text.builder.TextHelper
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The constructor is private, so the companion's lazy holder creates the only instance.
 */
class SessionManager private constructor() {

    /**
     * startSession sets this only while it is still null, but init overwrites it; the context
     * getter throws until one of them has run.
     */
    private var appContext: Context? = null
    private var isInitialized: Boolean = false

    /**
     * ioScope comes from this store, while the scope below runs the startSession and refresh work
     * on Dispatchers.IO.
     */
    val sessionStore: BackgroundScheduler = BackgroundScheduler()
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    private var settings: RetryConfig = RetryConfig()

    private var userInfo: FeatureFlag = FeatureFlag("", false)
    var appInfo: Account2 = Account2("", "", "")
    var deviceInfo: Endpoint = Endpoint("", "", "", "", "")
    private var tokenInfo: NamedValue = NamedValue("", "")

    /**
     * Only isTracking reads this; isEnabled reads the state flow instead.
     */
    private var enabled: Boolean = true

    /**
     * These fields must stay in this order, because each constructor takes fields declared above
     * it.
     */
    private val flowEngine: EventUploader = EventUploader()
    private val requestor: EventTracker = EventTracker(flowEngine)
    private val cacheHolder: CacheHolder = CacheHolder()
    private val timer: LoggerHolder = LoggerHolder()
    private val pageLoader: PageLoader = PageLoader(requestor, cacheHolder)
    private val dataProvider: DataProvider = DataProvider(cacheHolder)

    /**
     * init checks featureFlag and startSession checks initFlag, so each guard is consumed
     * separately.
     */
    private val featureFlag: AtomicFlag = AtomicFlag()
    private val initFlag: AtomicFlag = AtomicFlag()

    // Holds Unit until the session has started, then a Boolean
    private val stateFlow: MutableStateFlow<Any> = MutableStateFlow(Unit)

    val callbacks: CopyOnWriteArrayList<EventSink> = CopyOnWriteArrayList()
    private val observers: CopyOnWriteArrayList<Router2> = CopyOnWriteArrayList()

    fun enable(enable: Boolean): SessionManager {
        enabled = enable
        return this
    }

    val ioScope: CoroutineScope get() = sessionStore.scope
    fun getScope(): CoroutineScope = scope
    fun getUserInfo(): FeatureFlag = userInfo

    fun setTokenInfo(tokenInfo: NamedValue): SessionManager {
        this.tokenInfo = tokenInfo.copy()
        return this
    }

    fun addObserver(router: Router2) {
        // addIfAbsent keeps the same router from being notified twice.
        observers.addIfAbsent(router)
    }

    /**
     * This adds the listener to LogDispatcher and returns that call's result; isSupported below
     * removes it.
     */
    fun isAllowed(listener: Logger2): Boolean {
        return LogDispatcher.instance.addListener(listener)
    }

    /**
     * Dropping the initial Unit means collectors receive nothing until startSession emits true.
     */
    fun observeEnabled(): Flow<Boolean> {
        return stateFlow
            .filter { it !is Unit }
            .map { it as Boolean }
    }
    fun getObservers(): MutableList<Router2> = observers

    fun isSupported(listener: Logger2): Boolean {
        return LogDispatcher.instance.removeListener(listener)
    }

    fun setSettings(settings: RetryConfig) {
        this.settings = settings
    }

    fun removeObserver(router: Router2) {
        observers.remove(router)
    }
    fun setInitialized(init: Boolean) {
        isInitialized = init
    }
    fun isInitialized(): Boolean = isInitialized

    /**
     * Before the session starts the value is Unit, the safe cast yields null, and this returns
     * false.
     */
    fun isEnabled(): Boolean = (stateFlow.value as? Boolean) ?: false

    fun setToken(info: NamedValue) {
        tokenInfo = info
    }

    fun reload() {
        flowEngine.applyResult(null, true)
    }

    fun startSession(context: Context) {
        // Once the flag is set, every later call returns here without doing any work.
        if (!initFlag.trySet()) {
            return
        }
        if (appContext == null) {
            appContext = context.applicationContext
        }
        scope.launch {
            logger.debug(decodeText(byteArrayOf(), 168), NativeStringDecoder.decode(byteArrayOf(), 119))
            val prefs = PreferenceStore.instance
            val lastTime = prefs.getLongValue()

            // Values under 1000 are treated as unset, so the default 0 is replaced with the
            // current time, while any real timestamp is kept.
            if (lastTime < 1000L) {
                prefs.setLongValue(System.currentTimeMillis())
            }
            cacheHolder.warmUp()
            // This uses the context passed in, not the stored application context.
            NetworkUtils.instance.registerNetworkCallback(context)
            logger.debug(decodeText(byteArrayOf(), 82), NativeStringDecoder.decode(byteArrayOf(), 209))
            // tryEmit on a MutableStateFlow always succeeds, so isEnabled reports true from here
            // on.
            stateFlow.tryEmit(true)
            launchRefresh()
        }
    }

    fun updateSettings(config: RetryConfig): SessionManager {
        // A copy is stored, so later changes to the caller's object do not affect these settings.
        settings = config.copy()
        if (settings.isActive) {
            logger.info(decodeText(byteArrayOf(), 24), NativeStringDecoder.decode(byteArrayOf(), 6))
        }
        return this
    }

    private fun launchRefresh() {
        scope.launch {
            val flow = cacheHolder.observe(false)
            // StateCollector throws values away and errors go to pageLoader.onError; load runs
            // only after collectCatching returns.
            FlowCatcher.collectCatching(flow, { pageLoader.onError() }, StateCollector)
            pageLoader.load()
        }
    }

    fun isTracking(): Boolean {
        return enabled
    }

    fun withUserInfo(value: FeatureFlag): SessionManager {
        userInfo = value.copy()
        return this
    }

    fun reset(): SessionManager {
        dataProvider.clear()
        pageLoader.load()
        return this
    }

    fun setUserInfo(info: FeatureFlag) {
        userInfo = info
    }

    fun configure(info: Account2, device: Endpoint): SessionManager {
        appInfo = info.copy()
        deviceInfo = device.copy()
        return this
    }

    fun getTokenInfo(): NamedValue {
        return tokenInfo
    }

    fun addCallback(callback: EventSink) {
        callbacks.addIfAbsent(callback)
    }

    fun removeCallback(callback: EventSink) {
        callbacks.remove(callback)
    }

    fun trackEvent(screenName: String, eventName: String, props: Map<String, Any>?) {
        // An empty screen name logs a warning and drops the event without tracking it.
        if (screenName.isEmpty()) {
            logger.warn(decodeText(byteArrayOf(), 251), NativeStringDecoder.decode(byteArrayOf(), 22))
            return
        }
        // Each event carries the current cache count and the timer's version.
        requestor.track(screenName, eventName, props, cacheHolder.getCount(), timer.version)
    }

    fun init(context: Context) {
        if (!featureFlag.trySet()) {
            return
        }
        // Holding the application context avoids keeping a short-lived context such as an
        // Activity.
        appContext = if (context is Application) context else context.applicationContext
        val prefs = PreferenceStore.instance
        // Counter starts at 100 and grows by one on each init
        val stored = prefs.getIntValue()
        // Negative values also restart at 100, and a stored 105 becomes 106.
        val current = if (stored <= 0) 100 else stored + 1
        prefs.setIntValue(current)
        val tag = decodeText(byteArrayOf(), 245)
        val builder = StringBuilder()
        logger.debug(tag, TextHelper.appendDecoded(byteArrayOf(), 198, builder, current))
    }
    fun getSettings(): RetryConfig = settings

    fun flush() {
        requestor.flushNow()
    }

    val logger: AdLogger get() = TokenStore

    /**
     * This throws IllegalStateException until init or startSession has stored a context.
     */
    val context: Context get() = checkNotNull(appContext)

    companion object {
        // by lazy is synchronized by default, so threads racing on first access still share one
        // instance.
        private val holder: SessionManager by lazy { SessionManager() }

        val instance: SessionManager
            // JvmName lets Java callers write instance() instead of getInstance-style accessor
            // names.
            @JvmName("instance") get() = holder

        @JvmStatic
        fun getInstance(): SessionManager = holder
    }

    /**
     * This collector ignores every value; it exists only so the cache flow is consumed.
     */
    private object StateCollector : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {}
    }
}
