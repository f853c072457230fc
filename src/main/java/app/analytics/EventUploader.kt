/*
 * Uploads locally stored analytics events in batches and records which ones were sent. flush
 * returns early unless rateLimiter.trySet() succeeds, and clears the flag when it finishes. Before
 * uploading it checks that tracking is enabled and the network is connected, then decides from the
 * pending count, the elapsed time or force. uploadPending reads rows on the session dispatcher,
 * turns each into a SessionRecord enriched with static and cached user props, and passes them to
 * sendBatch, whose HTTP code drives BackoffState. lastSyncMillis is shared by flush, markStarted
 * and isSyncDue.
 */
package app.analytics

import androidx.annotation.WorkerThread
import app.analytics.event.DeviceJsonWriter
import app.analytics.event.JsonMerger
import app.analytics.event.ResultStatusHandler
import app.coroutines.AtomicFlag
import app.data.local.AppDatabaseProvider
import app.data.local.JsonHelper
import app.data.local.LastValueCache
import app.data.local.SessionRecord
import app.data.room.dao.CountMaxId
import app.data.room.dao.StaticProps
import app.log.api.LogUploader
import app.log.api.NetworkResponse
import app.logging2.AdLogger
import app.net.model.SessionManager
import app.network.info.NetworkUtils
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.android.HandlerDispatcher
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs

class EventUploader {

    companion object {
        /**
         * Seeds batchLimit, the backlog size applyResult compares against; each upload itself
         * loads at most 50 rows.
         */
        const val BATCH_SIZE = 200

        fun noop(){

        }
    }

    /**
     * A view of Dispatchers.IO that runs at most 16 tasks in parallel through this dispatcher.
     */
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO.limitedParallelism(16)

    private val eventStore = DeviceJsonWriter()
    private  val eventIndex = JsonMerger()
    private val eventQueue = ResultStatusHandler()

    /**
     * Tracks consecutive upload failures and when the last one happened; writers synchronize on
     * the instance.
     */
    class BackoffState {
        var failureCount = 0
        var lastFailureTime = 0L
        private val retryDelays = longArrayOf()

        // A retry is allowed once the delay for the current failure count has passed.
        fun canRetry(): Boolean {
            // A failure count of zero gives index -1, so a retry is allowed at once; a count of 1
            // reads the first delay, and counts past the table's end reuse its last entry.
            val index = (failureCount - 1).coerceAtMost(retryDelays.lastIndex)
            if (index < 0) return true
            // abs keeps the elapsed time positive even if the wall clock moved backwards.
            return abs(System.currentTimeMillis() - lastFailureTime) > retryDelays[index]
        }
        fun hasFailures(): Boolean = failureCount > 0
        fun recordFailure() {
            synchronized(this) {
                failureCount++
                lastFailureTime = System.currentTimeMillis()
            }
        }
        fun reset() {
            synchronized(this) {
                if (failureCount != 0) failureCount = 0
                // reset stamps the time as well, so lastFailureTime also marks the last success.
                lastFailureTime = System.currentTimeMillis()
            }
        }
    }

    private val rateLimiter = AtomicFlag()

    /**
     * Set at construction, so a time-based flush first waits a full safeTimeoutMs after the
     * uploader is created.
     */
    private var lastSyncMillis = System.currentTimeMillis()
    private var batchLimit     = BATCH_SIZE
    /**
     * Used as the cap on failed uploads within one flush loop, never below 1.
     */
    private var parallelism    = 2

    private val backoff  = BackoffState()
    /**
     * Set by markStarted and cleared after a flush that reached the upload loop.
     */
    private val running  = AtomicBoolean()

    private val mainDispatcher: HandlerDispatcher
        get() = SessionManager.instance.sessionStore.dispatcher

    @WorkerThread
    suspend fun flush(force: Boolean) {
        if (!rateLimiter.trySet()) {
            AdLogger.log(
                SessionManager.instance.logger,
                decodeText(byteArrayOf(), 81),
                NativeStringDecoder.decode(byteArrayOf(), 228)
            )
            return
        }

        // Any exception is swallowed here so that tryClear below still runs and later flushes are
        // not locked out.
        runCatching {
            val ctx  = SessionManager.instance
            val log  = ctx.logger

            when {
                !ctx.isEnabled() -> {
                    log.warn(
                        NativeStringDecoder.decode(byteArrayOf(), 170),
                        NativeStringDecoder.decode(byteArrayOf(), 168)
                    )
                }
                !ctx.isTracking() -> {
                    log.warn(
                        NativeStringDecoder.decode(byteArrayOf(), 114),
                        NativeStringDecoder.decode(byteArrayOf(), 9)
                    )
                }
                !NetworkUtils.instance.isNetworkConnected(ctx.context) -> {
                    AdLogger.log(
                        log,
                        NativeStringDecoder.decode(byteArrayOf(), 100),
                        decodeText(byteArrayOf(), 210)
                    )
                }
                else -> {
                    val pending = AppDatabaseProvider.instance.eventDao.pendingCount()
                    // return@runCatching leaves only the lambda, so the flag is still cleared.
                    if (pending == 0) return@runCatching
                    if (backoff.hasFailures() && !backoff.canRetry()) return@runCatching

                    val cfg = ctx.getSettings()
                    // For example, with 30 pending rows and safeRetryCount 20, countReady is true
                    // even if the timeout has not elapsed.
                    val countReady  = pending > 0 && pending >= cfg.safeRetryCount
                    val timeElapsed = abs(lastSyncMillis - System.currentTimeMillis()) >= cfg.safeTimeoutMs

                    if (timeElapsed || countReady || force) {
                        var pending2 = pending
                        val cap = parallelism.coerceAtLeast(1)
                        var waves = 0
                        // Upload batches until nothing is pending, a failure is recorded or too many uploads failed.
                        while (pending2 > 0 && waves < cap) {
                            val success = uploadPending()
                            // Only failed batches advance waves; with cap 2, a flush stops after
                            // the second failed upload.
                            if (!success) waves++
                            pending2 = AppDatabaseProvider.instance.eventDao.pendingCount()
                            // A non-2xx response leaves failures recorded, so the loop stops and
                            // backoff gates the next flush.
                            if (backoff.hasFailures() || pending2 <= 0) break
                        }
                        lastSyncMillis = System.currentTimeMillis()
                        running.compareAndSet(true, false)
                    } else {
                        AdLogger.log(
                            log,
                            NativeStringDecoder.decode(byteArrayOf(), 205),
                            NativeStringDecoder.decode(byteArrayOf(), 182)
                        )
                    }
                }
            }
        }

        rateLimiter.tryClear()
    }


    private suspend fun uploadPending(): Boolean {
        val cfg = SessionManager.instance.getSettings()
        // Database access is done on the session's handler dispatcher, not on the caller's thread.
        val events = withContext(mainDispatcher) {
            AppDatabaseProvider.instance.eventDao.loadPending(50)
        }

        // These ids bound the range later passed to saveRange and shown in the log.
        val minId = events.first().id
        val maxId = events.last().id

        val staticProps = AppDatabaseProvider.instance.staticPropsDao.findFirstRow() ?: StaticProps()
        // One cache per batch, so user props are looked up fresh for each upload.
        val userSnap    = LastValueCache()

        val record = events.mapTo(ArrayList<SessionRecord>(events.size)) { ev ->

            val userProps = userSnap.lookup(ev.userId)

            val ru  = SessionRecord()
            ru.sequence = ev.id
            ru.sessionId = ev.evLv
            ru.token = ev.evType
            // endTime uses local createdAt only when settings are active; startTime always uses
            // the UTC value.
            ru.endTime =
                if (cfg.isActive) ev.createdAt else ev.createdAtUtc
            ru.startTime = ev.createdAtUtc
            ru.name = staticProps.attrId

            val evIdx   = JsonHelper.instance.parseJsonObject(ev.props)
            // Device info is written into the parsed props first, then any cached user props are
            // merged into the same object, which becomes extras.
            eventStore.writeDeviceInfo(staticProps, evIdx)


            userProps?.let { eventIndex.mergeInto(it, evIdx) }
            ru.extras = evIdx

            eventQueue.handleResult("", ru)
            ru
        }

        // On failure saveRange is skipped, so the same rows are loaded again by the next attempt.
        val isSuccess = sendBatch(record)
        if (!isSuccess) {
            AdLogger.log(
                SessionManager.instance.logger,
                decodeText(byteArrayOf(), 176),
                decodeText(byteArrayOf(), 167) + (minId to maxId)
            )
            return false
        }

        val countMaxId = withContext(mainDispatcher) {
            // The stats are read in the same context right after saveRange, so they reflect the
            // range just stored.
            AppDatabaseProvider.instance.eventDao.saveRange(minId.toInt(), maxId.toInt(), 1, System.currentTimeMillis())
            AppDatabaseProvider.instance.eventDao.readStats()
        }

        AdLogger.log(
            SessionManager.instance.logger,
            NativeStringDecoder.decode(byteArrayOf(), 205),
            NativeStringDecoder.decode(byteArrayOf(), 204) + (minId to maxId)
        )

        // With bypassGuards false, rows are only marked synced when the counted backlog exceeds
        // batchLimit.
        applyResult(countMaxId, false)

        return true
    }

    private fun sendBatch(batch: List<SessionRecord>): Boolean {
        // A failed Result means no response was obtained; backoff is not touched in that case.
        val result: Result<NetworkResponse> = LogUploader.upload(batch)
        if (result.isFailure) {
            SessionManager.instance.logger.error(
                decodeText(byteArrayOf(), 183),
                NativeStringDecoder.decode(byteArrayOf(), 128),
                result.exceptionOrNull()
            )
            return false
        }
        val body: NetworkResponse = result.getOrThrow()
        when {
            // Codes of 0 or below leave backoff unchanged.
            body.httpCode in 200..299  -> backoff.reset()
            body.httpCode > 0          -> backoff.recordFailure()
        }
        // Success depends on errorCode alone: httpCode 200 with errorCode 500 resets backoff yet
        // returns false.
        if (body.errorCode == 200) {
            return true
        }
        else {
            SessionManager.instance.logger.warn(
                NativeStringDecoder.decode(byteArrayOf(), 201),
                decodeText(byteArrayOf(), 71) + body
            )
            return false
        }


    }

    fun markStarted() {
        // Only the call that flips running from false to true restamps lastSyncMillis; repeated
        // calls keep the first time.
        if (running.compareAndSet(false, true)) lastSyncMillis = System.currentTimeMillis()
    }

    fun applyResult(result: CountMaxId?, bypassGuards: Boolean) {
        SessionManager.instance.getScope().launch {
            // A null argument makes the coroutine read current stats itself.
            val result = result ?: withContext(mainDispatcher) {
                AppDatabaseProvider.instance.eventDao.readStats()
            }
            // With batchLimit 200 and count 150, nothing happens unless bypassGuards is true,
            // which marks any positive count.
            if ((bypassGuards && result.count > 0) || result.count > batchLimit) {
                withContext(mainDispatcher) {
                    AppDatabaseProvider.instance.eventDao.markSynced(result.maxId)
                    AdLogger.log(
                        SessionManager.instance.logger,
                        decodeText(byteArrayOf(), 22),
                        NativeStringDecoder.decode(byteArrayOf(), 134) + result.count +
                            NativeStringDecoder.decode(byteArrayOf(), 50) + result.maxId
                    )
                }

            }
        }

    }

    /**
     * Returns true if enough time has passed since the last sync to warrant attempting a flush.
     */
    fun isSyncDue(): Boolean {
        val cfg = SessionManager.instance.getSettings()
        // The same time test flush uses for timeElapsed.
        return abs(lastSyncMillis - System.currentTimeMillis()) >= cfg.safeTimeoutMs
    }

    fun isThrottled():Boolean{
        // Only reads the flag; unlike flush it never sets or clears it.
        val isSet = rateLimiter.isSet()
        if (isSet) {
            AdLogger.log(
                SessionManager.instance.logger,
                decodeText(byteArrayOf(), 28),
                NativeStringDecoder.decode(byteArrayOf(), 69)
            )
        }
        return isSet

    }

}
