package app.logging.flow

import app.logging3.GsonHolder
import app.main.dispatch.codec.TokenPosition
import app.net.impl.NetworkConfig
import app.prefs3.SettingsStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import okhttp3.OkHttpClient
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * Holds the server's token positions, one a key, and hands each key's position on as a flow.
 * The positions are restored from [SettingsStore] at start, fetched through [ApiService] from the address
 * set in [NetworkConfig.baseUrl], and saved again after each fetch.
 */
object ApiClient {

    val instance: ApiClient get() = this

    val httpClient: OkHttpClient by lazy { HttpClientFactory() }

    val baseUrl: String get() = NetworkConfig.instance.baseUrl

    private val service: ApiService by lazy { RetrofitServiceFactory() }

    private val scope = CoroutineScope(SupervisorJob() + DispatcherHolder.dispatcher)

    private val positions = MutableStateFlow<Map<String, TokenPosition>>(emptyMap())

    private val syncRequests = Channel<Unit>(Channel.CONFLATED)

    private val syncLock = Mutex()

    /** The pending retry of a failed forced sync, if any. */
    var currentJob: Job? = null

    init {
        scope.launch { channelDrainer(syncRequests) }
        scope.launch { refreshJob() }
    }

    fun tokenFlow(key: String): Flow<TokenPosition> {
        return positions
            .map { it[key] ?: TokenPosition.unset(key) }
            .distinctUntilChanged()
            .onStart { syncRequests.trySend(Unit) }
    }

    suspend fun refreshTokens() {
        runCatching {
            SettingsStore.instance.getString()?.let { json ->
                GsonHolder.gson.fromJson<List<TokenPosition>>(json, ListTypeReference().type)
            }
        }.getOrNull()?.let { saved -> positions.value = saved.associateBy { it.key } + positions.value }
        syncAll(true)
    }

    /** Fetches every position; a forced sync waits for one in flight, another one is dropped. */
    suspend fun syncAll(force: Boolean) {
        if (force) syncLock.lock() else if (!syncLock.tryLock()) return
        try {
            val fetched = service.positions(baseUrl).first()
            positions.value = positions.value + fetched.associateBy { it.key }
            val list = positions.value.values.toList()
            scope.launch { listCacheWriter(list) }
        } catch (e: Throwable) {
            LogDelegate.warn(LogDelegate::class.java.simpleName, e.toString(), e)
            if (force && currentJob == null) {
                currentJob = scope.launch { delayedSyncJob(this) }
            }
        } finally {
            syncLock.unlock()
        }
    }

    interface ApiService {
        @GET
        fun positions(@Url url: String): Flow<List<TokenPosition>>
    }
}
