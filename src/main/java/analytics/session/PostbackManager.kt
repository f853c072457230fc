/*
 * Keeps the ad event strategies fetched from the attribution server and posts each event back
 * once. sendPending fills the shared StateHolder from a copy persisted within the last 24 hours or
 * from the strategy endpoint, whose result EventCollector publishes and persists. enqueueEntries
 * runs doSendEvent for each slot and tag, reading and updating per-event records in
 * PostbackRecordStore. Fetches and reports run on the IO scope, each kind under its own mutex.
 * Failed reports arm RetryScheduler, successes cancel it, and PeriodicTrigger repeats sendPending
 * on the main looper every 30 minutes.
 */
package analytics.session

import android.os.Handler
import android.os.Looper
import app.ads.config.cell.AdSlot2 as AdStrategy2
import app.cell.model.AdEventData
import app.cell.model.CellMapper
import app.config.session.EventHub as Analytics
import app.coroutines.StateHolder
import app.coroutines.FlowCatcher
import app.http.range.handler.ItemAdapter as BoundQuery
import app.json.reflect.TypeReference
import app.net.impl.RetrofitFactory
import app.net.json.ApiResponse
import app.net.json.ApiResponseException
import app.stats.counter.DatabaseModule
import app.storage.StateStore
import app.storage.disk.DiskStore
import app.threshold.config.StrategyConfig
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs

/**
 * 广告事件上报管理器（单例）
 *
 * 核心职责：
 * 1. 管理策略下发后的广告事件（[AdStrategy2]）缓存，24h 过期。
 * 2. 判断事件是否已上报（基于本地记录状态，10=已上报 / 0=未上报）。
 * 3. 执行事件上报（Retrofit + Flow 链式调用），维护已上报事件计数。
 * 4. 管理失败重试调度。
 */
object PostbackManager {

    /**
     * Record status for a successfully posted event; isEventSent and doSendEvent skip any record
     * in this state.
     */
    private const val STATUS_SENT = 10
    /**
     * Written back after a failed post so the event is tried again on a later call.
     */
    private const val STATUS_PENDING = 0

    /**
     * 24 hours, 86,400,000 ms; a persisted strategy older than this is ignored by
     * loadEventsWithTtlCheck.
     */
    private val strategyTtlMillis = TimeUnit.HOURS.toMillis(24L)

    /**
     * Every coroutine here is launched in this scope, which is never cancelled, so launches
     * outlive their callers.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Built on first use, so the base URL is read from SessionManager2 once and later changes are
     * not picked up.
     */
    private val apiLazy: AttributionApi by lazy {
        RetrofitFactory.createServiceWithBuilder(
            SessionManager2.getInstance().getBaseUrl(),
            AttributionApi::class.java,
            RetrofitFactory.createConverterConfigurer(200),
        )
    }

    /**
     * Written by sendPending from cache and by EventCollector from the network; read by getEvents
     * and observeEvents.
     */
    private val stateFlow = StateHolder<List<AdStrategy2>>()
    private val retryRunnable = RetryScheduler()

    private val periodicRunnable = PeriodicTrigger()

    /**
     * Serializes strategy fetches, while reportMutex serializes report batches, so a fetch and a
     * report can run at the same time.
     */
    private val requestMutex = Mutex()
    private val reportMutex = Mutex()

    // region 对外 API

    /**
     * 判断该事件是否已上报（基于本地记录状态，10=已上报，0=未上报）。
     *
     * @param adSpec 策略事件
     * @param extra  动态 tag，可为空
     * @return true 表示已上报会跳过，false 表示未上报
     */
    fun isEventSent(adSpec: AdStrategy2, extra: String?): Boolean {
        // Same key rule as doSendEvent: aimType "install" with extra "d1" gives "install:d1"; null
        // or empty extra gives "install".
        val dynamicTag = if (extra.isNullOrEmpty()) adSpec.aimType else "${adSpec.aimType}:$extra"
        val record = PostbackRecordStore.getRecord(adSpec.id, dynamicTag)
        return if (record.status == STATUS_SENT) {
            TAG.i(decodeText(byteArrayOf(), 0), decodeText(byteArrayOf(), 217) + adSpec + "]")
            true
        } else {
            false
        }
    }

    fun isRetryScheduled(): Boolean = retryRunnable.isRunning()

    /**
     * Falls back to an empty list when the holder has no value yet.
     */
    fun getEvents(): List<AdStrategy2> = stateFlow.latest()?.getOrNull() ?: emptyList()

    fun sendPending(noCache: Boolean) {
        scope.launch {
            requestMutex.withLock {
                // With noCache true the persisted copy is skipped and the server is always asked.
                if (!noCache) {
                    val cachedList = loadEventsWithTtlCheck()
                    if (cachedList.isNotEmpty()) {
                        TAG.i(decodeText(byteArrayOf(), 83), NativeStringDecoder.decode(byteArrayOf(), 96))
                        // 内存中已有数据时不覆盖
                        if (getEvents().isNullOrEmpty()) {
                            stateFlow.set(cachedList)
                        }
                        // A fresh cache ends the call here, so no network fetch happens until the
                        // cache passes 24 hours.
                        return@withLock
                    }
                }

                val uid = SessionManager2.getInstance().getUid()
                // Without a uid nothing is requested and the held list stays as it was.
                if (uid.isNullOrEmpty()) {
                    TAG.i(decodeText(byteArrayOf(), 75), NativeStringDecoder.decode(byteArrayOf(), 62))
                    return@withLock
                }
                // The error lambda only logs and tracks the exception with its message; it does
                // not touch stateFlow.
                FlowCatcher.collectCatching(apiLazy.getStrategy(uid),
                    { e ->
                        TAG.e(decodeText(byteArrayOf(), 43), decodeText(byteArrayOf(), 253), e)
                        Analytics.instance.trackEvent(
                            NativeStringDecoder.decode(byteArrayOf(), 221),
                            NativeStringDecoder.decode(byteArrayOf(), 134),
                            NativeStringDecoder.decode(byteArrayOf(), 83),
                            mapOf(
                                NativeStringDecoder.decode(byteArrayOf(), 52) to NativeStringDecoder.decode(byteArrayOf(), 132),
                                decodeText(byteArrayOf(), 210) to e.message.toString(),
                                decodeText(byteArrayOf(), 3) to decodeText(byteArrayOf(), 35)
                            )
                        )
                    }, EventCollector)
            }
        }
    }

    fun enqueueEntries(entries: List<BoundQuery>) {
        scope.launch {
            reportMutex.withLock {
                var failCount = 0
                for (entry in entries) {
                    val adSpec = entry.slot
                    val extra = entry.payload
                    // Tags come only from a payload whose name matches the expected key and whose
                    // value is a List; otherwise one tagless post is made.
                    val tags = if (extra?.name == NativeStringDecoder.decode(byteArrayOf(), 167)) {
                        extra.value as? List<String>
                    } else null

                    if (tags.isNullOrEmpty()) {
                        // dry is false here, so doSendEvent never schedules a retry itself;
                        // failures are counted for the check after the loop.
                        if (!doSendEvent(adSpec, null, false)) failCount++
                    } else {
                        // Each tag is a separate event with its own record: tags d1 and d7 post
                        // aimType:d1 and aimType:d7.
                        for (tag in tags) {
                            if (!doSendEvent(adSpec, tag, false)) failCount++
                        }
                    }
                }
                // One retry per batch however many posts failed; three failures still call
                // scheduleNext once.
                if (failCount > 0) {
                    retryRunnable.scheduleNext()
                }
            }
        }
    }

    fun observeEvents(): Flow<List<AdStrategy2>> = stateFlow.stateFlow().flow()

    fun startPeriodicRefresh() {
        periodicRunnable.checkAndReschedule()
    }

    fun getPendingCount(): Int {
        // Returns -1 when nothing has been stored under the key.
        return DiskStore.get().getInt(decodeText(byteArrayOf(), 83), -1)
    }

    // endregion

    private suspend fun doSendEvent(
        adSpec: AdStrategy2,
        extra: String?,
        dry: Boolean
    ): Boolean {
        val dynamicTag = if (extra.isNullOrEmpty()) adSpec.aimType else adSpec.aimType + ":" + extra
        val record = PostbackRecordStore.getRecord(adSpec.id, dynamicTag)

        // Already sent counts as success without a network call, so repeating a batch does not
        // post it twice.
        if (record.status == STATUS_SENT) {
            TAG.i(NativeStringDecoder.decode(byteArrayOf(), 165), NativeStringDecoder.decode(byteArrayOf(), 53) + adSpec + "]")
            return true
        }

        val uid = SessionManager2.getInstance().getUid()
        // first() takes the first response; exceptions from building or collecting the flow become
        // a failed Result instead of being thrown.
        val outcome = runCatching {
            apiLazy.postEvent(AdEventData().apply {
                this.uid = uid
                // A non-numeric id is sent as 0.
                strategyId = adSpec.id.toIntOrNull() ?: 0
                eventType = adSpec.aimType
                windowPeriod = extra
            }).first()
        }

        if (outcome.isFailure) {
            val e = outcome.exceptionOrNull()
            Analytics.instance.trackEvent(
                decodeText(byteArrayOf(), 65),
                NativeStringDecoder.decode(byteArrayOf(), 12),
                NativeStringDecoder.decode(byteArrayOf(), 98),
                mapOf(
                    decodeText(byteArrayOf(), 92) to adSpec.id,
                    decodeText(byteArrayOf(), 254) to dynamicTag,
                    decodeText(byteArrayOf(), 211) to decodeText(byteArrayOf(), 113),
                    NativeStringDecoder.decode(byteArrayOf(), 29) to e?.message.toString(),
                    decodeText(byteArrayOf(), 141) to decodeText(byteArrayOf(), 27)
                )
            )

            // Returns before the record is reset to pending, so its status is left as it was.
            if (e is ApiResponseException) {
                if (dry) retryRunnable.scheduleNext()
                TAG.w(decodeText(byteArrayOf(), 48), decodeText(byteArrayOf(), 139) + adSpec + "]")
                return false
            }
            // Other exceptions are logged and fall through to the failure branch below.
            TAG.e(decodeText(byteArrayOf(), 183), NativeStringDecoder.decode(byteArrayOf(), 20) + adSpec + "]", e)
        }

        if (outcome.isSuccess) {
            record.status = STATUS_SENT
            // Counts only events newly marked sent; skips at the top do not increase it.
            PostbackRecordStore.sentCount++
            TAG.i(decodeText(byteArrayOf(), 44), NativeStringDecoder.decode(byteArrayOf(), 217) + adSpec + "]")
            Analytics.instance.trackEvent(
                NativeStringDecoder.decode(byteArrayOf(), 38),
                NativeStringDecoder.decode(byteArrayOf(), 200),
                decodeText(byteArrayOf(), 209),
                mapOf(
                    NativeStringDecoder.decode(byteArrayOf(), 21) to adSpec.id,
                    decodeText(byteArrayOf(), 148) to dynamicTag,
                    decodeText(byteArrayOf(), 193) to NativeStringDecoder.decode(byteArrayOf(), 135),
                    decodeText(byteArrayOf(), 154) to NativeStringDecoder.decode(byteArrayOf(), 44)
                )
            )
            // Also resets the retry index; if other posts in the batch failed, enqueueEntries
            // schedules again afterwards, starting from the first delay.
            retryRunnable.cancel()
            return true
        } else {
            record.status = STATUS_PENDING
            if (dry) retryRunnable.scheduleNext()
            return false
        }
    }

    private suspend fun loadEventsWithTtlCheck(): List<AdStrategy2> {
        val ts = StateStore.getLong(decodeText(byteArrayOf(), 20), 0L)

        // abs makes a timestamp far in the future count as expired too; the default 0 is always
        // older than 24 hours.
        if (abs(System.currentTimeMillis() - ts) >= strategyTtlMillis) return emptyList()

        val json = StateStore.getValue(decodeText(byteArrayOf(), 251))
        if (json.isNullOrEmpty()) return emptyList()
        // Malformed JSON or a mapping error gives an empty list, which makes sendPending fetch
        // from the server.
        return runCatching {
            val type = object : TypeReference<StrategyConfig>() {}.type
            DatabaseModule.gson.fromJson<StrategyConfig>(json, type)
                .let(CellMapper::toCellDtoList)
        }.getOrElse { emptyList() }
    }

    interface AttributionApi {
        @POST("/attribution-api/postback/v2/event")
        fun postEvent(@Body body: AdEventData): Flow<ApiResponse>

        @GET("/attribution-api/postback/v2/strategy/{uid}")
        fun getStrategy(@Path("uid") uid: String): Flow<StrategyConfig>
    }

    private class PeriodicTrigger : Runnable {
        private val handler = Handler(Looper.getMainLooper())
        /**
         * One period of 30 minutes, 1,800,000 ms.
         */
        private val periodicMillis = longArrayOf(
            30 * 60 * 1000L
        )

        fun checkAndReschedule() {
            scope.launch {
                val ts = StateStore.getLongSync(NativeStringDecoder.decode(byteArrayOf(), 23), 0L)
                val diff = abs(System.currentTimeMillis() - ts)
                // Waits out the rest of the period, at least 1.5 s: stamped 10 minutes ago gives
                // 20 minutes; 40 minutes ago gives 1500 ms.
                val delay = maxOf(periodicMillis[0] - diff, 1500L)
                handler.postDelayed(this@PeriodicTrigger, delay)
            }
        }

        fun cancel() {
            handler.removeCallbacks(this)
        }

        override fun run() {
            // Drops any other queued copy of this runnable so the repost below leaves one pending
            // run.
            handler.removeCallbacks(this)
            // Passing false reuses a fresh cached list, so a tick reaches the server only when the
            // cache is missing or expired.
            sendPending(false)
            handler.postDelayed(this, periodicMillis[0])
        }
    }

    private class RetryScheduler : Runnable {
        private val handler = Handler(Looper.getMainLooper())
        /**
         * Delays in milliseconds, picked by idx, which each scheduleNext advances.
         */
        private val delaySeq = longArrayOf()
        private val running = AtomicBoolean()
        private var idx = 0

        @Synchronized
        fun scheduleNext() {
            handler.removeCallbacks(this)
            // Past the end the last delay is reused: with three delays, the fourth and later
            // retries all wait the third.
            if (idx >= delaySeq.size) idx = delaySeq.size - 1
            if (idx < 0) idx = 0
            val delay = delaySeq.getOrNull(idx) ?: return
            TAG.d(decodeText(byteArrayOf(), 92), decodeText(byteArrayOf(), 72) + delay / 1000 + decodeText(byteArrayOf(), 2))
            handler.postDelayed(this, delay)
            idx++
            running.compareAndSet(false, true)
        }

        @Synchronized
        fun cancel() {
            handler.removeCallbacks(this)
            // The next failure starts from the first delay again.
            idx = 0
            running.compareAndSet(true, false)
        }

        fun isRunning(): Boolean = running.get()

        override fun run() {
            // The timer has fired, so the retry is no longer pending; the work is requested by
            // posting a PendingBatch to EventDispatcher.
            running.compareAndSet(true, false)
            EventDispatcher.postEvent(PendingBatch(NativeStringDecoder.decode(byteArrayOf(), 211)))
        }
    }

    /**
     * Receives each StrategyConfig from the strategy fetch: maps it, publishes the list, tracks
     * the strategy id and aimTypes, then persists the config, the current time and strategyVer.
     */
    private object EventCollector : FlowCollector<StrategyConfig> {
        override suspend fun emit(value: StrategyConfig) {
            val entityList = CellMapper.toCellDtoList(value)
            stateFlow.set(entityList)
            Analytics.instance.trackEvent(
                NativeStringDecoder.decode(byteArrayOf(), 192),
                NativeStringDecoder.decode(byteArrayOf(), 189),
                decodeText(byteArrayOf(), 170),
                mapOf(
                    NativeStringDecoder.decode(byteArrayOf(), 181) to value.strategyId,
                    NativeStringDecoder.decode(byteArrayOf(), 35) to entityList.joinToString { it.aimType },
                    NativeStringDecoder.decode(byteArrayOf(), 131) to decodeText(byteArrayOf(), 137),
                    decodeText(byteArrayOf(), 42) to decodeText(byteArrayOf(), 124)
                )
            )
            TAG.i(decodeText(byteArrayOf(), 81), NativeStringDecoder.decode(byteArrayOf(), 5))
            // Persisting after stateFlow.set means observers see the new list before it is stored.
            StateStore.setValue(NativeStringDecoder.decode(byteArrayOf(), 79), value)
            val ts = System.currentTimeMillis()
            StateStore.setTimestamp(decodeText(byteArrayOf(), 172), ts)
            DiskStore.get().putInt(decodeText(byteArrayOf(), 39), value.strategyVer)
        }
    }
}
