/*
 * Listener tied to one ad tag that logs load events. When a load fails or an ad closes, it removes
 * the tag from observer.loadedAds and calls scheduleLoad, so the observer can fetch again.
 */
package ad.lifecycle.view

import app.common.base.context.Logger2
import ads.display.AdBid2
import ads.display.AdListener
import app.util.crypto.string.codec.decodeText
import app.text.builder.TextHelper

class AdViewHolder(
    val adTag: String,
    val observer: ScheduledReloadObserver
) : AdListener {

    override fun onAdLoaded(bid: AdBid2) {
        AdListener.checkBid(bid)
        Logger2.logError(decodeText(byteArrayOf(), 106))
    }

    /**
     * Builds one log line from the code, the message, a decoded suffix and the tag, then frees the
     * tag and requests another load.
     */
    override fun onAdFailed(code: Int, message: String) {
        AdListener.checkMessage(message)
        val builder = StringBuilder()
        TextHelper.appendDecodedInt(byteArrayOf(), 238, builder, code)
        TextHelper.appendDecodedString(byteArrayOf(), 123, builder, message)
        Logger2.logError(builder.append(decodeText(byteArrayOf(), 104)).append(adTag).toString())
        observer.loadedAds.remove(adTag)
        observer.scheduleLoad()
    }

    override fun onAdClicked() {
    }

    override fun onAdShown() {
    }

    override fun onAdStarted() {
    }

    override fun onAdClosed() {
        Logger2.logError(decodeText(byteArrayOf(), 124) + adTag)
        observer.loadedAds.remove(adTag)
        observer.scheduleLoad()
    }
}
