/*
 * Reacts to ad lifecycle events. When an ad loads, it checks the bid and asks AdManager's
 * controller to request an ad using the manager's creative and ad ids, and a LogSinkAdapter
 * receives the outcome of that request. When the ad closes or fails, it reports true to the
 * onClosed action, and a failure also logs the error code and message.
 */
package ad.lifecycle

import ads.display.AdBid2
import ads.display.AdListener
import ads.display.AdManager
import app.common.base.context.Logger2
import app.text.builder.TextHelper
import app.util.action.ValueAction
import com.x.q.NativeStringDecoder

class AdEventListener(
    private val onClosed: ValueAction<Boolean>
) : AdListener {

    override fun onAdStarted() {
    }

    override fun onAdLoaded(bid: AdBid2) {
        AdListener.checkBid(bid)
        val appKey = AdManager.creativeId
        val tag = AdManager.adId
        val callback = LogSinkAdapter(tag)
        // If controller is null, no request is made, but the log line below still runs.
        AdManager.controller?.requestAd(appKey, tag, callback)
        Logger2.logError(NativeStringDecoder.decode(byteArrayOf(), 65))
    }

    override fun onAdClicked() {
    }

    override fun onAdClosed() {
        onClosed.accept(true)
    }

    override fun onAdFailed(error: Int, message: String) {
        AdListener.checkMessage(message)
        onClosed.accept(true)
        val builder = StringBuilder()
        TextHelper.appendCode(byteArrayOf(), 195, builder, error)
        Logger2.logError(builder.append(NativeStringDecoder.decode(byteArrayOf(), 27)).append(message).toString())
    }

    override fun onAdShown() {
    }
}
