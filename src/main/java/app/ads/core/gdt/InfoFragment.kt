/*
 * Adapts the GDT native unified ad SDK to the core ad layer. `requestAd` posts `loadAd` to a
 * background task. `loadAd` builds a `NativeUnifiedAD` that reports to `unifiedListener`, and that
 * listener stores the first returned ad in `nativeAd` and signals loaded or failed. The `nativeAd`
 * field is shared state: `getECPM`, `isReady`, `isAdAvailable` and `notifyBidResult` read it, and
 * `release` clears it. `getNativeData` must come after a successful load; it turns the ad into a
 * `ViewSpec`, attaches `eventListener`, and sets a callback that later wraps the host container's
 * views and binds the ad to them.
 */
package app.ads.core.gdt

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import app.util.reflect.ConfigValueHolder
import ad.space.AdException
import ad.space.EventBuilder
import ad.space.RequestParams
import ad.space.ViewSpec
import app.ad.view.AdViewSlots
import app.state.bundle.Action2
import app.state.bundle.Bundle2
import app.core.viewmodel.AppContextHolder
import app.ads.core.AdView
import ad.gdt.core.interstitial.AdStatusHelper
import ad.gdt.interstitial.DefaultTask
import app.logging2.AdLogger
import app.util.crypto.strings.decode.decodeText
import app.text.builder.TextHelper
import com.qq.e.ads.nativ.NativeADEventListener
import com.qq.e.ads.nativ.NativeADUnifiedListener
import com.qq.e.ads.nativ.NativeUnifiedAD
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.ads.nativ.widget.NativeAdContainer
import com.qq.e.comm.util.AdError
import com.x.q.NativeStringDecoder

/**
 * 广点通原生广告容器
 * 负责对接广点通SDK，请求、展示信息流广告并向核心层反馈状态
 */
internal class InfoFragment(
    /** 广告请求上下文 */
    private val adContext: RequestParams
) : AdView(adContext) {
    /** 广点通原生广告数据 */
    private var nativeAd: NativeUnifiedADData? = null

    /** 广点通原生广告请求实例 */
    private var unifiedAd: NativeUnifiedAD? = null

    /**
     * 绑定广告时使用的布局参数（懒加载）
     * 惰性初始化：仅在首次使用时创建实例
     */
    private val layoutParams: FrameLayout.LayoutParams by lazy {
        // 布局参数：wrap_content, wrap_content
        FrameLayout.LayoutParams(-2, -2).apply {
            // 位于父视图右下角
            gravity = Gravity.END or Gravity.BOTTOM
        }
    }
    /**
     * 原生广告加载回调
     * 接收广点通SDK广告加载、无广告事件
     */
    private val unifiedListener: NativeADUnifiedListener = object : NativeADUnifiedListener {
        /** 广告加载成功回调，获取广告数据 */
        override fun onADLoaded(list: List<NativeUnifiedADData?>?) {
            // Logs the size of the delivered list; a null list is appended to the log text as
            // "null" instead of failing.
            AdLogger.log(
                ConfigValueHolder,
                NativeStringDecoder.decodeString(byteArrayOf(), 60),
                decodeText(byteArrayOf(), 124) + list?.size
            )

            // 保存第一条广告数据
            nativeAd = list?.getOrNull(0)

            // 通知上层广告加载结果
            val ad = nativeAd
            // Only the first entry counts, so a null list, an empty list or a null first item all
            // end as a load failure with code -1.
            if (ad != null) {
                notifyLoaded()
            } else {
                notifyLoadFailed(-1, NativeStringDecoder.decodeString(byteArrayOf(), 255))
            }
        }

        /**
         * 无广告回调
         * @param adError 错误码与错误信息
         */
        override fun onNoAD(adError: AdError?) {
            // A null error still reports a failure, as code 0 with an empty message.
            val errorCode = adError?.getErrorCode() ?: 0
            val errorMsg = adError?.getErrorMsg() ?: ""
            val tag = decodeText(byteArrayOf(), 238)
            val builder = StringBuilder()
            TextHelper.appendIntField(byteArrayOf(), 77, builder, errorCode)
            AdLogger.log(
                ConfigValueHolder,
                tag,
                TextHelper.appendStringField(byteArrayOf(), 127, builder, errorMsg)
            )
            // The SDK's own code and message are passed upward unchanged.
            notifyLoadFailed(errorCode, errorMsg)
        }
    }
    /**
     * 广告交互事件回调
     * 接收点击、曝光、状态变化、错误事件
     */
    private val eventListener: NativeADEventListener = object : NativeADEventListener {
        /** 广告被点击 */
        override fun onADClicked() {
            AdLogger.log(
                ConfigValueHolder,
                decodeText(byteArrayOf(), 241),
                decodeText(byteArrayOf(), 107)
            )
            // A click is logged first and then forwarded to the base class's click handling.
            onAdClick()
        }

        /**
         * 广告错误
         * @param adError 错误码与错误信息
         */
        override fun onADError(adError: AdError?) {
            val errorCode = adError?.getErrorCode() ?: 0
            val errorMsg = adError?.getErrorMsg() ?: ""
            val tag = decodeText(byteArrayOf(), 43)
            val builder = StringBuilder()
            TextHelper.appendIntValue(byteArrayOf(), 211, builder, errorCode)
            AdLogger.log(
                ConfigValueHolder,
                tag,
                TextHelper.appendStringValue(byteArrayOf(), 180, builder, errorMsg)
            )
            // Errors that arrive after the ad is bound go through `notifyError`, which is kept
            // apart from the load-failure path in `unifiedListener`.
            notifyError(errorCode, errorMsg)
        }

        /** 广告曝光 */
        override fun onADExposed() {
            AdLogger.log(
                ConfigValueHolder,
                decodeText(byteArrayOf(), 115),
                NativeStringDecoder.decodeString(byteArrayOf(), 245)
            )
            // An exposure is forwarded to the core layer after it is logged.
            notifyExposed()
        }

        /** 广告状态变化 */
        override fun onADStatusChanged() {
            // A status change is only logged; nothing is reported upward.
            AdLogger.log(
                ConfigValueHolder,
                NativeStringDecoder.decodeString(byteArrayOf(), 162),
                NativeStringDecoder.decodeString(byteArrayOf(), 124)
            )
        }
    }

    /** 获取广告ECPM（无广告数据时返回-1） */
    override fun getECPM(): Int {
        // Returns -1 both before a load finishes and after `release`.
        return nativeAd?.ecpm ?: -1
    }

    /** 判断广告是否准备就绪 */
    override fun isReady(): Boolean {
        // False when no ad is held or when the SDK marks the held ad invalid.
        return nativeAd?.isValid == true
    }

    /** 释放广告资源 */
    override fun release() {
        // The base class is released first, then the ad data is destroyed. Both references are
        // dropped so every later call sees no ad.
        super.release()
        nativeAd?.destroy()
        nativeAd = null
        unifiedAd = null
    }

    /**
     * 获取原生广告数据
     * 封装为核心层ViewSpec
     */
    @Throws(AdException::class)
    override fun getNativeData(context: EventBuilder): ViewSpec {
        // Throws error 500300 when no ad has been loaded, for example before `onADLoaded` or after
        // `release`.
        val ad = nativeAd ?: throw AdException(500300, NativeStringDecoder.decodeString(byteArrayOf(), 105))

        // 基础广告文本信息（空安全处理）
        val ot = ad.title ?: ""
        val ct = ad.desc ?: ""
        // The icon URL becomes the last `ViewSpec` argument.
        val cta = ad.iconUrl ?: ""
        // A missing button text falls back to a fixed decoded label.
        val btnText = ad.buttonText ?: NativeStringDecoder.decodeString(byteArrayOf(), 212)

        // 保存标题与描述
        putValue(NativeStringDecoder.decodeString(byteArrayOf(), 80), ot)
        putValue(decodeText(byteArrayOf(), 128), ct)

        // 广点通广告类型映射核心层样式
        val adType = when (ad.adPatternType) {
            // Maps the SDK pattern type to the core style. Patterns 1 and 3 give 2, pattern 2
            // gives 3, and any other value (for example 4) gives 1.
            1 -> 2
            2 -> 3
            3 -> 2
            else -> 1
        }

        // 图片列表
        val urls = ad.imgList
        // The media view comes from `AdStatusHelper` and is logged along with the mapped type.
        val adImgView = AdStatusHelper.createAdView(ad)
        val tag = NativeStringDecoder.decodeString(byteArrayOf(), 248)
        val builder = StringBuilder()
        TextHelper.appendIntValue(byteArrayOf(), 177, builder, adType)
        AdLogger.log(
            ConfigValueHolder,
            tag,
            builder.append(decodeText(byteArrayOf(), 107)).append(adImgView).toString()
        )

        // 绑定广告交互事件
        ad.setNativeAdEventListener(eventListener)

        // The `dataSource` lambda runs later, once the caller has view slots. It keeps this
        // fragment, the ad and `context` so that `MyContainer_` can bind them then.
        return ViewSpec(0, ot, ct, adImgView, adType, urls, btnText, cta).apply {
            // 设置广告视图绑定回调
            dataSource = Action2 { context2: AdViewSlots -> MyContainer_(context, ad, this@InfoFragment, context2) }
        }
    }

    /** 获取广告上下文 */
    override fun getAdContext(): RequestParams {
        return adContext
    }

    /** 判断广告是否可用 */
    override fun isAdAvailable(priority: Int): Boolean {
        // Passes the held ad and the priority to `AdStatusHelper.reportWin` and returns its
        // result.
        return AdStatusHelper.reportWin(nativeAd, priority)
    }

    /**
     * 发起广告请求
     * @param adId 广告ID
     * @param config 附加配置
     * @return 始终返回true
     */
    override fun requestAd(adId: String, config: Bundle2?): Boolean {
        // 提交广告加载任务
        DefaultTask.INSTANCE4.post { loadAd(adId, this) }
        // Returns true as soon as the task is posted; whether the load worked is reported later
        // through `unifiedListener`.
        return true
    }

    /**
     * 竞价结果通知SDK
     * @param price 竞价价格
     * @param rank 竞价排名
     * @param reason 竞价备注
     */
    override fun notifyBidResult(price: Int, rank: Int, reason: String): Boolean {
        // Passes the held ad and the bid details to `AdStatusHelper.reportLoss`.
        return AdStatusHelper.reportLoss(nativeAd, price, rank, reason)
    }

    companion object {
        /**
         * Computed once, when the companion object is initialised.
         */
        @JvmField
        val TAG4: String = NativeStringDecoder.decodeString(byteArrayOf(), 90)

        /**
         * 加载广点通广告
         * @param id 广告位ID
         */
        private fun loadAd(id: String, fragment: InfoFragment) {
            // Runs on the posted task and logs the placement id before the request is sent.
            val tag = NativeStringDecoder.decodeString(byteArrayOf(), 132)
            val builder = StringBuilder()
            AdLogger.log(
                ConfigValueHolder,
                tag,
                TextHelper.appendStringValue(byteArrayOf(), 244, builder, id)
            )

            // 初始化广点通原生广告
            val ad = NativeUnifiedAD(AppContextHolder.getContext(), id, fragment.unifiedListener)
            // 设置视频最短播放时长
            ad.setMinVideoDuration(5)
            // 设置视频最长播放时长
            ad.setMaxVideoDuration(60)
            // 请求广告，每次1条
            ad.loadData(1)

            // The request object is kept on the fragment so that `release` can drop it.
            fragment.unifiedAd = ad
        }

        /**
         * 将广告绑定到容器
         * @param context 广告视图配置
         * @param data 广点通广告数据
         * @param dest 装载广告视图的容器
         */
        private fun MyContainer_(
            context: EventBuilder,
            data: NativeUnifiedADData,
            thiz: InfoFragment,
            dest: AdViewSlots
        ) {
            // There are two early exits, for a missing container and for a container with no
            // children. Each one only logs, and the ad is then never bound.
            val container = dest.getAdContainer()
            if (container == null) {
                AdLogger.log(
                    ConfigValueHolder,
                    decodeText(byteArrayOf(), 37),
                    NativeStringDecoder.decodeString(byteArrayOf(), 168)
                )
                return
            }
            if (container.childCount <= 0) {
                AdLogger.log(
                    ConfigValueHolder,
                    NativeStringDecoder.decodeString(byteArrayOf(), 73),
                    NativeStringDecoder.decodeString(byteArrayOf(), 64)
                )
                return
            }
            // Logs how many child views are about to be moved.
            AdLogger.log(
                ConfigValueHolder,
                decodeText(byteArrayOf(), 35),
                decodeText(byteArrayOf(), 155) + container.childCount
            )

            // 收集并移除容器原有子视图
            val original = ArrayList<View>()
            // Children are copied out before `removeAllViews`, since a view must be detached from
            // its parent before it can be added to `container2`.
            for (i in 0 until container.childCount) {
                original.add(container.getChildAt(i))
            }
            container.removeAllViews()

            // 创建广点通广告容器
            val container2 = NativeAdContainer(context.resolveContext())
            // Re-adds the original views in their old order inside the SDK container, which then
            // fills the host container at match_parent width and height.
            for (dw in original) { // 重新添加业务视图
                container2.addView(dw)
            }
            // The binding that follows uses the fragment's lazily created wrap_content layout
            // params, anchored at the end-bottom corner.
            container.addView(container2, FrameLayout.LayoutParams(-1, -1))

            // 绑定广告数据到视图
            data.bindAdToView(context.resolveContext(), container2, thiz.layoutParams, dest.getContentView())
        }
    }
}
