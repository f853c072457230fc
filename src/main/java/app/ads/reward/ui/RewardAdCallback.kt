/*
 * Ad listener that checks a loaded bid and writes false under a decoded key in SettingsStore's
 * preferences. Failures only check the message, and the other events do nothing.
 */
package app.ads.reward.ui

import ads.display.AdBid2
import ads.display.AdListener
import ad.lifecycle.SettingsStore
import com.x.q.NativeStringDecoder

class RewardAdCallback : AdListener {
    override fun onAdLoaded(bid: AdBid2) {
        AdListener.checkBid(bid)
        SettingsStore.getPrefs().putBoolean(NativeStringDecoder.decodeString(byteArrayOf(), 50), false)
    }

    override fun onAdFailed(code: Int, msg: String) {
        AdListener.checkMessage(msg)
    }

    override fun onAdShown() {}

    override fun onAdStarted() {}

    override fun onAdClicked() {}

    override fun onAdClosed() {}
}
