package ad.splash

import app.ads.sdk.common.log.LogUtil
import app.init2.AdRequestParams
import app.ads.sdk.common.request.AdViewHolder
import app.ad.container.AdContainer
import app.ads.core.AbstractStreamWriter
import app.exception.ActivityTracker
import app.state.bundle.Bundle2
import app.ads.sdk.platform.thread.TaskExecutor
import app.util.crypto.strings.decode.StringDecoder
import app.text.builder.TextHelper
import com.guard.strings.StringCipher
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsRewardVideoAd
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsVideoPlayConfig
import com.kwad.sdk.api.model.AdExposureFailedReason

/**
 * KuaiShou reward video ad adapter.
 *
 * 快手激励视频广告适配器
 */
class RewardVideoAdAdapter(
    params: AdRequestParams
) : AbstractStreamWriter(params) {

    private var rewardVideoAd: KsRewardVideoAd? = null

    private var ecpm: Int? = null

    private val loadListener = object : KsLoadManager.RewardVideoAdListener {
        override fun onError(code: Int, msg: String?) {
            val logTag = StringDecoder.decode(byteArrayOf(), 44)
            val builder = StringBuilder()
            TextHelper.appendInt(byteArrayOf(), 77, builder, code)
            LogUtil.log(logTag, TextHelper.appendString(byteArrayOf(), 45, builder, msg))
            if (msg.isNullOrEmpty()) {
                onLoadFailed(code, StringDecoder.decode(byteArrayOf(), 135))
            } else {
                onLoadFailed(code, msg)
            }
        }

        override fun onRewardVideoAdLoad(list: List<KsRewardVideoAd>?) {
            LogUtil.log(
                StringCipher.decode(byteArrayOf(), 37),
                StringDecoder.decode(byteArrayOf(), 221)
            )
        }

        override fun onRewardVideoResult(list: List<KsRewardVideoAd>?) {
            LogUtil.log(
                StringDecoder.decode(byteArrayOf(), 26),
                StringCipher.decode(byteArrayOf(), 14)
            )
            if (list.isNullOrEmpty()) {
                onLoadFailed(500300, StringDecoder.decode(byteArrayOf(), 62))
                return
            }
            rewardVideoAd = list[0]
            ecpm = rewardVideoAd?.ecpm
            onLoadSuccess(this@RewardVideoAdAdapter)
        }
    }

    override fun isReady(): Boolean {
        return rewardVideoAd != null
    }

    override fun getAvailable(): Int {
        return ecpm ?: -1
    }

    override fun release() {
        super.release()
        rewardVideoAd = null
    }

    override fun consume(winEcpm: Int): Boolean {
        if (!getAdParams().isBidding()) return false
        rewardVideoAd?.setBidEcpm(winEcpm)
        return true
    }

    override fun loadAd(adId: String, params: Bundle2?): Boolean {
        TaskExecutor.execute {
            LogUtil.log(
                StringCipher.decode(byteArrayOf(), 16),
                TextHelper.appendString(byteArrayOf(), 5, StringBuilder(), adId)
            )
            val scene = KsScene.Builder(adId.toLong()).build()
            KsAdSDK.getLoadManager()?.loadRewardVideoAd(scene, loadListener)
        }
        return true
    }

    override fun showAd(container: AdViewHolder, scene: Bundle2?, options: AdContainer): Boolean {
        LogUtil.log(
            StringCipher.decode(byteArrayOf(), 201),
            StringDecoder.decode(byteArrayOf(), 143)
        )
        if (rewardVideoAd == null) {
            reportError(500300, StringDecoder.decode(byteArrayOf(), 156))
            return false
        }
        val activity = ActivityTracker.getInstance().currentActivity()
        if (activity == null) {
            reportError(500304, StringCipher.decode(byteArrayOf(), 19))
            return false
        }
        val playConfig = KsVideoPlayConfig.Builder().showLandscape(false).build()
        rewardVideoAd?.setRewardAdInteractionListener(
            object : KsRewardVideoAd.RewardAdInteractionListener {
                override fun onRewardVerify() {
                    LogUtil.log(
                        StringDecoder.decode(byteArrayOf(), 41),
                        StringDecoder.decode(byteArrayOf(), 4)
                    )
                    onRewardVerified()
                }

                override fun onExtraRewardVerify(rewardNum: Int) {
                    LogUtil.log(
                        StringDecoder.decode(byteArrayOf(), 254),
                        StringDecoder.decode(byteArrayOf(), 42)
                    )
                }

                override fun onRewardStepVerify(
                    currentTaskTimes: Int,
                    totalTaskTimes: Int
                ) {
                    LogUtil.log(
                        StringCipher.decode(byteArrayOf(), 181),
                        StringDecoder.decode(byteArrayOf(), 166)
                    )
                }

                override fun onPageDismiss() {
                    LogUtil.log(
                        StringCipher.decode(byteArrayOf(), 186),
                        StringDecoder.decode(byteArrayOf(), 107)
                    )
                    onAdClose()
                }

                override fun onVideoPlayError(errorCode: Int, extra: Int) {
                    reportError(
                        errorCode,
                        StringDecoder.decode(byteArrayOf(), 152) + errorCode + "&" + extra
                    )
                }

                override fun onVideoSkipToEnd(skipDurationMs: Long) {
                    LogUtil.log(
                        StringCipher.decode(byteArrayOf(), 203),
                        StringCipher.decode(byteArrayOf(), 233)
                    )
                }

                override fun onVideoPlayEnd() {
                    LogUtil.log(
                        StringDecoder.decode(byteArrayOf(), 94),
                        StringDecoder.decode(byteArrayOf(), 120)
                    )
                    onAdClose()
                }

                override fun onVideoPlayStart() {
                    LogUtil.log(
                        StringCipher.decode(byteArrayOf(), 164),
                        StringDecoder.decode(byteArrayOf(), 188)
                    )
                    onPlayStart()
                }

                override fun onAdClicked() {
                    LogUtil.log(
                        StringDecoder.decode(byteArrayOf(), 80),
                        StringDecoder.decode(byteArrayOf(), 125)
                    )
                    onAdClick()
                }
            }
        )
        rewardVideoAd?.showRewardVideoAd(activity, playConfig)
        return true
    }

    override fun reportEvent(winEcpm: Int, ecpm: Int, message: String): Boolean {
        if (!getAdParams().isBidding()) return false
        val exposureFailedReason = AdExposureFailedReason()
        exposureFailedReason.winEcpm = winEcpm
        rewardVideoAd?.reportAdExposureFailed(2, exposureFailedReason)
        return true
    }

    companion object {
        @JvmField
        val tag: String = StringDecoder.decode(byteArrayOf(), 79)
    }
}
