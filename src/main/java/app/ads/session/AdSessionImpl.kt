/*
 * Runs one ad show session. An attached loader feeds a ShowTask, which yields a loaded ad, and the
 * ad is shown in a container once a lifecycle owner is resumed. A state machine carries AdState
 * values; its two callbacks and watchState each release the task, cancel any pending show and
 * cancel the timeout job. ShowState holds per-show data shared by these paths, and ShowCallback
 * passes the ad's reported states back into the state machine, analytics and ShowTracker.
 * attachLoader must run before anything that calls requireLoader or requireTask, since both
 * force-unwrap the loader.
 */
package app.ads.session

import android.app.Activity
import androidx.collection.ArrayMap
import androidx.collection.arrayMapOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import ads.config.core.AdConfig
import ads.config.core.AdSession
import app.ad.container.AdContainer
import ad.space.AdState
import ad.space.EventBuilder
import ad.space.Token as StateExtra
import app.ads.sdk.core.config.AdResult as AdLoader
import app.ads.sdk.core.config.loader.AdEventCallback as AdStateSource
import app.ads.sdk.core.config.loader.AdLoader as LoadedAd
import app.download.model.ResultCallback2 as BiCallback
import app.coroutines.CoroutineErrors
import app.coroutines.AtomicFlag as OnceFlag
import app.coroutines.FlowCatcher
import app.router.startup.util.DestroyObserver
import app.router.startup.util.RunOnResumeObserver as ResumeObserver
import app.ads.lifecycle.ShowTiming
import app.ads.callback.BaseAdListener as AdStateListener
import app.log.LogConfig
import app.ads.pricing.EcpmCache
import app.ads.loader.store.AnalyticsTracker
import app.loader.AdRuntime
import app.sequence.store.SessionTask
import app.sequence.store.getSession
import app.sequence.store.AppBootstrap
import app.ads.runtime.bind.BindChecker
import app.ads.runtime.tracking.ShowTracker
import app.loader.report.SlotStats
import app.ads.session.show.ShowTask
import app.state.viewmodel.StateViewModel as AdStateMachine
import app.ads.stats.ShowRecord
import app.logging2.AdLogger
import app.util.crypto.Base64Xor
import app.text.builder.TextHelper
import com.x.q.NativeStringDecoder
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

open class AdSessionImpl(private val adInfo: EventBuilder) : AdSession {
    /**
     * Stays null until attachLoader runs; requireLoader throws a NullPointerException before then.
     */
    private var loader: AdLoader? = null
    private val scope: CoroutineScope = AdRuntime.scope()
    private val logWriter: AdLogger.LogWriter =
        LogConfig.createLogger(Base64Xor.decode(byteArrayOf(), 22)).getWriter()
    private val showState = ShowState()
    /**
     * Both callbacks given to the state machine do the same cleanup: release the task, cancel a
     * pending ShowTask and cancel the timeout job.
     */
    private val stateMachine = AdStateMachine(
        {
            logWriter.d(NativeStringDecoder.decode(byteArrayOf(), 121))
            requireTask().release()
            showState.cancelPendingShow()
            cancelJob()
        },
        {
            logWriter.d(Base64Xor.decode(byteArrayOf(), 28))
            requireTask().release()
            showState.cancelPendingShow()
            cancelJob()
        }
    )
    /**
     * Passed to each ShowTask and, with the placement id, used as the EcpmCache lookup key in
     * getEcpm.
     */
    var sessionTag: String = ""
    /**
     * Holds at most one timeout job; startTimeout installs it with compareAndSet, and
     * restartTimeout clears it so a new one can start.
     */
    private val job = AtomicReference<Job?>()

    private fun cancelJob() {
        job.get()?.cancel()
    }

    /**
     * Casts the loader, so it throws ClassCastException when the attached loader is not a
     * SessionTask.
     */
    private fun requireTask(): SessionTask = requireLoader() as SessionTask

    private fun requireLoader(): AdLoader = loader!!

    fun stateSource(): AdStateSource = stateMachine

    /**
     * Runs the stored close action, which destroys the loaded ad, and detaches the lifecycle
     * observer added by showAd.
     */
    override fun close() {
        showState.close()
    }

    /**
     * The held ad's value comes first. With no ad and a state that has reached CLOSED, the cached
     * value for placement and sessionTag is returned. Otherwise the result is -1 when no ad is
     * held.
     */
    override fun getEcpm(): Int {
        val ad = showState.ad
        if (ad != null) {
            return ad.available
        }
        if (stateMachine.stateFlow.value.reached(AdState.CLOSED)) {
            return EcpmCache.ecpmFor(eventBuilder().placementId(), sessionTag)
        }
        return showState.ad?.available ?: -1
    }

    /**
     * Returns an empty id until a loader is attached.
     */
    override fun getSessionId(): String = loader?.sessionId() ?: ""

    override fun bindContainer(container: AdContainer): Boolean {
        // A failed bind check sets FAILED, reports the reason to analytics and returns false,
        // before the shown flag is touched.
        val bindResult = BindChecker.binder().check(requireTask())
        if (!bindResult.isSuccess()) {
            logWriter.w(requireLoader().toString() + NativeStringDecoder.decode(byteArrayOf(), 63) + bindResult.reason())
            updateState(AdState.FAILED)
            AnalyticsTracker.trackEvenWithTemperature(
                requireLoader().getSession()?.getFormat() ?: eventBuilder(),
                Base64Xor.decode(byteArrayOf(), 159), "",
                arrayMapOf(
                    Base64Xor.decode(byteArrayOf(), 198) to "",
                    Base64Xor.decode(byteArrayOf(), 97) to bindResult.reason()
                )
            )
            return false
        }
        // A second show call only replays the already loaded ad
        if (!showState.shown.trySet()) {
            // If the shown flag is already set but ShowTask has not yet delivered an ad, this
            // returns false and starts no second task.
            val ad = showState.ad
            if (ad != null) {
                logWriter.i(
                    requireLoader().toString() + NativeStringDecoder.decode(byteArrayOf(), 245) + eventBuilder() +
                        Base64Xor.decode(byteArrayOf(), 145) + ad + "]"
                )
                showState.showCallback?.accept(ad, container)
                return true
            }
            return false
        }
        logWriter.d(requireLoader().toString() + NativeStringDecoder.decode(byteArrayOf(), 94) + eventBuilder() + "]")
        ShowTracker.getInstance().record(ShowRecord.of(1, eventBuilder().placementId()))
        // The start mark is read in ShowCallback.accept to report the time from this call until
        // the ad arrives.
        showState.timing = ShowTiming.Mark.start()
        showState.slotCounts = SlotStats.forSlot(eventBuilder().params.name).counts()
        // The reported source depends on whether EcpmCache already holds any entries for this
        // placement.
        val source = if (EcpmCache.countFor(eventBuilder().placementId()) > 0) {
            Base64Xor.decode(byteArrayOf(), 208)
        } else {
            NativeStringDecoder.decode(byteArrayOf(), 94)
        }
        val info = eventBuilder()
        val eventName = NativeStringDecoder.decode(byteArrayOf(), 13)
        val extras = arrayMapOf<String, Any>(Base64Xor.decode(byteArrayOf(), 105) to source)
        AnalyticsTracker.trackEvenWithTemperature(info, eventName, additionalParams = showState.withSlotCounts(extras))
        // Set before showLoaded so the ShowTask result callback can forward the ad to this
        // ShowCallback.
        showState.showCallback = ShowCallback()
        return showLoaded(container)
    }

    fun eventBuilder(): EventBuilder = adInfo

    override fun getAdInfo(): EventBuilder = adInfo

    override fun getAdType(): String = showState.ad?.code ?: NativeStringDecoder.decode(byteArrayOf(), 120)

    /**
     * When no extra is given, a fresh StateExtra is created for each emit.
     */
    fun updateState(state: AdState, extra: StateExtra = StateExtra.create()) {
        stateMachine.emit(state, extra)
    }

    override fun events(): Flow<AdState> = stateMachine.stateFlow

    // Releases the task once the ad is closed and stops collecting on any final state
    fun watchState() {
        // Runs on the bootstrap scope, not the session's own scope. Throwing CancellationException
        // is how the collector stops after the cleanup.
        AppBootstrap.scope.launch {
            FlowCatcher.collectCatching(events(), CoroutineErrors.errorReporter, FlowCollector<AdState> { state ->
                if (!state.reached(AdState.CLOSED)) {
                    if (state.isFinal()) {
                        throw CancellationException(NativeStringDecoder.decode(byteArrayOf(), 151))
                    }
                    return@FlowCollector
                }
                logWriter.d(NativeStringDecoder.decode(byteArrayOf(), 69))
                requireTask().release()
                showState.cancelPendingShow()
                cancelJob()
                throw CancellationException(NativeStringDecoder.decode(byteArrayOf(), 245))
            })
        }
    }

    override fun getFormat(): LoadedAd? = showState.ad

    override fun getPlacement(): StateExtra = stateMachine.event

    // Fails or times out the session when no final state is reached in time
    fun startTimeout() {
        // Returns at once if a timeout job already exists, so repeated calls do not stack delays.
        if (job.get() != null) {
            return
        }
        val newJob = scope.launch {
            delay(eventBuilder().timeoutMillis)
            // Assumes the live state already has a value; a null value throws here.
            val state = stateMachine.liveState.value!!
            if (state.isFinal()) {
                return@launch
            }
            logWriter.w(requireLoader().toString() + Base64Xor.decode(byteArrayOf(), 224))
            // An extra event is reported when a show was requested but no ad has reached
            // ShowCallback.accept yet.
            if (showState.shown.isSet() && !showState.isAdShown()) {
                val info = eventBuilder()
                val eventName = NativeStringDecoder.decode(byteArrayOf(), 59)
                val extras = ArrayMap<String, Any>()
                AnalyticsTracker.trackEvenWithTemperature(info, eventName, additionalParams = showState.withSlotCounts(extras))
            }
            // A session that has reached STARTED is marked FAILED. Any earlier state is marked
            // TIMEOUT.
            if (state.reached(AdState.STARTED)) {
                updateState(AdState.FAILED)
            } else {
                updateState(AdState.TIMEOUT)
            }
        }
        // Another thread may have installed a job between the null check and here; in that case
        // the job just launched is cancelled, so only one runs.
        if (!job.compareAndSet(null, newJob)) {
            newJob.cancel()
        }
    }

    override fun liveEvents(): LiveData<AdState> = stateMachine.liveState

    fun showLoaded(container: AdContainer): Boolean {
        val currentLoader = requireLoader()
        if (currentLoader == null) {
            logWriter.w(NativeStringDecoder.decode(byteArrayOf(), 234) + eventBuilder() + "]")
            return false
        }
        logWriter.i(requireLoader().toString() + NativeStringDecoder.decode(byteArrayOf(), 20) + eventBuilder() + "]")
        // The result callback stores the ad and a close action that destroys it, copies the ad's
        // code and raw type into the event params, then hands the ad to the current show callback.
        val task = ShowTask(currentLoader, sessionTag) { result ->
            val ad = result.ad()
            showState.ad = ad
            showState.closeAction = Runnable { ad.destroy() }
            eventBuilder().params.value = ad.code
            eventBuilder().params.type = ad.rawType
            showState.showCallback?.accept(ad, container)
        }
        task.start()
        // Stored after start so that cancelPendingShow can stop the task while it is still
        // running.
        showState.cancelShow = Runnable { task.cancel() }
        return true
    }

    fun attachLoader(loader: AdLoader) {
        this.loader = loader
        // The builder's session id is refreshed from the new loader right away.
        eventBuilder().updateSessionId(getSessionId())
        if (!AdConfig.instance().debugMode) {
            logWriter.d(loader.toString() + NativeStringDecoder.decode(byteArrayOf(), 139))
        }
    }

    fun restartTimeout() {
        // Clearing the reference lets the guard in startTimeout pass, so a fresh full delay
        // begins.
        cancelJob()
        job.set(null)
        startTimeout()
    }

    override fun toString(): String {
        val ad = getFormat()
        if (ad != null) {
            return NativeStringDecoder.decode(byteArrayOf(), 5) + getSessionId() +
                Base64Xor.decode(byteArrayOf(), 98) + ad.aid + "]"
        }
        return Base64Xor.decode(byteArrayOf(), 234) + getSessionId() + "]"
    }

    // Per-show state: the loaded ad, pending actions and report extras
    class ShowState {
        var closeAction: Runnable? = null
        var cancelShow: Runnable? = null
        var timing: ShowTiming.Mark? = null
        var slotCounts: Pair<Int, Int>? = null
        var ad: LoadedAd? = null
        var removeObserver: Runnable? = null
        var showCallback: BiCallback<LoadedAd, AdContainer>? = null
        /**
         * Set on the first bindContainer that passes the bind check; later calls only replay the
         * held ad.
         */
        val shown = OnceFlag()

        /**
         * The stored actions are kept and not cleared, so a second close runs closeAction again.
         */
        fun close() {
            closeAction?.run()
            removeObserver?.run()
        }

        /**
         * A null map is replaced by a new ArrayMap. Missing slot counts are written as "0", and
         * counts of (3, 1) are written as "3" and "1". The map passed in is changed and returned.
         */
        fun withSlotCounts(map: MutableMap<String, Any>?): MutableMap<String, Any> {
            val target = map ?: ArrayMap()
            target[NativeStringDecoder.decode(byteArrayOf(), 194)] = (slotCounts?.first ?: 0).toString()
            target[Base64Xor.decode(byteArrayOf(), 174)] = (slotCounts?.second ?: 0).toString()
            return target
        }

        fun cancelPendingShow() {
            cancelShow?.run()
            // Cleared so that later cleanups do not cancel the same task twice.
            cancelShow = null
        }

        /**
         * True only when the callback is a ShowCallback whose accept has already stored an ad in
         * its listener.
         */
        fun isAdShown(): Boolean = (showCallback as? ShowCallback)?.isShown() ?: false
    }

    /**
     * Receives the loaded ad and shows it right away, after the owner resumes, or not at all if
     * the owner is destroyed.
     */
    inner class ShowCallback : BiCallback<LoadedAd, AdContainer> {
        private val listener = object : AdStateListener() {
            var ad: LoadedAd? = null

            // Ignored until accept stores an ad. Each state goes to the state machine and
            // analytics, with code params added only for a nonzero code or a non-empty message.
            // ShowTracker gets a detail text for error states and an empty string for the rest.
            override fun deliver(state: AdState, code: Int, message: String) {
                val currentAd = ad ?: return
                logWriter.i(
                    requireLoader().toString() + Base64Xor.decode(byteArrayOf(), 34) + state + " " + code + "," + message
                )
                updateState(state)
                val info = eventBuilder()
                val extras = showState.withSlotCounts(ArrayMap())
                if (code != 0 || message.isNotEmpty()) {
                    AnalyticsTracker.addCodeParams(code, message, extras)
                }
                AnalyticsTracker.dispatchEvent(currentAd, state, info, extras)
                val detail = if (state.isError()) {
                    val builder = StringBuilder()
                    TextHelper.appendDecoded(byteArrayOf(), 87, builder, code)
                    TextHelper.joinDecoded(byteArrayOf(), 30, builder, message, ')')
                } else {
                    ""
                }
                ShowTracker.getInstance().trackState(
                    eventBuilder(), requireLoader(), state, currentAd.aid, null, currentAd,
                    this@AdSessionImpl, detail
                )
            }
        }

        private fun showAd(ad: LoadedAd, container: AdContainer, owner: LifecycleOwner?) {
            logWriter.i(requireLoader().toString() + NativeStringDecoder.decode(byteArrayOf(), 60) + ad + "]")
            // The listener's enabled flag follows the config's debug mode.
            listener.enabled = AdConfig.instance().debugMode
            ad.show(eventBuilder(), null, container, listener)
            if (owner != null) {
                // When an owner exists, a DestroyObserver for the ad is added to its lifecycle,
                // and a runnable that detaches it is stored for close.
                val observer = DestroyObserver(ad)
                val lifecycle = owner.lifecycle
                lifecycle.addObserver(observer)
                showState.removeObserver = object : Runnable {
                    override fun run() {
                        lifecycle.removeObserver(observer)
                        // The field is cleared only if it still holds this runnable, so a newer
                        // show's runnable is not erased.
                        if (showState.removeObserver == this) {
                            showState.removeObserver = null
                        }
                    }
                }
            }
        }

        fun isShown(): Boolean = listener.ad != null

        override fun accept(ad: LoadedAd, container: AdContainer) {
            listener.ad = ad
            // The event builder's owner comes first. Without one, the container's activity is used
            // if it is a LifecycleOwner.
            var owner = eventBuilder().owner
            if (owner != null) {
                logWriter.d(requireLoader().toString() + Base64Xor.decode(byteArrayOf(), 191))
            } else {
                logWriter.d(requireLoader().toString() + NativeStringDecoder.decode(byteArrayOf(), 137))
                val activity: Activity? = container.activity
                owner = activity as? LifecycleOwner
            }
            if (owner == null) {
                logWriter.w(requireLoader().toString() + NativeStringDecoder.decode(byteArrayOf(), 250))
            }
            // If the start mark from bindContainer is missing, a fixed fallback string is reported
            // instead of an elapsed time.
            val elapsed = showState.timing?.elapsed()?.toString() ?: Base64Xor.decode(byteArrayOf(), 194)
            val eventName = NativeStringDecoder.decode(byteArrayOf(), 220)
            val placementId = eventBuilder().placementId()
            val extras = arrayMapOf<String, Any>(
                NativeStringDecoder.decode(byteArrayOf(), 55) to elapsed,
                Base64Xor.decode(byteArrayOf(), 197) to AnalyticsTracker.getLifecycleState(owner)
            )
            AnalyticsTracker.trackEvenWithTemperature(ad, eventName, placementId, showState.withSlotCounts(extras))
            if (owner != null) {
                val currentState = owner.lifecycle.currentState
                // A resumed owner shows at once, a destroyed owner fails the session, and any
                // other state waits for resume.
                if (currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    showAd(ad, container, owner)
                } else if (currentState == Lifecycle.State.DESTROYED) {
                    logWriter.w(requireLoader().toString() + Base64Xor.decode(byteArrayOf(), 156) + ad + "]")
                    // Errors from destroying the ad are ignored so that the timeout is still
                    // cancelled and FAILED is still emitted.
                    try {
                        ad.destroy()
                    } catch (e: Exception) {
                    }
                    cancelJob()
                    updateState(AdState.FAILED)
                } else {
                    logWriter.d(requireLoader().toString() + NativeStringDecoder.decode(byteArrayOf(), 202) + ad + "]")
                    // A non-null copy is kept for the deferred runnable.
                    val pendingOwner: LifecycleOwner = owner
                    // Show once the owner reaches the resumed state
                    owner.lifecycle.addObserver(ResumeObserver(true, Runnable {
                        showAd(ad, container, pendingOwner)
                    }))
                }
            } else {
                // Without any owner, the ad is shown at once and no destroy observer is added.
                showAd(ad, container, null)
            }
        }
    }

    companion object {
        @JvmStatic
        fun noop() {
        }
    }
}
