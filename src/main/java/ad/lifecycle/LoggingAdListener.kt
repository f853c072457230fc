/*
 * Implements AdListener by logging ad loads and failures with decoded prefixes. Shown, started,
 * clicked and closed events do nothing.
 */
package ad.lifecycle

import ads.display.AdBid2
import ads.display.AdListener
import app.common.base.context.Logger2
import app.util.crypto.text.decode.TextDecoder

class LoggingAdListener(val tag: String) : AdListener {
    override fun onAdLoaded(bid: AdBid2) {
        // The bid goes through AdListener.checkBid before the log call.
        AdListener.checkBid(bid)
        val message = TextDecoder.decodeText(byteArrayOf(), 151)
        Logger2.logError(TextDecoder.decodeText(byteArrayOf(), 143))
    }

    override fun onAdFailed(error: Int, aid: String) {
        AdListener.checkMessage(aid)
        // The failure line appends the error code and aid, separated by a space.
        Logger2.logError(TextDecoder.decodeText(
            byteArrayOf(), 159) + error + " " + aid)
    }

    override fun onAdShown() {
    }

    override fun onAdStarted() {
    }

    override fun onAdClicked() {
    }

    override fun onAdClosed() {
    }
}
