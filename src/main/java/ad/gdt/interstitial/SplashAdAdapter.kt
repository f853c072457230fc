/*
 * Wraps the SDK's SplashAD splash ad behind the stream-wrapper base class. loadAd queues a task on
 * DefaultTask that builds a SplashAD with the shared listener and fetches a full-screen ad without
 * showing it. The listener logs each SDK callback and forwards load, exposure, click, close and
 * failure to the base-class hooks. The splashAd field is set by that queued task and cleared by
 * release. isReady, getAvailable, reportEvent, consume and showAd all read this field, so they see
 * null until the task has run and again after release. The expected order is loadAd, then onReady,
 * then showAd.
 */
package ad.gdt.interstitial

import app.ad.container.AdContainer
import app.util.reflect.ConfigValueHolder as AdLogChannel
import ad.gdt.core.interstitial.AdStatusHelper as AdNotifier
import ad.space.EventBuilder
import ad.space.RequestParams
import app.ads.core.AbstractStreamWrapper
import app.util.AppInfoUtils
import app.state.bundle.Bundle2
import app.logging2.AdLogger
import app.util.crypto.string.codec.decodeText
import app.text.builder.TextHelper
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError
import com.x.q.NativeStringDecoder

/**
 * 广点通开屏广告加载与播放
 */
class SplashAdAdapter(private val context: RequestParams) :
    AbstractStreamWrapper(context) {

    /** 广告对象 */
    private var splashAd: SplashAD? = null

    /**
     * 广告回调监听器
     */
    private val listener = object : SplashADListener {
        override fun onADClicked() {
            AdLogger.callback(
                AdLogChannel,
                NativeStringDecoder.decode(byteArrayOf(), 143),
                decodeText(byteArrayOf(), 86)
            )
            // A click is logged first and then reported through the base-class hook.
            onAdClick()
        }

        override fun onADDismissed() {
            AdLogger.callback(
                AdLogChannel,
                NativeStringDecoder.decode(byteArrayOf(), 187),
                NativeStringDecoder.decode(byteArrayOf(), 248)
            )
            // When the SDK dismisses the ad, the base class treats the ad as closed.
            onAdClose()
        }

        override fun onADExposure() {
            AdLogger.callback(
                AdLogChannel,
                NativeStringDecoder.decode(byteArrayOf(), 54),
                decodeText(byteArrayOf(), 47)
            )
            // Exposure is the only callback that reports the ad as shown; onADPresent below only
            // logs.
            onAdShow()
        }

        override fun onADLoaded(expireTimestamp: Long) {
            AdLogger.callback(
                AdLogChannel,
                decodeText(byteArrayOf(), 157),
                TextHelper.appendDecodedLong(byteArrayOf(), 217, StringBuilder(), expireTimestamp)
            )
            // The adapter passes itself to onReady, while expireTimestamp goes only into the log;
            // validity is checked later through isValid in isReady.
            onReady(this@SplashAdAdapter)
        }

        override fun onADPresent() {
            AdLogger.callback(
                AdLogChannel,
                decodeText(byteArrayOf(), 10),
                NativeStringDecoder.decode(byteArrayOf(), 156)
            )
        }

        // Countdown ticks are logged and not forwarded.
        override fun onADTick(millisUntilFinished: Long) {
            AdLogger.callback(
                AdLogChannel,
                decodeText(byteArrayOf(), 51),
                TextHelper.appendDecodedLong(byteArrayOf(), 78, StringBuilder(), millisUntilFinished)
            )
        }

        override fun onNoAD(error: AdError?) {
            // A null error becomes code 0 with an empty message, so the failure hooks always get
            // non-null values.
            val code = error?.errorCode ?: 0
            val message = error?.errorMsg ?: ""
            val tag = decodeText(byteArrayOf(), 210)
            val builder = StringBuilder()
            // One builder holds the code and then the message, so both end up in a single log
            // string.
            TextHelper.appendDecodedInt(byteArrayOf(), 78, builder, code)
            AdLogger.callback(
                AdLogChannel,
                tag,
                TextHelper.appendDecodedString(byteArrayOf(), 10, builder, message)
            )
            // 未加载成功时按加载失败处理，否则按展示失败处理
            if (!isLoaded()) {
                onError(code, message)
            } else {
                onAdError(code, message)
            }
        }
    }

    /**
     * 加载广告
     */
    override fun loadAd(code: String, context: Bundle2?): Boolean {
        AdLogger.callback(
            AdLogChannel,
            NativeStringDecoder.decode(byteArrayOf(), 217),
            TextHelper.appendDecodedValue(byteArrayOf(), 62, StringBuilder(), code)
        )
        // The SDK object is created inside the queued task, so returning true only means the
        // request was queued, not that an ad was fetched.
        DefaultTask.instance.post {
            val ad = SplashAD(
                AppInfoUtils.getContext(),
                code,
                listener,
                0
            )
            // 拉取全屏展示的开屏广告，但不展示
            ad.fetchFullScreenAdOnly()
            // splashAd is assigned only after the fetch call returns.
            splashAd = ad
        }
        return true
    }

    /**
     * 竞败通知
     */
    override fun reportEvent(eventCode: Int, extra1: Int, extra2: String): Boolean {
        // The loss report is handed to AdNotifier even when splashAd is still null.
        return AdNotifier.reportLoss(splashAd, eventCode, extra1, extra2)
    }

    /**
     * 是否就绪
     * 有效期判断
     */
    override fun isReady(): Boolean {
        // Returns false when the ad was never created, has been released, or the SDK reports it as
        // no longer valid.
        return splashAd?.isValid == true
    }

    /**
     * 显示广告
     */
    override fun showAd(contextWrapper: EventBuilder, context: Bundle2?, container: AdContainer): Boolean {
        // With no ad object, failure code 500300 is reported and nothing is shown.
        val ad = splashAd ?: run {
            onAdError(500300, NativeStringDecoder.decode(byteArrayOf(), 137))
            return false
        }

        // A container without a parent gives failure code 500303, because the full-screen ad needs
        // a parent view.
        val parent = container.getParent() ?: run {
            onAdError(500303, decodeText(byteArrayOf(), 117))
            return false
        }

        ad.showFullScreenAd(parent)
        return true
    }

    /**
     * 释放广告
     */
    override fun release() {
        super.release()
        // Clearing the reference makes isReady return false and getAvailable return -1.
        splashAd = null
    }

    /**
     * 获取配置
     */
    override val options: RequestParams
        get() = this.context

    /**
     * 广告 eCPM，未加载时为 -1
     */
    override fun getAvailable(): Int {
        // Returns -1, for example, when called before the load task has run.
        return splashAd?.ecpm ?: -1
    }

    /**
     * 竞胜通知
     */
    override fun consume(discardDelayMillis: Int): Boolean {
        // The win report passes discardDelayMillis to AdNotifier unchanged.
        return AdNotifier.reportWin(splashAd, discardDelayMillis)
    }

    companion object {
        @JvmField
        val TAG: String = decodeText(byteArrayOf(), 33)
    }
}
