/*
 * Runs a countdown and, when it completes, preloads an ad for each listed ad unit while the
 * activity is still alive. onExpired clears old state and starts the countdown from createdAt.
 * Each tick stores the remaining seconds in lastShownAt. onPause stops the timer, and onResume
 * restarts it from that stored count. A value of -1 means no countdown is pending. The holders
 * stored in loadedAds block any new countdown until cancelTimer clears them.
 */
package ad.lifecycle.view

import ad.lifecycle.AdBanner
import ad.lifecycle.CountdownTimer
import app.common.base.context.Logger2
import ads.display.ActivityHolder
import ads.display.AdListener
import ads.display.AdManager
import androidx.lifecycle.LifecycleOwner
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder
import java.util.concurrent.ConcurrentHashMap

class ScheduledReloadObserver(
    host: HostContract,
) : AdLifecycleObserver(host) {

    /**
     * When the countdown completes, each unit here gets its own holder and its own preload
     * request.
     */
    val adUnitIds = arrayListOf(
        AdBanner.primaryAdUnit,
        AdBanner.secondaryAdUnit,
    )

    /**
     * Keyed by ad unit id. While it holds any entry, scheduleLoad returns without starting a
     * timer.
     */
    val loadedAds = ConcurrentHashMap<String, AdListener>()

    override fun cancelTimer() {
        super.cancelTimer()
        // Clearing the holders after the base cancel lets the next scheduleLoad go ahead.
        loadedAds.clear()
    }

    fun scheduleLoad(lastShownAt: Long = createdAt) {
        // Skip while placement listeners are still registered.
        if (loadedAds.isNotEmpty()) {
            Logger2.logError(NativeStringDecoder.decodeString(byteArrayOf(), 201))
            return
        }
        // Stored before the timer starts, so onResume can restart from this value even if no tick
        // has come yet.
        this.lastShownAt = lastShownAt
        // Stops any earlier countdown so it does not keep ticking next to the new one.
        expiryTimer?.stop()

        expiryTimer = CountdownTimer().also { timer ->
            timer.setListener(object : CountdownTimer.Listener {
                override fun onTick(remainingSeconds: Long) {
                    // If a tick reports 12, a pause and resume will restart the countdown from 12,
                    // not from createdAt.
                    this@ScheduledReloadObserver.lastShownAt = remainingSeconds
                    Logger2.logError(decodeText(byteArrayOf(), 101) + remainingSeconds)
                }

                override fun onError(exception: Throwable) {
                    // -1 tells onResume not to restart the countdown.
                    this@ScheduledReloadObserver.lastShownAt = -1
                }

                override fun onComplete() {
                    this@ScheduledReloadObserver.lastShownAt = -1
                    val activity = clock.activity3
                    // A missing or finishing activity skips preloading. lastShownAt is already -1,
                    // so nothing restarts on resume.
                    if (activity != null && !activity.isFinishing) {
                        adUnitIds.forEach { adUnitId ->
                            loadedAds[adUnitId] = AdViewHolder(adUnitId, this@ScheduledReloadObserver)
                            // The holder is stored first and then read back, so the map holds the
                            // same listener that the preload reports to.
                            loadedAds[adUnitId]?.let {
                                AdManager.preloadAd(AdManager.creativeId, adUnitId, ActivityHolder(activity), null, it)
                            }
                        }
                    } else {
                        Logger2.logError(decodeText(byteArrayOf(), 250))
                    }
                }

            })
        }.also { it.start(lastShownAt) }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        Logger2.logError(NativeStringDecoder.decodeString(byteArrayOf(), 217) + lastShownAt)
        // Stopping leaves lastShownAt at the last remaining count for onResume.
        expiryTimer?.stop()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        Logger2.logError(decodeText(byteArrayOf(), 245) + lastShownAt)
        if (lastShownAt != -1L) {
            scheduleLoad(lastShownAt)
        }
    }


    override fun onExpired() {
        // The holders must be cleared first, or scheduleLoad would return early.
        cancelTimer()
        scheduleLoad(createdAt)
    }
}
