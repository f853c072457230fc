/*
 * Decides when to show an ad as the app moves between foreground and background, by watching
 * activity lifecycle callbacks. The class keeps soft references to the last started, resumed and
 * stopped activities. An OnceObserver on the app-wide foreground value uses them: on foreground it
 * calls tryShowFragmentAd, and on background it calls tryShowInterstitial. The foreground path
 * needs the started and resumed activity to be the same FragmentActivity that passes canShowAd's
 * type checks and minimum interval. It then asks ResourceLoader to load a named resource, or to
 * update its listener when that name is not cached.
 */
package app.ads.base.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.cache.loader.ResourceLoader
import app.res.about.DebugLog
import app.activity.tracker.ActivityTracker as AppStateProvider
import app.ads.model.list.LoadResult
import app.cache.livedata.OnceObserver
import app.core.net.api.AnalyticsReporter
import app.util.crypto.text.codec.decodeText
import app.text.builder.TextHelper
import com.zenvavex.PageActivity
import com.qq.e.base.IBase
import com.qq.e.base.IOutApp
import com.qq.e.base.IStart
import com.quararo.records.RouteActivity
import com.x.q.NativeStringDecoder
import java.lang.ref.SoftReference

class ActivityTracker : Application.ActivityLifecycleCallbacks {

    /**
     * Soft references let these activities be collected under memory pressure, so each get() may
     * return null; onActivityDestroyed also clears any reference that still points at the
     * destroyed activity.
     */
    private var resumedActivity: SoftReference<Activity>? = null
    private var stoppedActivity: SoftReference<Activity>? = null
    private var startedActivity: SoftReference<Activity>? = null

    /**
     * Returns true only when a show was started. The checks run in order (resumed exists, equals
     * the last started, is a FragmentActivity, passes canShowAd), and each failure logs a warning
     * and returns false.
     */
    private fun tryShowFragmentAd(): Boolean {
        val startedActivity = startedActivity?.get()
        val resumedActivity = resumedActivity?.get()

        when {
            resumedActivity == null -> DebugLog.logWarning(
                NativeStringDecoder.decodeString(byteArrayOf(), 68),
                NativeStringDecoder.decodeString(byteArrayOf(), 99)
            )

            // These differ when a later onActivityStarted has not yet been followed by its
            // onActivityResumed, or when one of the two references was cleared or collected.
            startedActivity != resumedActivity -> DebugLog.logWarning(
                decodeText(byteArrayOf(), 8),
                NativeStringDecoder.decodeString(byteArrayOf(), 51)
            )

            resumedActivity !is FragmentActivity -> DebugLog.logWarning(
                NativeStringDecoder.decodeString(byteArrayOf(), 154),
                decodeText(byteArrayOf(), 19)
            )

            canShowAd(resumedActivity) -> {
                showForActivity(resumedActivity)
                return true
            }

            else -> DebugLog.logWarning(
                NativeStringDecoder.decodeString(byteArrayOf(), 119),
                NativeStringDecoder.decodeString(byteArrayOf(), 255)
            )
        }
        return false
    }

    /**
     * Rejects by the enabled flag first, then by activity type; a PageActivity is rejected
     * silently, while every other rejection logs a warning.
     */
    private fun canShowAd(activity: Activity): Boolean {
        if (!isEnabled) {
            DebugLog.logWarning(
                decodeText(byteArrayOf(), 105),
                decodeText(byteArrayOf(), 28)
            )
            return false
        }
        if (activity is PageActivity) {
            return false
        }
        if (activity is IStart) {
            DebugLog.logWarning(
                NativeStringDecoder.decodeString(byteArrayOf(), 66),
                decodeText(byteArrayOf(), 76)
            )
            return false
        }
        if (activity !is IBase) {
            DebugLog.logWarning(
                NativeStringDecoder.decodeString(byteArrayOf(), 122),
                NativeStringDecoder.decodeString(byteArrayOf(), 48)
            )
            return false
        }
        if (activity is IOutApp) {
            DebugLog.logWarning(
                decodeText(byteArrayOf(), 122),
                NativeStringDecoder.decodeString(byteArrayOf(), 184)
            )
            return false
        }
        if (activity is RouteActivity) {
            DebugLog.logWarning(
                decodeText(byteArrayOf(), 94),
                decodeText(byteArrayOf(), 60)
            )
            return false
        }
        // Enforce a minimum interval since the last recorded time
        val interval = elapsedMillis()
        val minInterval = getMinIntervalMillis()
        if (interval < minInterval) {
            DebugLog.logWarning(
                decodeText(byteArrayOf(), 99),
                buildString {
                    TextHelper.appendLong(byteArrayOf(), 83, this, interval)
                    append(decodeText(byteArrayOf(), 49))
                    append(minInterval)
                    append(']')
                }
            )
            return false
        }

        return true
    }

    /**
     * Background path. A null stopped activity also fails the IBase check, because null is not an
     * instance of any type.
     */
    private fun tryShowInterstitial(): Boolean {
        if (!isEnabled) {
            DebugLog.logWarning(
                NativeStringDecoder.decodeString(byteArrayOf(), 38),
                decodeText(byteArrayOf(), 94)
            )
            return false
        }
        val activity: Activity? = stoppedActivity?.get()
        if (activity !is IBase) {
            DebugLog.logWarning(
                NativeStringDecoder.decodeString(byteArrayOf(), 42),
                NativeStringDecoder.decodeString(byteArrayOf(), 118)
            )
            return false
        }
        if (activity is IOutApp) {
            DebugLog.logWarning(
                decodeText(byteArrayOf(), 111),
                NativeStringDecoder.decodeString(byteArrayOf(), 118)
            )
            return false
        }
        // Stamps the time that canShowAd later measures its minimum interval from.
        lastShownTime = System.currentTimeMillis()
        ResourceLoader.updateListener(NativeStringDecoder.decodeString(byteArrayOf(), 255))
        return true
    }

    fun showForActivity(activity: FragmentActivity) {
        showAd(activity, NativeStringDecoder.decodeString(byteArrayOf(), 218))
    }

    /**
     * Logs the name and activity class. When the name is not cached, it only calls updateListener
     * and returns without loading. Otherwise it loads with onAdLoadResult as the callback.
     */
    fun showAd(activity: FragmentActivity, name: String) {
        DebugLog.logWarning(
            NativeStringDecoder.decodeString(byteArrayOf(), 141),
            buildString {
                TextHelper.appendString(byteArrayOf(), 169, this, name)
                append(decodeText(byteArrayOf(), 93))
                append(activity.javaClass.name)
            })
        if (!ResourceLoader.isCached(name)) {
            DebugLog.logWarning(
                decodeText(byteArrayOf(), 106),
                NativeStringDecoder.decodeString(byteArrayOf(), 132)
            )
            return ResourceLoader.updateListener(name)
        }
        ResourceLoader.loadByName(activity, name, ::onAdLoadResult)
    }

    /**
     * Read by both canShowAd and tryShowInterstitial, so setting it false stops both the
     * foreground and background paths.
     */
    var isEnabled = true

    companion object {
        /**
         * Minimum gap in milliseconds between the last background stamp and a foreground show.
         */
        private const val minIntervalMillis = 10L
        private val tag: String = NativeStringDecoder.decodeString(byteArrayOf(), 26)

        /**
         * The lazy delegate creates one shared instance on first get(), and its default mode is
         * synchronized across threads.
         */
        private val instance by lazy { ActivityTracker() }

        fun get(): ActivityTracker = instance

        /**
         * Sends an analytics message only for SUCCESS or FAILURE; a null or any other result is
         * only logged.
         */
        private fun onAdLoadResult(result: LoadResult?) {
            DebugLog.logWarning(NativeStringDecoder.decodeString(byteArrayOf(), 234), decodeText(byteArrayOf(), 113) + result)
            when (result) {
                LoadResult.SUCCESS -> AnalyticsReporter.sendMessage(decodeText(byteArrayOf(), 194))
                LoadResult.FAILURE -> AnalyticsReporter.sendMessage(NativeStringDecoder.decodeString(byteArrayOf(), 106))
                else -> {}
            }
        }
    }

    /**
     * Uses equality against each stored activity, so one activity held in several roles is cleared
     * from all of them.
     */
    override fun onActivityDestroyed(activity: Activity) {
        if (resumedActivity?.get() == activity) resumedActivity = null
        if (stoppedActivity?.get() == activity) stoppedActivity = null
        if (startedActivity?.get() == activity) startedActivity = null
    }
    override fun onActivityResumed(activity: Activity) {
        resumedActivity = SoftReference(activity)
    }
    override fun onActivityStarted(activity: Activity) {
        startedActivity = SoftReference(activity)
    }
    override fun onActivityStopped(activity: Activity) {
        stoppedActivity = SoftReference(activity)
    }
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    private var lastShownTime: Long = 0L

    /**
     * The observer is attached before the lifecycle callbacks are registered. If the foreground
     * value is delivered at once on subscribing, no activity references are set yet, so
     * tryShowFragmentAd logs a warning and returns false.
     */
    fun init(application: Application) {
        AppStateProvider.getInstance().foreground.observeForever(
            OnceObserver { isForeground ->
                DebugLog.logWarning(
                    NativeStringDecoder.decodeString(byteArrayOf(), 114),
                    decodeText(byteArrayOf(), 151) + isForeground
                )
                if (isForeground) {
                    tryShowFragmentAd()
                } else {
                    tryShowInterstitial()
                }
            }
        )
        application.registerActivityLifecycleCallbacks(this)
    }

    private fun getMinIntervalMillis(): Long = minIntervalMillis

    /**
     * Milliseconds since the last background stamp, or since the epoch while lastShownTime is
     * still 0.
     */
    private fun elapsedMillis(): Long = System.currentTimeMillis() - lastShownTime
}
