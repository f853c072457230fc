/*
 * Wraps one Baidu native feed ad as an AdView. requestAd starts loadFeed on a background thread,
 * and feedListener then stores the first response and its ECPM before calling onReady or onError.
 * getNativeData turns the stored response into a ViewSpec. The ViewSpec's dataSource later calls
 * bindView, which registers adInteractionListener so exposure and click events are forwarded.
 * isAdAvailable and notifyBidResult report bidding results to the response, and release clears it,
 * so getNativeData works only between a successful load and release.
 */
package ad.baidu.interstitial

import android.view.View
import app.ads.core.AdView
import ad.space.AdException
import ad.space.EventBuilder
import app.state.bundle.Action2
import ad.space.RequestParams
import ad.space.ViewSpec
import app.util.reflect.ConfigValueHolder
import app.ad.view.AdViewSlots
import ads.nativeview.NativeAdViewFactory
import ads.nativeview.ThreadHelper
import app.state.bundle.Bundle2
import app.util.AppInfoUtils
import app.text.builder.TextHelper as AppendDecoder
import app.util.crypto.text.decode.decodeText
import com.baidu.mobads.sdk.api.BaiduNativeManager
import com.baidu.mobads.sdk.api.NativeResponse
import com.baidu.mobads.sdk.api.RequestParameters
import com.baidu.mobads.sdk.api.XNativeView
import com.x.q.NativeStringDecoder

class BannerHandler(private val params: RequestParams): AdView(params) {

    /**
     * Holds the first ad from the last successful load. isReady is true only while this is
     * non-null, and release sets it back to null.
     */
    private var response: NativeResponse? = null
    /**
     * Stays null until a non-empty ECPM level arrives; getECPM turns null into -1.
     */
    private var ecpm: Int? = null

    private val feedListener = object : BaiduNativeManager.FeedAdListener {

        //信息流广告加载成功，回调广告数据对象
        override fun onNativeLoad(infoList: MutableList<NativeResponse>?) {
            ConfigValueHolder.log(tag,decodeText(byteArrayOf(), 192))
            //响应数据
            if(infoList.isNullOrEmpty()){
                // A null or empty list is reported with code 500302 and nothing is stored, so
                // isReady stays false.
                onError(500302,NativeStringDecoder.decodeString(byteArrayOf(), 74))
                return
            }
            // Only the first entry is kept; any other ads in the list are ignored.
            response=infoList[0]

            val ecpmStr=response?.getECPMLevel()
            ConfigValueHolder.log(tag,AppendDecoder.appendString(byteArrayOf(), 254, StringBuilder(), ecpmStr))
            // A level such as "150" sets ecpm to 150. A null or empty level leaves the earlier
            // value in place.
            if(!ecpmStr.isNullOrEmpty()) ecpm=ecpmStr.toInt()

            onReady(this@BannerHandler)
        }
        //信息流广告请求失败
        override fun onNoAd(errorCode: Int, msg: String?) {
            val builder = StringBuilder()
            AppendDecoder.appendInt(byteArrayOf(), 116, builder, errorCode)
            ConfigValueHolder.log(tag,AppendDecoder.appendText(byteArrayOf(), 139, builder, msg))
            // A null or empty message is replaced by fallback text. onNativeFail below replaces
            // only a null message.
            onError(errorCode,msg?.takeIf { it.isNotEmpty() }?:decodeText(byteArrayOf(), 163))
        }

        //视频加载失败
        override fun onVideoDownloadFailed() {
            ConfigValueHolder.log(tag,NativeStringDecoder.decodeString(byteArrayOf(), 29))
        }

        //原生广告加载失败
        override fun onNativeFail(errorCode: Int, msg: String?) {
            ConfigValueHolder.log(tag,decodeText(byteArrayOf(), 17))
            onError(errorCode,msg?:decodeText(byteArrayOf(), 226))
        }

        //视频加载完成
        override fun onVideoDownloadSuccess() {
            ConfigValueHolder.log(tag,NativeStringDecoder.decodeString(byteArrayOf(), 100))
        }

        override fun onLpClosed() {
            ConfigValueHolder.log(tag,NativeStringDecoder.decodeString(byteArrayOf(), 6))
        }
    }

    private val adInteractionListener= object : NativeResponse.AdInteractionListener {
        override fun onADExposed() {
            ConfigValueHolder.log(tag,NativeStringDecoder.decodeString(byteArrayOf(), 245))
            notifyExposed()
        }

        override fun onADExposureFailed(reason: Int) {
            ConfigValueHolder.log(tag,NativeStringDecoder.decodeString(byteArrayOf(), 195))
            // An exposure failure goes to onAdError with the SDK's reason code, not to onError.
            onAdError(reason,decodeText(byteArrayOf(), 8))
        }

        override fun onADStatusChanged() {
            ConfigValueHolder.log(tag,NativeStringDecoder.decodeString(byteArrayOf(), 180))
        }

        override fun onAdClick() {
            ConfigValueHolder.log(tag,decodeText(byteArrayOf(), 214))
            this@BannerHandler.onAdClick()
        }

        override fun onAdUnionClick() = ConfigValueHolder.log(tag,decodeText(byteArrayOf(), 20))

    }

    override fun getECPM()= ecpm?:-1

    override fun isReady(): Boolean = response!=null

    override fun getAdContext(): RequestParams = params


    /**
     * Always returns true at once. The load result arrives later through feedListener, not through
     * this return value.
     */
    override fun requestAd(appId: String, params: Bundle2?): Boolean {
        ThreadHelper.execute {
            loadFeed(appId)
        }
        return true
    }

    @Throws(AdException::class)
    override fun getNativeData(viewSlots: EventBuilder): ViewSpec {
        ConfigValueHolder.log(tag,NativeStringDecoder.decodeString(byteArrayOf(), 196))
        // Copies the field into a local so the null check holds for the rest of the method;
        // without a loaded ad it throws AdException 500300.
        val raw = response
        if(raw==null){
            throw AdException(500300,decodeText(byteArrayOf(), 151))
        }
        val title=raw.title.orEmpty()
        val desc=raw.desc.orEmpty()
        val image=raw.iconUrl.orEmpty()
        val cta=decodeText(byteArrayOf(), 104)
        putValue(decodeText(byteArrayOf(), 114),title)
        putValue(decodeText(byteArrayOf(), 116),desc)
        // 视频素材为 3，其余为 1
        val type=if (raw.materialType==NativeResponse.MaterialType.VIDEO) 3 else 1
        ConfigValueHolder.log(tag,decodeText(byteArrayOf(), 69)+raw.materialType)
        val images=raw.multiPicUrls
            //如果有自渲染，获取自渲染View返回媒体
        val view = NativeAdViewFactory.createView(raw)
        val builder = StringBuilder()
        AppendDecoder.appendInt(byteArrayOf(), 177, builder, type)
        ConfigValueHolder.log(tag,builder.append(decodeText(byteArrayOf(), 236)).append(view).toString())
        return ViewSpec(
            0,
            title,
            desc,
            view,
            type,
            images,
            cta,
            image,
        ).apply {
            tag = raw.baiduLogoUrl
            // Binding is deferred until the caller supplies the view slots; bindView then
            // registers them against this response.
            dataSource = Action2 { slots: AdViewSlots ->
                    bindView(this,slots)
            }
        }

    }

    private fun loadFeed(appId: String){
        ConfigValueHolder.log(tag,decodeText(byteArrayOf(), 37))
        val baiduNative= BaiduNativeManager(AppInfoUtils.getContext(), appId)
        val parameters=RequestParameters.Builder().build()
        // 加载信息流广告数据
        baiduNative.loadFeedAd(parameters, feedListener)
    }private fun bindView(it: ViewSpec, viewSlots: AdViewSlots){
        // This registration is what routes exposure and click events to notifyExposed and
        // onAdClick. After release the response is null, so nothing is registered, but the CTA
        // listener below is still set.
        response?.registerViewForInteraction(viewSlots.adContainer, viewSlots.contentView, viewSlots.nonClickViews,adInteractionListener)
        // A CTA click goes to the ViewSpec's own clickListener, not through the SDK registration.
        viewSlots.ctaView?.setOnClickListener { view -> handleClick(view, it) }
    }

    private fun handleClick(it: View?, view: ViewSpec) {
        view.clickListener?.onClick(it)
    }

    override fun release() {
        super.release()
        // Clearing the response after super.release makes isReady false and makes getNativeData
        // throw.
        response=null
    }

    override fun logLoad(filed: EventBuilder) {
        ConfigValueHolder.log(tag,NativeStringDecoder.decodeString(byteArrayOf(), 117))
        var nativeUi=filed.spec
        if(nativeUi==null) return
        ConfigValueHolder.log(tag,decodeText(byteArrayOf(), 8)+(filed.spec==null))
        // A missing spec or span becomes -1, which takes the non-render branch.
        val spanCount=filed.spec?.span?:-1
        // 仅视频素材需要渲染
        if (spanCount==3){
            val view= filed.spec?.view as? XNativeView
            ConfigValueHolder.log(tag,decodeText(byteArrayOf(), 126)+(view==null))
            // The safe cast means a view that is not an XNativeView is skipped without an error.
            view?.render()
        }else{
            ConfigValueHolder.log(tag,AppendDecoder.appendNumber(byteArrayOf(), 23, StringBuilder(), spanCount))
            return
        }
        ConfigValueHolder.log(tag,decodeText(byteArrayOf(), 117))
    }

    override fun isAdAvailable(followPrice: Int): Boolean {
        return if(params.isReady()) {
            // Reports a win with followPrice as text, so 200 becomes "200". It returns true
            // whenever params is ready, even if no response is loaded.
            response?.biddingSuccess(followPrice.toString())
            true
        } else false
    }

    override fun notifyBidResult(price: Int, code: Int, highId: String): Boolean {
        return if(params.isReady()) {
            // Reports a loss with the price as text; code and highId are not passed on.
            response?.biddingFail(price.toString())
            true
        } else false
    }

    companion object{
        /**
         * One log tag shared by every instance.
         */
        val tag= NativeStringDecoder.decodeString(byteArrayOf(), 151)
    }
}
