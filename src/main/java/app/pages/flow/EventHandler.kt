/*
 * Loads an ad configuration, holds it in memory and serves parts of it to flow consumers.
 * loadConfig first tries the cached JSON from RidStorage and calls the remote endpoint only when
 * nothing usable is in memory or needsRefresh says so. fetchRemoteConfig stores the response in
 * stateHolder, then persists it in the background. An integer state flow (0 idle, 1 loading, 2
 * loaded, 3 failed) is shared by the loaders, checkState and the repository's awaitConfig, so that
 * concurrent callers wait on an in-flight load instead of starting another. AdViewHolder re-runs
 * checkState on a fixed interval.
 */
package app.pages.flow

import ad.space.AdException
import ad.space.TypeResolver
import ad.space.model.AdSpaceInfo
import ads.config.core.AppListStore
import android.os.Build
import android.os.Handler
import app.coroutines.CoroutineErrors
import app.coroutines.FlowCatcher
import app.coroutines.StateHolder
import app.log.LogConfig
import app.logging2.AdLogger
import app.net.impl.RetrofitFactory
import app.router.startup.util.Clock
import app.sequence.store.AppBootstrap
import app.sequence.store.ThreadProvider
import app.storage.KvStore2
import app.storage.MmkvStore
import app.time.sync.DayTimeUtils
import app.time.sync.TimeSyncStore
import app.util.crypto.TextDecoder
import com.x.q.NativeStringDecoder
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import com.google.gson.annotations.SerializedName as oO00oOo0
import java.util.function.Supplier as ooOoOooo
import retrofit2.http.Body
import retrofit2.http.POST

class EventHandler(private val enabledProvider: ooOoOooo<Boolean>?) {

    /**
     * Built lazily on the first api() call; the base URL is a decoded prefix, the app name and a
     * trailing slash, which Retrofit requires for a base URL.
     */
    private val apiDelegate: Lazy<RidApi> = lazy {
        val string = NativeStringDecoder.decode(byteArrayOf(), 184)
        val s1 = string + AppListStore.instance.getName() + "/";

            RetrofitFactory.createServiceWithBuilder(
             s1,
            RidApi::class.java,
            RetrofitFactory.createConverterConfigurer(200)
        )
    }
    private val logger: AdLogger =
        LogConfig.createLogger(NativeStringDecoder.decode(byteArrayOf(), 149))

    /**
     * Holds the parsed response in memory; currentConfig reads it back.
     */
    private val stateHolder: StateHolder<ConfigResponse> = StateHolder()
    private val storage: RidStorage = RidStorage()
    /**
     * Inner-class instance, so its flows read this handler's state and stateHolder directly.
     */
    val repository : FlowRepository = ApiClientFactory()
    private val refreshTask: AdViewHolder = AdViewHolder(this)

    // 0 = idle, 1 = loading, 2 = loaded, 3 = failed
    private val state = MutableStateFlow(0)


    /**
     * Must match what buildRequest stores as the request's cachedJson, because needsRefresh
     * compares it with the saved hash.
     */
    private fun currentKey(): String {
        return AppListStore.instance.getInfo().appId + "," +
                (if (isSameDay()) TextDecoder.decode(byteArrayOf(), 43) else TextDecoder.decode(byteArrayOf(), 184))
    }

    /**
     * The cachedJson set here is not sent (the field is transient) and is saved as the hash after
     * a successful fetch.
     */
    private fun buildRequest(): RidConfig {
        val appId = AppListStore.instance.getInfo().appId
        val suffix = if (isSameDay()) TextDecoder.decode(byteArrayOf(), 152) else TextDecoder.decode(byteArrayOf(), 210)
        val string = appId + "," + suffix
        val channel = AppListStore.instance.getInfo().channel
        val brand = Build.BRAND.lowercase()
        val rIDConfig = RidConfig()
        rIDConfig.setAppId(appId.toIntOrNull() ?: 0)
        rIDConfig.setRules(listOf<RidConfig.Rule>())
        rIDConfig.setCachedJson(string) //缓存字符串
        return rIDConfig
    }

    private fun api(): RidApi {
        return apiDelegate.value
    }

    /**
     * Sets state to 3 and returns when disabled or when the call fails. Otherwise it ends at state
     * 2.
     */
    private suspend fun fetchRemoteConfig() {
        state.value = 1
        if (!isEnabled()) {
            state.value = 3
            val tag = TextDecoder.decode(byteArrayOf(), 6)
            val msg = TextDecoder.decode(byteArrayOf(), 62)
            logger.warn(tag, msg)
            return
        }

        val request = buildRequest()
        // The network call runs on IO and only the first emitted response is used; any thrown
        // error is caught into the Result.
        val result = withContext(Dispatchers.IO) {
            runCatching { api().fetchConfig(request).first() }
        }
        if (result.isFailure) {
            state.value = 3
            val c = NativeStringDecoder.decode(byteArrayOf(), 152)
            val s = NativeStringDecoder.decode(byteArrayOf(), 113)
            logger.error(c, s, result.exceptionOrNull())
            return
        }
        val response = result.getOrThrow()

        // Empty platforms or spaces are only logged; the response is still stored and marked
        // loaded.
        if (response.platforms.isEmpty()) {
            logger.warn(
                TextDecoder.decode(byteArrayOf(), 32),
                NativeStringDecoder.decode(byteArrayOf(), 78)
            )
        }

        if (response.spaces.isEmpty()) {
            logger.warn(
                TextDecoder.decode(byteArrayOf(), 126),
                TextDecoder.decode(byteArrayOf(), 137)
            )
        }
        // The in-memory config and state 2 are set before persistence, so waiting collectors
        // resume without waiting for the disk writes below.
        stateHolder.set(response)
        state.value = 2
        // Persisting in the background writes the JSON (plus its save time), the request key as
        // hash, and the version; needsRefresh and the refresh timer later read these.
        AppBootstrap.getScope().launch(Dispatchers.Default) {
            val hash = request.getCachedJson()
            val gsonJson = AppBootstrap.current.gsonProvider.gson.toJson(response)
            storage.saveConfig(gsonJson)
            storage.saveHash(hash)
            storage.saveVersion(response.modifyVersion)
        }
    }

    /**
     * Marks loading, adopts cached JSON only when nothing is in memory yet, then fetches if still
     * nothing is loaded or the cache is stale.
     */
    suspend fun loadConfig() {
        state.value = 1

        val cachedJson = storage.getConfig()
        // getConfig defaults to "", so the empty check covers both a missing and a blank entry.
        if (currentConfig() == null && !cachedJson.isNullOrEmpty()) {

            // A parse error is swallowed by runCatching and simply leaves currentConfig() null,
            // which forces a fetch below.
            runCatching {
                AppBootstrap.current.gsonProvider.gson
                    .fromJson(cachedJson, ConfigResponse::class.java)
            }.onSuccess { cached ->
                if (cached.platforms.isNotEmpty() &&
                    cached.spaces.isNotEmpty()) {
                    logger.info(
                        NativeStringDecoder.decode(byteArrayOf(), 25),
                        NativeStringDecoder.decode(byteArrayOf(), 111),
                    )
                    stateHolder.set(cached)
                    state.value = 2
                } else {
                    logger.warn(
                        NativeStringDecoder.decode(byteArrayOf(), 145),
                        NativeStringDecoder.decode(byteArrayOf(), 223),
                    )
                }
            }
        }


        val o = currentConfig()
        // Even after adopting the cache (state 2), a stale cache triggers a fetch, which moves
        // state back to 1.
        val shouldFetch = o == null || needsRefresh()

        if (shouldFetch) {
            fetchRemoteConfig()
        } else {
            state.value = 2
        }
    }

    /**
     * A non-positive offset counts as the same day; otherwise the first value of checkSameDay's
     * pair decides.
     */
    fun isSameDay(): Boolean {
        val offset = TimeSyncStore.resolveOffset()

        return if (offset <= 0) true else DayTimeUtils.checkSameDay(offset).first
    }

    /**
     * Returns null both when nothing was stored and when the stored Result is a failure.
     */
    fun currentConfig(): ConfigResponse? {
        val cached: Result<ConfigResponse>? = stateHolder.get()
        if (cached != null) {
            return cached.getOrNull()
        }
        return null
    }

    fun clearCache() {
        storage.clear()
    }

    fun storedVersion(): Int {
        return storage.getVersion()
    }

    fun scheduleRefresh() {
        refreshTask.schedule()
    }

    /**
     * True when any holds: 24 hours have passed since the last save, the saved hash differs from
     * the current key, or no config JSON is saved. For example, a save 25 hours ago gives true
     * even when the hash matches.
     */
    fun needsRefresh(): Boolean {
        val savedHash = storage.getHash()
        val cacheKey  = currentKey()
        val cacheStr = storage.getConfig()
        val savedTime = storage.getSavedTime()
        val elapsed = Clock.INSTANCE.elapsedSince(savedTime)
        return elapsed >= REFRESH_INTERVAL_MS || savedHash != cacheKey || cacheStr.isNullOrEmpty()
    }

    /**
     * A null provider means enabled.
     */
    fun isEnabled() : Boolean {
        return enabledProvider?.get() ?: true
    }

    /**
     * Never starts a second fetch while state is 1. With canCancel false it fetches only when
     * needsRefresh is true; with canCancel true it fetches whenever not loading.
     */
    fun checkState(canCancel: Boolean) {
        AppBootstrap.getScope().launch(Dispatchers.Default) {
            val current = state.value
            if (current == 1) {
                return@launch
            }

            if (!canCancel && !needsRefresh()) {
                logger.info(
                    TextDecoder.decode(byteArrayOf(), 58),
                    NativeStringDecoder.decode(byteArrayOf(), 168)
                )
                return@launch
            }

            logger.info(
                NativeStringDecoder.decode(byteArrayOf(), 233),
                TextDecoder.decode(byteArrayOf(), 121)
            )
            fetchRemoteConfig()
        }
    }

    companion object {
        private val REFRESH_INTERVAL_MS = TimeUnit.HOURS.toMillis(24L)
    }

    /**
     * Runnable that re-checks the config on a handler thread every interval[0] milliseconds.
     */
    class AdViewHolder(val owner: EventHandler) : Runnable {

        private val interval = longArrayOf(300000L)
        private val handler: Handler = ThreadProvider.newHandler()

        /**
         * The first delay is the interval minus the time since the last save, floored at 1500 ms.
         * With interval 300000 and elapsedSince returning 100000, the delay is 200000; with 400000
         * the difference is negative, so 1500 is used.
         */
        fun schedule() {
            val savedTime = owner.storage.getSavedTime()
            val elapsed = Clock.INSTANCE.elapsedSince(savedTime)
            val max = (interval[0] - elapsed).coerceAtLeast(1500L)
            handler.postDelayed(this, max)

        }

        fun cancel() {
            handler.removeCallbacks(this)
        }

        /**
         * Removing pending callbacks before reposting keeps at most one pending run of this
         * Runnable on the handler.
         */
        override fun run() {
            cancel()
            owner.checkState(false)
            val l = interval[0]
            handler.postDelayed(this, l)
        }

    }

    /**
     * Serves the loaded config to callers, first ensuring a load has finished or been attempted.
     */
    inner class ApiClientFactory() : FlowRepository, StringMapper {

        /**
         * State 2 returns at once. State 1 collects the state flow until CancelIfStaleCollector
         * throws on a value above 1. States 0 and 3 start loadConfig in this coroutine.
         */
        private suspend fun awaitConfig() {
            val current = state.value
            if (current == 2) {
                return
            }
            if (current != 0 && current != 3) {
                // Loading is in progress: wait until the state moves past loading
                FlowCatcher.collectCatching(state, CoroutineErrors.cancellationLogger, CancelIfStaleCollector)
                return
            }
            loadConfig()
        }

        /**
         * Returns "" when there is no config or no space with this id; otherwise the normalized ad
         * type of the first matching space.
         */
        override fun map(mmkvKey: String): String {
            val config = currentConfig()
            return if (config == null) {
                ""
            } else {
                val space = config.spaces.firstOrNull { v -> v.spaceId == mmkvKey}
                if (space == null) "" else TypeResolver.normalizeType(space.adType)
            }
        }

        /**
         * Emits the platforms as a new list, or an empty list after logging when no config could
         * be loaded.
         */
        override fun loadSlots(request: FlowRequest): Flow<List<AppConfig>> {
            return flow {
                awaitConfig()
                val requestVersion = currentConfig()
                if (requestVersion == null) {
                    val c = NativeStringDecoder.decode(byteArrayOf(), 99)
                    val localConfig = TextDecoder.decode(byteArrayOf(), 200)
                    logger.warn(c, localConfig)
                    emit(emptyList())
                    return@flow
                }
                emit(requestVersion.platforms.toList())
            }
        }

        /**
         * Any collection of this flow fails with a RuntimeException.
         */
        override fun loadRaw(request: FlowRequest): Flow<Any> {
            return flow<Any> {
                throw RuntimeException(TextDecoder.decode(byteArrayOf(), 155))
            }
        }

        /**
         * Emits the space whose id matches the request, filling defaults on its ads before
         * emitting; runs on Dispatchers.Default.
         */
        override fun loadSpace(request: FlowRequest): Flow<AdSpaceInfo> {
            return flow {
                awaitConfig()
                val o = currentConfig()
                if (o== null) {
                    val c = TextDecoder.decode(byteArrayOf(), 61)
                    val localConfig = TextDecoder.decode(byteArrayOf(), 79)
                    logger.warn(c, localConfig)
                    // No config after awaitConfig ends the flow with IllegalStateException.
                    throw IllegalStateException(NativeStringDecoder.decode(byteArrayOf(), 120))
                }
                val id = request.spaceId
                val list = o.spaces
                // An unknown space id fails with AdException code 404, with the id in the message.
                val ads = list.firstOrNull { v -> v.spaceId == id} ?: let { _ ->
                        throw AdException(404, TextDecoder.decode(byteArrayOf(), 176) + id + "]")
                }

                val ads2 = ads.ads

                if (ads2 != null) {
                    for (item in ads2) {
                        // Ads without their own type inherit the space's adType.
                        if (item.adType.isNullOrEmpty()) {
                            item.adType = ads.adType
                        }

                        // Each of the three lists (prices, biddings, bottoms) gets its own default
                        // biddingType for entries that lack one; a null list is skipped.
                        val priceLists = item.requestId
                        if (priceLists != null) {

                            priceLists.prices?.apply {
                                for (bottom in this) {
                                    if (bottom.biddingType.isNullOrEmpty()) {
                                        bottom.biddingType = NativeStringDecoder.decode(byteArrayOf(), 85)
                                    }
                                }
                            }
                            priceLists.biddings?.apply {
                                for (bottom in this) {
                                    if (bottom.biddingType.isNullOrEmpty()) {
                                        bottom.biddingType = NativeStringDecoder.decode(byteArrayOf(), 22)
                                    }
                                }
                            }
                            priceLists.bottoms?.apply {
                                for (bottom in this) {
                                    if (bottom.biddingType.isNullOrEmpty()) {
                                        bottom.biddingType = TextDecoder.decode(byteArrayOf(), 90)
                                    }
                                }
                            }
                        }
                    }
                }
                emit(ads)
            }.flowOn(Dispatchers.Default)
        }
    }

    interface RidApi {
        /**
         * POST with RidConfig as the JSON body; the result is a Flow, of which fetchRemoteConfig
         * takes the first item.
         */
        @POST("api/client/ad-rid/config")
        fun fetchConfig(@Body config: RidConfig): Flow<ConfigResponse>
    }

    /**
     * Key-value persistence for the config JSON, its save time, hash and version in one MMKV
     * section.
     */
    class RidStorage {
        private val store: KvStore2 = MmkvStore.getInstance().section(TextDecoder.decode(byteArrayOf(), 45))

        fun saveVersion(version: Int) {
            store.putInt(NativeStringDecoder.decode(byteArrayOf(), 178), version)
        }

        fun saveHash(cacheKey: String) {
            store.putString(TextDecoder.decode(byteArrayOf(), 226), cacheKey)
        }

        fun getVersion(): Int {
            return store.getInt(TextDecoder.decode(byteArrayOf(), 44), 0)
        }

        fun getConfig(): String? {
            // Defaults to "", so callers treat "" the same as absent.
            return store.getString(TextDecoder.decode(byteArrayOf(), 187), "")
        }

        fun getSavedTime(): Long {
            return store.getLong(TextDecoder.decode(byteArrayOf(), 183), 0L)
        }

        /**
         * Records the current time with the JSON; needsRefresh and AdViewHolder.schedule measure
         * elapsed time from it.
         */
        fun saveConfig(json: String) {
            store.putString(TextDecoder.decode(byteArrayOf(), 128), json)
            store.putLong(NativeStringDecoder.decode(byteArrayOf(), 24), System.currentTimeMillis())
        }

        fun getHash(): String? {
            return store.getString(NativeStringDecoder.decode(byteArrayOf(), 167), "")
        }

        /**
         * Writes 0L under a single long key; the other stored entries are not touched here.
         */
        fun clear() {
            store.putLong(NativeStringDecoder.decode(byteArrayOf(), 255), 0L)
        }
    }

    class RidConfig {

        @oO00oOo0("app_id")
        private var appId: Int = 0

        @oO00oOo0("rules") private var rules : List<Rule> = emptyList()

        @Transient
        private var cachedJson: String = ""

        fun setCachedJson(cachedJson: String) {
            this.cachedJson = cachedJson
        }

        fun getRules(): List<Rule> {
            return this.rules
        }

        fun getCachedJson(): String {
            return this.cachedJson
        }

        /**
         * A key and target pair serialized as "key" and "target"; target can be changed after
         * creation.
         */
        class Rule(@oO00oOo0("key") private val key: String,
                   @oO00oOo0("target") private var target: String) {

            fun getTarget(): String {
                return this.target
            }

            fun setTarget(target: String) {
                this.target = target
            }

            fun getKey(): String {
                return this.key
            }
        }

        fun setAppId(appId: Int) {
            this.appId = appId
        }

        fun setRules(rules: List<Rule>) {
            this.rules = rules
        }

        fun getAppId(): Int {
            return this.appId
        }

        override fun toString(): String {
            return this.cachedJson
        }
    }
}
