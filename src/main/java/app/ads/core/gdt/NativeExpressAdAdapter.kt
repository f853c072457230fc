/*
 * Wraps the GDT native express ad SDK behind the app's BaseNativeAd contract. requestAd builds a
 * NativeExpressAD on a background task and starts one load, and the SDK then reports back through
 * listener. The first returned NativeExpressADView is kept in expressView, which most later calls
 * read: getECPM, isReady, getNativeData and the win and loss reports. getNativeData attaches the
 * video listener, renders the view and wraps it in a ViewSpec, so it needs a successful load
 * first. release destroys the view and drops both SDK references.
 */
package app.ads.core.gdt

import app.ads.core.AdView as BaseNativeAd
import ad.gdt.core.interstitial.AdStatusHelper
import ad.gdt.interstitial.DefaultTask
import app.logging2.AdLogger
import ad.space.AdException
import ad.space.EventBuilder
import ad.space.RequestParams
import ad.space.ViewSpec
import app.state.bundle.Bundle2
import app.ads.core.util.ApiClientFactory
import app.util.AppInfoUtils
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.nativ.ADSize
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.ads.nativ.NativeExpressMediaListener
import com.qq.e.comm.util.AdError
import com.x.q.ksPA

/**
 * NativeExpressAdAdapter
 * 持有Native模板广告对象，可生成相应的视图
 */
class NativeExpressAdAdapter(
    private val adInfo: RequestParams
): BaseNativeAd(adInfo)  {
    companion object {
        @JvmField
        val tag: String = ksPA.ooOoOooo(byteArrayOf(), 116)
    }

    /**
     * The SDK loader made in requestAd; it is assigned on the background task after loadAD has
     * been called, and cleared in release.
     */
    private var nativeAd: NativeExpressAD? = null // 实体对象
    /**
     * The loaded ad view; it is null until onADLoaded delivers one and again after release, and
     * getNativeData throws while it is null.
     */
    private var expressView: NativeExpressADView?=null
    /**
     * Requested size passed to ADSize in requestAd; every request uses the fixed 320 by 180.
     */
    private val width:Int = 320
    private val height:Int = 180

    /**
     * SDK callback object given to each NativeExpressAD; it turns SDK events into the base class
     * notifications.
     */
    private val listener = object : NativeExpressAD.NativeExpressADListener {
        override fun onNoAD(error: AdError?) {
            // A null error maps to code 0 and an empty message, so the failure notifications still
            // receive values.
            val em = error?.errorCode?:0
            val errMsg = error?.errorMsg?:""
            val logTag = ksPA.ooOoOooo(byteArrayOf(), 27)
            val builder = StringBuilder()
            oOO00Oo.oOO0OOoo.oOO00Oo.ooOoOooo.ooOoOooo.oO00O0OO(byteArrayOf(), 228, builder, em)
            AdLogger.callback(logTag, oOO00Oo.oOO0OOoo.oOO00Oo.ooOoOooo.ooOoOooo.oO00o0OO(byteArrayOf(), 98, builder, errMsg))
            // The same SDK failure is reported as a load failure before anything has loaded, and
            // as a runtime error afterwards, using the inherited isLoaded check.
            if (!isLoaded()) { notifyLoadFailed(em, errMsg) }
            else { notifyError(em, errMsg) }
        }
        override fun onADLoaded(p0: MutableList<NativeExpressADView>?) {
            AdLogger.callback(
                oOO00Oo.oOO0OOoo.oO00oOo0.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo(byteArrayOf(), 91),
                StringBuilder().append(ksPA.ooOoOooo(byteArrayOf(), 221)).append(p0?.size).toString()
            )
            // Only the first view is kept. A null or empty list gives null here, which leads to a
            // load failure with code -1 and also overwrites any earlier view.
            expressView = p0?.getOrNull(0)
            if (expressView!=null) { notifyLoaded() }
            else { notifyLoadFailed(-1, oOO00Oo.oOO0OOoo.oO00oOo0.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo(byteArrayOf(), 96)) }
        }
        // A render failure always goes to notifyError with code -1, whatever the load state.
        override fun onRenderFail(p0: NativeExpressADView?) {
            AdLogger.callback(
                oOO00Oo.oOO0OOoo.oO00oOo0.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo(byteArrayOf(), 10),
                ksPA.ooOoOooo(byteArrayOf(), 58)
            )
            notifyError(-1, oOO00Oo.oOO0OOoo.oO00oOo0.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo(byteArrayOf(), 219))
        }
        // Successful rendering is only logged; no notification is sent.
        override fun onRenderSuccess(p0: NativeExpressADView?) {
            AdLogger.callback(
                ksPA.ooOoOooo(byteArrayOf(), 240),
                oOO00Oo.oOO0OOoo.oO00oOo0.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo(byteArrayOf(), 19)
            )
        }
        // Exposure is forwarded to the base class as notifyExposed.
        override fun onADExposure(p0: NativeExpressADView?) {
            AdLogger.callback(ksPA.ooOoOooo(byteArrayOf(), 142), ksPA.ooOoOooo(byteArrayOf(), 47))
            notifyExposed()
        }
        // Clicks are logged and then forwarded through onAdClick.
        override fun onADClicked(p0: NativeExpressADView?) {
            AdLogger.callback(
                oOO00Oo.oOO0OOoo.oO00oOo0.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo(byteArrayOf(), 179),
                oOO00Oo.oOO0OOoo.oO00oOo0.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo(byteArrayOf(), 193)
            )
            onAdClick()
        }
        // Leaving the application is only logged.
        override fun onADLeftApplication(p0: NativeExpressADView?) {
            AdLogger.callback(
                oOO00Oo.oOO0OOoo.oO00oOo0.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo(byteArrayOf(), 80),
                ksPA.ooOoOooo(byteArrayOf(), 45)
            )
        }
        // Closing is logged and forwarded through onAdClose.
        override fun onADClosed(p0: NativeExpressADView?) {
            AdLogger.callback(
                oOO00Oo.oOO0OOoo.oO00oOo0.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo(byteArrayOf(), 209),
                ksPA.ooOoOooo(byteArrayOf(), 54)
            )
            onAdClose()
        }
    }
    /**
     * One media listener instance serves every load of this adapter and is attached in
     * getNativeData.
     */
    private val mediaListener = NativeVideoListener()
    /**
     * Video lifecycle callbacks. Each one only writes a log entry and none changes adapter state,
     * so video errors never reach notifyError.
     */
    private class NativeVideoListener : NativeExpressMediaListener {
        override fun onVideoInit(p0: NativeExpressADView?) {
            AdLogger.callback(
                oOO00Oo.oOO0OOoo.oO00oOo0.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo(byteArrayOf(), 129),
                ksPA.ooOoOooo(byteArrayOf(), 100)
            )
        }
        override fun onVideoLoading(p0: NativeExpressADView?) {
            AdLogger.callback(
                ksPA.ooOoOooo(byteArrayOf(), 197),
                oOO00Oo.oOO0OOoo.oO00oOo0.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo(byteArrayOf(), 111)
            )
        }
        // The duration argument is neither logged nor stored.
        override fun onVideoReady(p0: NativeExpressADView?, duration: Long) {
            AdLogger.callback(
                oOO00Oo.oOO0OOoo.oO00oOo0.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo(byteArrayOf(), 138),
                oOO00Oo.oOO0OOoo.oO00oOo0.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo(byteArrayOf(), 95)
            )
        }
        override fun onVideoStart(p0: NativeExpressADView?) {
            AdLogger.callback(
                ksPA.ooOoOooo(byteArrayOf(), 123),
                oOO00Oo.oOO0OOoo.oO00oOo0.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo(byteArrayOf(), 216)
            )
        }
        override fun onVideoPause(p0: NativeExpressADView?) {
            AdLogger.callback(
                oOO00Oo.oOO0OOoo.oO00oOo0.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo(byteArrayOf(), 125),
                oOO00Oo.oOO0OOoo.oO00oOo0.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo(byteArrayOf(), 120)
            )
        }
        override fun onVideoComplete(p0: NativeExpressADView?) {
            AdLogger.callback(
                oOO00Oo.oOO0OOoo.oO00oOo0.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo(byteArrayOf(), 56),
                oOO00Oo.oOO0OOoo.oO00oOo0.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo(byteArrayOf(), 70)
            )
        }
        override fun onVideoError(p0: NativeExpressADView?, p1: AdError?) {
            AdLogger.callback(
                ksPA.ooOoOooo(byteArrayOf(), 157),
                oOO00Oo.oOO0OOoo.oO00oOo0.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo(byteArrayOf(), 206)
            )
        }
        override fun onVideoPageOpen(p0: NativeExpressADView?) {
            AdLogger.callback(
                oOO00Oo.oOO0OOoo.oO00oOo0.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo(byteArrayOf(), 162),
                oOO00Oo.oOO0OOoo.oO00oOo0.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo(byteArrayOf(), 168)
            )
        }
        override fun onVideoPageClose(p0: NativeExpressADView?) {
            AdLogger.callback(
                oOO00Oo.oOO0OOoo.oO00oOo0.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo(byteArrayOf(), 104),
                ksPA.ooOoOooo(byteArrayOf(), 168)
            )
        }
        override fun onVideoCached(p0: NativeExpressADView?) {
            AdLogger.callback(
                oOO00Oo.oOO0OOoo.oO00oOo0.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo(byteArrayOf(), 191),
                oOO00Oo.oOO0OOoo.oO00oOo0.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo(byteArrayOf(), 3)
            )
        }
    }

    /**
     * 获取有效的eCPM数值
     */
    override fun getECPM(): Int {
        // Reads the price from the loaded view's bound data; -1 means there is no view or no bound
        // data yet.
        return expressView?.boundData?.ecpm ?: -1
    }
    override fun isReady(): Boolean {
        // Reports not ready until a view exists and the SDK reports it valid, so it is false after
        // release.
        return expressView?.isValid?:false
    }
    override fun release() {
        // Base cleanup runs first. Then the SDK view is destroyed and both references are cleared,
        // so later calls see the unloaded state.
        super.release()
        expressView?.destroy()
        expressView = null
        nativeAd = null
    }
    @Throws(AdException::class)
    override fun getNativeData(ev: EventBuilder): ViewSpec {
        // A missing view and missing bound data both throw AdException with code 500300, so
        // callers must wait for a successful load.
        val adView = expressView?:throw AdException(500300, ksPA.ooOoOooo(byteArrayOf(), 137))
        if (adView.boundData==null) { throw AdException(500300, ksPA.ooOoOooo(byteArrayOf(), 153)) }
        // The media listener is attached before render, so video callbacks caused by this render
        // are logged.
        adView.setMediaListener(mediaListener)
        adView.render()
        // Wraps the rendered view in a ViewSpec; the fourth argument is the view itself and the
        // other arguments are fixed values.
        val tmpAp = ViewSpec(0, "", "", adView, 4, null, "", "")
        // position and count each pass through ApiClientFactory.adjustValue before the spec is
        // returned.
        tmpAp.position = ApiClientFactory.adjustValue(tmpAp.position)
        tmpAp.count = ApiClientFactory.adjustValue(tmpAp.count)
        return tmpAp
    }
    override fun getAdContext(): RequestParams = adInfo
    /**
     * Delegates the win report for the current view to AdStatusHelper and returns its result.
     */
    override fun isAdAvailable(eid: Int): Boolean {
        return AdStatusHelper.reportWin(expressView, eid)
    }
    override fun requestAd(usePosId: String, extraData: Bundle2?): Boolean {
        // The SDK object is created and loaded on DefaultTask, so this method returns before any
        // callback and results arrive later through listener.
        DefaultTask.execute {
            val logTag = ksPA.ooOoOooo(byteArrayOf(), 166)
            val builder = StringBuilder()
            AdLogger.callback(logTag, oOO00Oo.oOO0OOoo.oOO00Oo.ooOoOooo.ooOoOooo.oO00o0OO(byteArrayOf(), 1, builder, usePosId))
            val adSize = ADSize(width, height)
            // The shared listener is passed in, so callbacks from every request update the same
            // expressView.
            val tmpAD = NativeExpressAD(AppInfoUtils.getContext(), adSize, usePosId, listener)
            val videoOption: VideoOption = VideoOption.Builder()
                .setAutoPlayPolicy(0)  // WIFI 环境下可以自动播放视频
                .setAutoPlayMuted(true) //静音播放
                .build()
            tmpAD.setVideoOption(videoOption)
            // Asks the SDK for a single ad, matching onADLoaded's use of only the first view.
            tmpAD.loadAD(1)
            // Assigned only after loading has started, on the task rather than the calling thread.
            nativeAd = tmpAD
        }
        // The true result only means the task was handed off, not that an ad loaded.
        return true //程序总能走到这一步，所以返回true
    }
    override fun notifyBidResult(ecpm:Int, lossReason: Int, winAdnId: String): Boolean {
        // Reports a lost bid for the current view with the winning price, the loss reason and the
        // winning network id; the result comes from AdStatusHelper.
        return AdStatusHelper.reportLoss(expressView, ecpm, lossReason, winAdnId)
    }
}
