/*
 * Drives one ad load for a slot, from fetch to outcome. runSuspend runs at most once: it takes a
 * loader from the provider, starts it on the main thread with SessionListener and arms a timeout
 * through SessionHelper. When the loader is ready and passes the floor check, submitRequest queues
 * it on the scheduler with reporter as its callback. reporter then logs, prices and tracks the
 * failure, show or load. A fired timeout destroys the loader and finishes with code 50202, and
 * later listener callbacks check that timeout flag so they skip events that would repeat an
 * outcome.
 */
package app.fetch

import android.os.SystemClock
import androidx.collection.arrayMapOf
import app.ads.bidding.BiddingLoader
import app.ads.callback.DelayedTask
import app.ads.core.AdAdapterCallback
import app.ads.core.BaseAdAdapterCallback
import app.ads.core.LoaderRequest
import app.ads.core.RejectedLoaderRequest
import app.ads.loader.store.AnalyticsTracker
import app.ads.loader.store.EventReporter
import app.coroutines.AtomicFlag
import app.coroutines.SuspendAction
import app.counter.DefaultRequestScheduler
import app.counter.RequestHub
import app.counter.ecpm.EcpmTracker
import app.loader.AdRuntime
import app.ads.sdk.tracking.session.counter.AdBase as LoadReporter
import app.loader.report.SlotStats
import app.log.LogConfig
import app.text.builder.TextHelper
import app.util.crypto.ByteStringDecoder.decodeString
import app.ads.sdk.core.config.loader.AdEventCallback
import app.ads.sdk.core.config.loader.AdLoader
import app.ads.sdk.core.config.AdResult
import ads.config.slot.AdSlot
import ad.space.AdState as LoadEvent
import ad.space.event.Event as SlotRequest
import app.sequence.store.getConnection
import app.sequence.store.getSession
import com.x.q.NativeStringDecoder.decodeText
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class FetchEngine(
    val sessionId: Int,
    val task: AdResult,
    val tag: String,
    val provider: AbstractFetcher
) : SuspendAction {

    /**
     * Set by the first runSuspend call. Later calls return at once, and isStarted reads this flag.
     */
    private val mutex = AtomicFlag()
    private val adLogger = LogConfig.createLogger(TextHelper.startBuilder(tag).append(decodeString(byteArrayOf(), 93)).toString())
    private val logger = adLogger.getWriter()
    val idString = sessionId.toString()
    /**
     * Holds the loader from provider.fetch and is set at most once by compareAndSet. onTimeout and
     * reportFailure see null here until the fetch has returned, and also when it threw.
     */
    val sessionState = AtomicReference<AdLoader>()
    open val sessionListener: AdEventCallback = SessionListener()
    /**
     * Attached to each queued LoaderRequest. rejectIfBelowFloor also calls its onRequestFailed
     * directly with a RejectedLoaderRequest.
     */
    open val reporter: AdAdapterCallback = object : BaseAdAdapterCallback() {
        // Removes the scheduler statistics entry that submitRequest recorded under this request
        // id. The cast requires the scheduler to be a DefaultRequestScheduler.
        private fun clearRequestStats(request: SlotRequest) {
            val scheduler = RequestHub.scheduler()
            (scheduler as DefaultRequestScheduler).statistics().remove(request.id)
        }

        override fun onRequestFailed(request: SlotRequest, message: String) {
            val builder = StringBuilder()
            builder.append(task)
            builder.append(decodeText(byteArrayOf(), 108))
            builder.append(sessionId)
            TextHelper.appendDecodedText(byteArrayOf(), 251, builder, message)
            logger.warn(
                builder.append(decodeString(byteArrayOf(), 181)).append(request.loader())
                    .append(decodeString(byteArrayOf(), 204)).toString()
            )
            markFailed()
            // The failure value is the loader's available value scaled by a random factor from 1.2
            // to 1.5, then truncated: 100 with a factor of 1.3 gives 130.
            val factor = AdRuntime.randomBetween(1.2F, 1.5F)
            val value = (request.loader().getAvailable() * factor).toInt()
            EcpmTracker.onFailure(
                request.loader(), value, EcpmTracker.errorKind(message),
                decodeText(byteArrayOf(), 241), message
            )
            clearRequestStats(request)
            // Only a rejection from rejectIfBelowFloor carries code 50203, so only that path gets
            // the extended reason text. Every other failure passes the message through unchanged.
            val reason = if (message == decodeString(byteArrayOf(), 174)
                && request is RejectedLoaderRequest
                && request.errorCode() == 50203
            ) {
                TextHelper.appendDecodedAndBuild(byteArrayOf(), 110, TextHelper.startBuilder(message))
            } else {
                message
            }
            if (message == decodeText(byteArrayOf(), 250)) {
                EventReporter.reportCrash(request.loader(), reason)
            }
            AnalyticsTracker.trackEvenWithTemperature(
                request.loader(), decodeString(byteArrayOf(), 100), "",
                arrayMapOf(decodeText(byteArrayOf(), 22) to reason)
            )
        }

        override fun onRequestShown(request: SlotRequest) {
            super.onRequestShown(request)
            request.loader().markRequestEnd()
            logger.info(
                task.toString() + decodeText(byteArrayOf(), 206) + sessionId +
                    decodeText(byteArrayOf(), 192) + request.loader() + "]"
            )
            trackShown(request)
            SlotStats.forSlot(slotId()).onSuccess()
        }

        override fun onRequestLoaded(request: SlotRequest) {
            super.onRequestLoaded(request)
            logger.info(
                task.toString() + decodeText(byteArrayOf(), 4) + sessionId +
                    decodeText(byteArrayOf(), 130) + request.loader() + "]"
            )
            // The success value scales the available value down by 0.85 to 1.0: 100 with a factor
            // of 0.9 gives 90.
            val factor = AdRuntime.randomBetween(0.85F, 1.0F)
            val value = (request.loader().getAvailable() * factor).toInt()
            EcpmTracker.onSuccess(request.loader(), value)
            applyCooldown(1000L)
            clearRequestStats(request)
        }
    }
    /**
     * The delay armed by scheduleTimeout. It is read only at scheduling time, so a change made
     * after that does not move a running timer.
     */
    open var timeoutMillis: Long = 15_000L
    private val sessionHelper = SessionHelper()
    private val sessionStateHolder = SessionState()

    /**
     * Tracks one analytics event per engine, guarded by lockB, the first time a loader reports
     * ready. Later calls do nothing.
     */
    private fun handleError(loader: AdLoader) {
        if (sessionStateHolder.lockB.trySet()) {
            AnalyticsTracker.trackEvenWithTemperature(loader, decodeString(byteArrayOf(), 55))
        }
    }

    /**
     * Runs submitRequest and the queue dispatch on the main dispatcher. The fresh SupervisorJob in
     * the context replaces the caller's job as parent of this block.
     */
    open suspend fun handleLoaded(loader: AdLoader) {
        withContext(SupervisorJob() + Dispatchers.Main) {
            submitRequest(loader)
        }
    }

    override suspend fun runSuspend() {
        if (!mutex.trySet()) {
            return
        }
        // The slot gets the request id before the enabled check, so it is tagged even when the run
        // stops there.
        slot().setRequestId(idString)
        if (!isEnabled()) {
            logger.warn(task.toString() + decodeText(byteArrayOf(), 38) + sessionId + decodeText(byteArrayOf(), 80))
            markFailed()
            cancelTimeout()
            return
        }
        logger.debug(task.toString() + decodeText(byteArrayOf(), 77) + sessionId + decodeString(byteArrayOf(), 129))
        // A throwing fetch counts as a failure: failure bookkeeping is applied, any timer is
        // cancelled and nothing is loaded.
        val loader = try {
            provider.fetch()
        } catch (e: Exception) {
            logger.warn(
                task.toString() + decodeString(byteArrayOf(), 97) + sessionId +
                    decodeString(byteArrayOf(), 35) + e.message
            )
            markFailed()
            cancelTimeout()
            return
        }
        sessionState.compareAndSet(null, loader)
        val listener = sessionListener
        // Loading, timeout arming and slot counting all run on the main thread. loadAd receives
        // the listener, which drives the rest of the flow.
        withContext(Dispatchers.Main.immediate) {
            val requestId = idString
            slot().setRequestId(requestId)
            (loader as? BiddingLoader)?.setRequestId(requestId)
            loader.loadAd(null, listener)
            val bidTimeout = (loader as? BiddingLoader)?.timeoutMillis() ?: 0L
            // A bidding loader may need more time than the current timeout.
            if (bidTimeout > timeoutMillis) {
                // The bid timeout plus 8000 ms becomes the new timeout: a 20000 ms bid timeout,
                // above the default 15000, gives 28000. This must come before scheduleTimeout,
                // which reads timeoutMillis.
                extendTimeout(bidTimeout + 8000L)
            }
            sessionHelper.scheduleTimeout()
            val count = SlotStats.forSlot(slotId()).count()
            (loader as? BiddingLoader)?.bidInfo()?.setSlotCount(count)
        }
    }

    /**
     * Shared failure bookkeeping for disabled runs, fetch errors, floor rejections and finish: a
     * 30000 ms cooldown call and a failure count on the slot's stats.
     */
    open fun markFailed() {
        applyCooldown(30000L)
        SlotStats.forSlot(slotId()).onFailure()
    }

    /**
     * Called once, by HelperCallback, when the timer fires. It destroys the loader if one was
     * fetched and finishes without reportFailure, so a later onError can still send that report
     * once.
     */
    open fun onTimeout() {
        logger.warn(task.toString() + decodeText(byteArrayOf(), 235) + sessionId + decodeText(byteArrayOf(), 175))
        sessionState.get()?.destroy()
        AnalyticsTracker.trackEvenWithTemperature(slot(), decodeString(byteArrayOf(), 44))
        finish(50202, decodeString(byteArrayOf(), 183), false)
    }

    /**
     * Terminal failure path. It applies failure bookkeeping, stops the timer, optionally sends the
     * one-shot failure report, then sends a FAILED event whose text embeds the code and message.
     */
    fun finish(code: Int, message: String, report: Boolean) {
        markFailed()
        cancelTimeout()
        if (report) {
            reportFailure(code, message)
        }
        val builder = StringBuilder()
        TextHelper.appendDecodedNumber(byteArrayOf(), 51, builder, code)
        LoadReporter.instance.sendRequest(
            task.getConnection(), task, LoadEvent.FAILED, idString, slot(), null,
            task.getSession(),
            builder.append(decodeString(byteArrayOf(), 77)).append(message).append(')').toString()
        )
    }

    /**
     * Guarded by lockC, so at most one failure report is sent per engine whichever path calls it.
     * bidId falls back to an empty value for non-bidding loaders.
     */
    fun reportFailure(code: Int, message: String) {
        if (sessionStateHolder.lockC.trySet()) {
            val bidId = (sessionState.get() as? BiddingLoader)?.bidInfo()?.bidId()
            AnalyticsTracker.trackEvenWithTemperature(
                slot(), decodeString(byteArrayOf(), 209), "",
                AnalyticsTracker.codeParams(code, message, bidId ?: "")
            )
            sessionState.get()?.let { EventReporter.reportLogout(it, message) }
        }
    }

    fun slotId(): String = slot().slotId()

    /**
     * Only the first onRequested per engine tracks the start event.
     */
    fun reportStartOnce() {
        if (sessionStateHolder.lockA.trySet()) {
            AnalyticsTracker.trackEvenWithTemperature(slot(), decodeString(byteArrayOf(), 171))
        }
    }

    /**
     * Wraps the ready loader in a LoaderRequest and dispatches it on the queue named by the slot.
     * When provider is not a SlotAdContext, the queue name is empty instead.
     */
    open fun submitRequest(loader: AdLoader) {
        val queueName = if (provider is SlotAdContext) provider.slot().queueName() else ""
        val builder = StringBuilder()
        builder.append(task)
        builder.append(decodeText(byteArrayOf(), 96))
        builder.append(sessionId)
        TextHelper.appendDecodedText(byteArrayOf(), 116, builder, queueName)
        logger.info(builder.append(decodeString(byteArrayOf(), 227)).append(loader).toString())
        val queue = RequestHub.scheduler().queue(queueName)
        // priorityFor decides whether the request is marked HIGH. The returned position is only
        // logged.
        val (highPriority, position) = priorityFor(loader)
        val request = LoaderRequest(loader, task, sessionId.toString())
        if (highPriority) {
            request.setPriority(SlotRequest.Priority.HIGH)
            val priorityBuilder = StringBuilder()
            priorityBuilder.append(task)
            priorityBuilder.append(decodeText(byteArrayOf(), 100))
            priorityBuilder.append(sessionId)
            TextHelper.appendDecodedInt(byteArrayOf(), 113, priorityBuilder, position)
            TextHelper.appendDecodedText(byteArrayOf(), 155, priorityBuilder, queueName)
            logger.info(priorityBuilder.append(decodeString(byteArrayOf(), 214)).append(loader).toString())
        }
        // Only loaders whose canLoad returns true get a 30000 ms request timeout.
        if (loader.canLoad()) {
            request.setTimeout(30000L)
        }
        // Attached before dispatch, so the outcome of the queued request reaches reporter.
        request.setCallback(reporter)
        queue.dispatch(request)
        val scheduler = RequestHub.scheduler()
        val stats = (scheduler as DefaultRequestScheduler).statistics()
        val createdAt = request.createdAt()
        // Time since the request was created, measured after dispatch; abs keeps it non-negative.
        // clearRequestStats later removes this entry by request id.
        val elapsed = Math.abs(SystemClock.elapsedRealtime() - createdAt)
        stats.record(request.id, queue, elapsed)
    }

    // Rejects a bidding loader whose bid is below its floor price.
    open fun rejectIfBelowFloor(loader: AdLoader): Boolean {
        // The rejection reuses reporter.onRequestFailed with code 50203, so it gets the same
        // failure logging, pricing and stats as a queued failure, and then stops the timer.
        // onReady returns without submitting when this is true.
        if (loader.canLoad() && loader.getAvailable() < loader.getTimeMillisInt()) {
            logger.warn(
                task.toString() + decodeString(byteArrayOf(), 235) + sessionId +
                    decodeText(byteArrayOf(), 106) + loader.getAvailable() +
                    decodeString(byteArrayOf(), 147) + loader.getTimeMillisInt() + "]"
            )
            reporter.onRequestFailed(
                RejectedLoaderRequest(loader, task, sessionId.toString(), 50203),
                decodeString(byteArrayOf(), 118)
            )
            cancelTimeout()
            return true
        }
        return false
    }

    open fun extendTimeout(millis: Long) {
        // Values under 8000 are raised to 8000: extendTimeout(5000) sets 8000.
        timeoutMillis = millis.coerceAtLeast(8000L)
    }

    /**
     * Requires provider to be a SlotAdContext, or the cast throws. Most logging and reporting
     * paths call this.
     */
    fun slot(): AdSlot = (provider as SlotAdContext).slot()

    open fun cancelTimeout() {
        sessionHelper.cancelTimeout()
    }

    /**
     * True once runSuspend has started, even if that run then failed or was disabled.
     */
    fun isStarted(): Boolean = mutex.isSet()

    /**
     * The default gives every request normal priority. Overrides return true and a position to
     * mark a request HIGH.
     */
    open fun priorityFor(loader: AdLoader): Pair<Boolean, Int> = false to 0

    open fun trackShown(request: SlotRequest) {
        AnalyticsTracker.trackEvenWithTemperature(request.loader(), decodeString(byteArrayOf(), 85))
        EventReporter.reportExposure(request.loader())
        EventReporter.reportLogin(request.loader(), "")
    }

    /**
     * Called with 30000 ms on failure and 1000 ms on load. The base version only writes a debug
     * line.
     */
    open fun applyCooldown(delayMillis: Long) {
        logger.debug(task.toString() + decodeText(byteArrayOf(), 51) + sessionId + decodeString(byteArrayOf(), 135))
    }

    /**
     * When false, runSuspend fails the run before fetching anything.
     */
    open fun isEnabled(): Boolean = true

    /**
     * Receives the loader's events. Its handlers check whether the timeout has fired, so late
     * events do not send a second outcome.
     */
    inner class SessionListener : AdEventCallback {
        override fun onError(code: Int, message: String) {
            val builder = StringBuilder()
            builder.append(task)
            builder.append(decodeText(byteArrayOf(), 208))
            builder.append(sessionId)
            builder.append(decodeString(byteArrayOf(), 203))
            builder.append(slot())
            TextHelper.appendDecodedInt(byteArrayOf(), 82, builder, code)
            logger.warn(builder.append(decodeString(byteArrayOf(), 137)).append(message).append(')').toString())
            // After a timeout the run is already finished, so only the one-shot failure report is
            // sent. Otherwise the error finishes the run with reporting.
            if (isSessionActive()) {
                reportFailure(code, message)
                return
            }
            finish(code, message, true)
        }

        override fun onRequested() {
            logger.info(
                task.toString() + decodeString(byteArrayOf(), 150) + sessionId +
                    decodeString(byteArrayOf(), 82) + slot() + "]"
            )
            reportStartOnce()
            // A start that arrives after the timeout fired still counts for reportStartOnce but
            // sends no STARTED event.
            if (isSessionActive()) {
                return
            }
            LoadReporter.instance.sendRequest(
                task.getConnection(), task, LoadEvent.STARTED, idString, slot(), null,
                task.getSession()
            )
        }

        override fun onReady(loader: AdLoader) {
            logger.info(
                task.toString() + decodeString(byteArrayOf(), 73) + sessionId +
                    decodeString(byteArrayOf(), 13) + slot() + "]"
            )
            handleError(loader)
            // A rejected loader is neither submitted nor reported as LOADED.
            if (rejectIfBelowFloor(loader)) {
                logger.warn(
                    task.toString() + decodeText(byteArrayOf(), 107) + sessionId +
                        decodeString(byteArrayOf(), 148) + loader + "]"
                )
                return
            }
            // Submission happens even after a timeout. In that case only the timer cancel and the
            // LOADED event are skipped.
            AdRuntime.scope().launch {
                handleLoaded(loader)
                if (isSessionActive()) {
                    return@launch
                }
                cancelTimeout()
                LoadReporter.instance.sendRequest(
                    task.getConnection(), task, LoadEvent.LOADED, idString, slot(), loader,
                    task.getSession()
                )
            }
        }

        // True once the session timeout has already fired.
        private fun isSessionActive(): Boolean {
            val active = sessionHelper.isTimeoutActive()
            if (active) {
                logger.warn(task.toString() + decodeText(byteArrayOf(), 88) + sessionId + decodeString(byteArrayOf(), 47))
            }
            return active
        }
    }

    /**
     * Owns the engine's single timeout timer. Its flag records that the timer fired.
     */
    inner class SessionHelper {
        private val flag = AtomicFlag()
        val helperCallback: SuspendAction = HelperCallback()
        val delayedTask = DelayedTask.create(helperCallback)

        fun scheduleTimeout() {
            delayedTask.schedule(timeoutMillis)
        }

        /**
         * Cancelling does not set the flag, so isTimeoutActive stays false after a normal load or
         * failure.
         */
        fun cancelTimeout() {
            delayedTask.cancel()
        }

        fun isTimeoutActive(): Boolean = flag.isSet()

        inner class HelperCallback : SuspendAction {
            override suspend fun runSuspend() {
                // trySet makes onTimeout run once even if the task fires more than once, and marks
                // the timeout as fired for isSessionActive.
                if (!flag.trySet()) {
                    return
                }
                onTimeout()
            }
        }
    }

    /**
     * Three independent one-shot flags: lockA for the start event, lockB for the ready event and
     * lockC for the failure report.
     */
    class SessionState {
        val lockA = AtomicFlag()
        val lockB = AtomicFlag()
        val lockC = AtomicFlag()
    }
}
