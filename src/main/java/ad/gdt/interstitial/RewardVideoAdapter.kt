/*
 * Wraps the SDK's RewardVideoAD so the shared ad pipeline can load, show, price and release a
 * rewarded video. loadAd creates and starts the ad on a posted task and stores it in
 * rewardVideoAd. The listener turns SDK callbacks into the base class's ready, show, click,
 * finish, close and error events. showAd, getAvailable, isReady and the bid reports all read that
 * one field, so they see no ad until the load task has run, and none again after release.
 */
package ad.gdt.interstitial

import app.ads.core.AbstractStreamWriter
import app.util.reflect.ConfigValueHolder
import app.ad.container.AdContainer
import ad.space.EventBuilder
import ad.space.RequestParams
import app.state.bundle.Bundle2
import app.util.AppInfoUtils
import ad.gdt.core.interstitial.AdStatusHelper
import app.text.builder.TextHelper
import app.text.crypto.decode.strings.decodeText
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.util.AdError
import com.x.q.NativeStringDecoder

class RewardVideoAdapter(private val params: RequestParams) : AbstractStreamWriter(params) {
    companion object {
        @JvmField
        val TAG: String = decodeText(byteArrayOf(), 101)
    }

    /**
     * Null until the posted load task runs, and null again after release.
     */
    private var rewardVideoAd: RewardVideoAD? = null
    private val listener = object : RewardVideoADListener {
        override fun onADLoad() {
            ConfigValueHolder.log(
                NativeStringDecoder.decodeString(byteArrayOf(), 63),
                decodeText(byteArrayOf(), 57)
            )
            // A successful load is what marks the adapter ready; onVideoCached and onADShow only
            // log.
            this@RewardVideoAdapter.onReady(this@RewardVideoAdapter)
        }

        override fun onVideoCached() {
            ConfigValueHolder.log(
                NativeStringDecoder.decodeString(byteArrayOf(), 6),
                decodeText(byteArrayOf(), 28)
            )
        }

        override fun onADShow() {
            ConfigValueHolder.log(
                NativeStringDecoder.decodeString(byteArrayOf(), 181),
                NativeStringDecoder.decodeString(byteArrayOf(), 108)
            )
        }

        override fun onADExpose() {
            ConfigValueHolder.log(
                decodeText(byteArrayOf(), 2),
                NativeStringDecoder.decodeString(byteArrayOf(), 236)
            )
            // Exposure, not onADShow, is the event reported to the base class as shown.
            this@RewardVideoAdapter.onAdShow()
        }

        override fun onReward(map: MutableMap<String?, Any?>?) {
            ConfigValueHolder.log(
                NativeStringDecoder.decodeString(byteArrayOf(), 123),
                NativeStringDecoder.decodeString(byteArrayOf(), 29)
            )
            // The reward callback counts as the ad finishing; its map is ignored, and
            // onVideoComplete only logs.
            this@RewardVideoAdapter.onAdFinish()
        }

        override fun onADClick() {
            ConfigValueHolder.log(
                NativeStringDecoder.decodeString(byteArrayOf(), 85),
                NativeStringDecoder.decodeString(byteArrayOf(), 17)
            )
            this@RewardVideoAdapter.onAdClick()
        }

        override fun onVideoComplete() {
            ConfigValueHolder.log(
                NativeStringDecoder.decodeString(byteArrayOf(), 235),
                decodeText(byteArrayOf(), 40)
            )
        }

        override fun onADClose() {
            ConfigValueHolder.log(
                NativeStringDecoder.decodeString(byteArrayOf(), 229),
                decodeText(byteArrayOf(), 150)
            )
            this@RewardVideoAdapter.onAdClose()
        }

        override fun onError(adError: AdError?) {
            // A null error becomes code 0 with an empty message, so the callbacks below never
            // receive null.
            val errorCode: Int = if (adError != null) adError.errorCode else 0
            var errorMsg: String? = if (adError != null) adError.errorMsg else null
            if (errorMsg == null) errorMsg = ""
            val tag = decodeText(byteArrayOf(), 94)
            val builder = StringBuilder()
            TextHelper.appendDecodedInt(byteArrayOf(), 3, builder, errorCode)
            ConfigValueHolder.log(
                tag,
                TextHelper.appendDecodedTextReturn(byteArrayOf(), 33, builder, errorMsg)
            )
            // Before a successful load the failure is reported as a load error; after it, as an
            // error of the loaded ad.
            if (!isLoaded()) this@RewardVideoAdapter.onError(
                errorCode,
                errorMsg
            )
            else this@RewardVideoAdapter.onAdError(errorCode, errorMsg)
        }
    }

    /**
     * Gives the SDK's eCPM for the loaded ad, or -1 when there is no ad yet.
     */
    override fun getAvailable(): Int = if (rewardVideoAd != null) rewardVideoAd!!.ecpm else -1
    /**
     * The SDK must still consider the ad valid, so an ad that loaded but is no longer valid
     * reports not ready.
     */
    override fun isReady(): Boolean = rewardVideoAd != null && rewardVideoAd!!.isValid
    override fun release() {
        super.release()
        // Cleared after the base release, so a later showAd fails with 500300 instead of reusing
        // the ad.
        rewardVideoAd = null
    }

    override val options: RequestParams
        get() = params

    /**
     * Forwards the price to the SDK's win report for the current ad, which may be null.
     */
    override fun consume(value: Int): Boolean =
        AdStatusHelper.reportWin(rewardVideoAd, value)

    override fun reportEvent(code: Int, subCode: Int, message: String): Boolean =
        AdStatusHelper.reportLoss(rewardVideoAd, code, subCode, message)

    override fun showAd(
        eventBuilder: EventBuilder,
        bundle: Bundle2?,
        container: AdContainer
    ): Boolean {
        ConfigValueHolder.log(
            decodeText(byteArrayOf(), 135),
            (decodeText(byteArrayOf(), 212) + getAvailable())
        )
        val ad = rewardVideoAd
        // With no ad, the failure goes through onAdError with code 500300 and the method returns
        // false.
        if (ad == null) {
            onAdError(500300, NativeStringDecoder.decodeString(byteArrayOf(), 142))
            return false
        }
        ad.showAD()
        // True only means showAD was called; the outcome arrives later through the expose, close
        // or error callbacks.
        return true
    }

    override fun loadAd(posId: String, bundle: Bundle2?): Boolean {
        // The load runs later on DefaultTask.instance, so this returns true before any result;
        // success or failure arrives only through the listener.
        DefaultTask.instance.post(Runnable {
            val tag = NativeStringDecoder.decodeString(byteArrayOf(), 246)
            val builder = StringBuilder()
            ConfigValueHolder.log(
                tag,
                TextHelper.appendDecodedTextReturn(byteArrayOf(), 10, builder, posId)
            )
            val ad = RewardVideoAD(AppInfoUtils.getContext(), posId, listener)
            ad.loadAD()
            rewardVideoAd = ad
        })
        return true
    }
}
