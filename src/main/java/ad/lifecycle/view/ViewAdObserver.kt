/*
 * Keeps a banner in the host's container reloading on a countdown cycle. The countdown stores its
 * remaining seconds in lastShownAt. When it completes, it sets pendingReload and calls loadAd.
 * loadAd only loads while the lifecycle is RESUMED; otherwise the reload waits for onResume. Both
 * a loaded and a failed banner start a new countdown from createdAt, so loading repeats either
 * way. onPause stops the timer, and onResume restarts it from the stored count unless that count
 * is -1.
 */
package ad.lifecycle.view

import ad.lifecycle.AdBanner
import ad.lifecycle.CountdownTimer
import app.common.base.context.Logger2
import ads.display.AdBid2
import ads.display.AdListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.text.builder.TextHelper
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder

class ViewAdObserver(
    host: HostContract,
) : AdLifecycleObserver(host) {

    /**
     * Both are read once, when the observer is built.
     */
    val container = host.getContainer()
    val adSlot = host.getTitleRes()

    /**
     * Set when a countdown completes. It stays true if loadAd returns early, so onResume tries
     * again.
     */
    var pendingReload = false

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (pendingReload) {
            loadAd()
        }
        // Restarts an interrupted countdown from its last remaining count. -1 means none is
        // pending.
        if (lastShownAt != -1L) {
            scheduleAd(lastShownAt)
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Stopping leaves lastShownAt at the last tick for onResume.
        expiryTimer?.stop()
    }

    override fun onExpired() {
        cancelTimer()
        // A countdown started from 0, not a direct loadAd call, leads to the first load.
        scheduleAd(0)
    }

    fun loadAd() {
        val isActivityResumed = clock.lifecycle3.currentState == Lifecycle.State.RESUMED
        // Returning here leaves pendingReload true for the next onResume.
        if (!isActivityResumed) {
            Logger2.logError(NativeStringDecoder.decodeString(byteArrayOf(), 27))
            return
        }
        // With no container, nothing loads and no new countdown is scheduled, yet pendingReload is
        // still cleared below.
        container?.let {
            AdBanner.loadBanner(it, adSlot, object : AdListener {
                override fun onAdStarted() {}

                override fun onAdLoaded(bid: AdBid2) {
                    AdListener.checkBid(bid)
                    Logger2.logError(decodeText(byteArrayOf(), 62))
                    scheduleAd(createdAt)
                }

                override fun onAdFailed(errorCode: Int, errorMessage: String) {
                    AdListener.checkMessage(errorMessage)
                    val builder = StringBuilder()
                    TextHelper.appendDecodedInt(byteArrayOf(), 35, builder, errorCode)
                    Logger2.logError(
                        builder.append(NativeStringDecoder.decodeString(byteArrayOf(), 138)).append(errorMessage).toString()
                    )
                    scheduleAd(createdAt)
                }

                override fun onAdShown() {}
                override fun onAdClicked() {}
                override fun onAdClosed() {}
            })
        }
        // Cleared right after the request is made, before its callbacks arrive.
        pendingReload = false
    }

    fun scheduleAd(lastShownAt: Long) {
        this.lastShownAt = lastShownAt
        // Replaces any running countdown so that only one timer updates lastShownAt.
        expiryTimer?.stop()

        expiryTimer = CountdownTimer().also { timer ->
            timer.setListener(object : CountdownTimer.Listener {
                override fun onTick(remainingSeconds: Long) {
                    // Each tick overwrites the start value, so a later restart continues from the
                    // time left.
                    this@ViewAdObserver.lastShownAt = remainingSeconds
                    val builder = StringBuilder()
                    TextHelper.appendDecodedLong(byteArrayOf(), 174, builder, remainingSeconds)
                    Logger2.logError(
                        builder.append(decodeText(byteArrayOf(), 214)).append(this@ViewAdObserver).append(' ')
                            .append(this@ViewAdObserver.clock).toString()
                    )
                }

                override fun onError(exception: Throwable) {
                    this@ViewAdObserver.lastShownAt = -1
                }

                override fun onComplete() {
                    this@ViewAdObserver.lastShownAt = -1
                    // Set before loadAd, so a load refused outside RESUMED is retried on resume.
                    pendingReload = true
                    loadAd()
                }
            })
            timer.start(lastShownAt)
        }
    }
}
