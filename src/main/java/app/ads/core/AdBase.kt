package app.ads.core

import androidx.collection.ArrayMap
import ads.config.core.AppListStore
import app.ads.sdk.core.config.loader.AdEventCallback
import app.ads.sdk.core.config.loader.AdLifecycleListener
import app.ads.sdk.core.config.loader.AdLoader
import app.ad.container.AdContainer
import app.logging2.AdLogger
import app.sequence.store.AppBootstrap
import app.state.bundle.Bundle2
import app.text.builder.TextHelper
import com.x.q.NativeStringDecoder
import app.util.crypto.decodeText
import app.util.reflect.ReflectTags
import ad.space.AdState
import ad.space.EventBuilder
import ad.space.RequestParams
import ad.space.model.AdSpaceDetail
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// ================================
// 基 类
// ================================

/**
 * 广 告 加 载 器 抽 象 基 类 ， 封 装 广 告 全 生 命 周 期 的 公 共 逻 辑
 *
 * 职 责 概 览 ：
 * - **状 态 机 流 转**：请 求 → 就 绪 → 展 示 → 点 击 → 关 闭 / 跳 过 / 播 放 完 成
 * - **时 间 戳 跟 踪**：记 录 各 回 调 发 生 时 的 时 间 节 点
 * - **回 调 转 发**：将 子 类 产 生 的 事 件 向 上 层 回 调 传 递 ，同 时 做 状 态 同 步
 * - **参 数 聚 合**：向 埋 点 系 统 提 供 广 告 位 配 置 、竞 价 信 息 、自 定 义 参 数等 数 据
 *
 * @param requestParams 创 建时 即 确 定 不 可 变的 请 求 参 数
 */
abstract class AdBase(
    private val requestParams: RequestParams
) : AdLoader, AdEventCallback, AdLifecycleListener {

    /**
     * 伴 生 对象 ：声 明 类级 别 的常 量和公 共 方法
     */
    companion object {
        @JvmField
        val TAG: String = NativeStringDecoder.decodeString(byteArrayOf(), 87)

        /** 空 操 作 方 法 */
        @JvmStatic
        fun noOp() {
        }
    }

    // ================================
    // 核 心 状 态 字段
    // ================================

    /** 严格模式标记：设为 true 时 show() 不调用 onImpression() */
    private var strictMode: Boolean = false

    /** 请 求各阶段耗时记录器，用于上报性能数据 */
    private val timings: RequestTimings = RequestTimings()

    /** 请 求事 件回调 ，由 loadAd() 传入 ，广 告填 充结果通过此回调通知调用方 */
    private var eventCallback: AdEventCallback? = null

    /** 生 命周期 回调 ，由 show() 传入，广 告展示过程中的各种生命周期事件通过此回调通知 */
    private var lifecycleListener: AdLifecycleListener? = null

    /** 状 态码 ，0 表示未设置，此时 fillParams 上报当前状态的状态码 */
    private var statusCode: Int = 0

    /** 时 间戳 */
    private var timestamp: Long = 0L

    /** 广 告标 识符 */
    private var aid: String = ""

    /** 就 绪标 记：onReady() 后为 true */
    private var readyFlag: AtomicBoolean = AtomicBoolean(false)

    /** 关 闭标 记 */
    private var closedFlag: AtomicBoolean = AtomicBoolean(false)

    /** 为 true 时 onAdShow() 后延迟 300ms 触发 onAdFinish() */
    private val autoShow: Boolean = true

    /** 广 告状 态机的当前状态，初始为 IDLE（空闲） */
    private var state: AdState = AdState.IDLE

    // ================================
    // 扩 展数 据 存 储
    // ================================

    /** 自定义扩展参数，在 fillParams 时随埋点一起上报 */
    private val extraParams: ArrayMap<String, Any> = ArrayMap()

    /**
     * 元 数据容器 ，通过 [putMetadata] 添加，通过 [getMetadata] 读取。
     */
    private val metadata: ArrayMap<String, Any> = ArrayMap()

    /**
     * 字 段拷贝工具方法：在 fillParams 中使用，避免在源字段不存在时向 map 中写入 null 值
     *
     * @param dst       目标数据 map
     * @param src       源数据 map
     * @param srcKey    源 key，找不到时直接跳过
     * @param dstKey    写入目标 map 时使用的 key
     */
    private fun copyIfPresent(dst: MutableMap<String, Any>, src: Map<String, Any?>, srcKey: String, dstKey: String) {
        src[srcKey]?.let { dst[dstKey] = it }
    }

    // ================================
    // 实 现自 A d Lo ad e r 接口
    // ================================

    /**
     * 发 起广 告加 载请 求，本类会在此方法中触发 onRequested() 并校验广告位代码，
     * 校验通过后委托子类执行实际的加载。
     *
     * @param bundle   加 载所 需的上下文，可为 null
     * @param callback 事 件回调 实例 ，用于接 收 加载 成 功/失 败通 知
     * @return 是 否成 功发 起请 求 ；false 表示因参 数不合 法或子 类拒绝 而立即失败
     */
    override fun loadAd(bundle: Bundle2?, callback: AdEventCallback): Boolean {
        eventCallback = callback
        onRequested()
        val requestCode = getCode()
        if (requestCode.isEmpty()) {
            val builder = StringBuilder()
            TextHelper.appendDecodedString(byteArrayOf(), 189, builder, requestCode)
            onError(-1, builder.append(NativeStringDecoder.decodeString(byteArrayOf(), 117)).toString())
            return false
        }
        return loadAd(requestCode, bundle)
    }

    // ================================
    // State query methods
    // ================================

    override fun canLoad(): Boolean = getRequestParams().isReady()

    override fun getAid(): String = aid

    override fun getCode(): String = getRequestParams().code

    override fun getLabel(): String = getRequestParams().getDisplayName()

    override fun getRawType(): String = getRequestParams().source2

    open fun getRequestParams(): RequestParams = requestParams

    override fun getState(): AdState = state

    /**
     * 返 回当前状态，与 [getState] 相同
     */
    fun currentState(): AdState = state

    override fun getTypeName(): String = NativeStringDecoder.decodeString(byteArrayOf(), 176)

    /**
     * 子 类实现的就绪判定
     *
     * @return true 表示可直接展示
     */
    abstract override fun isReady(): Boolean

    // ================================
    // Display and callback handling
    // ================================

    /**
     * 展 示广 告：非严格模式下先触发 onImpression()；广告未就绪时回调 onFailed() 并返回 false，
     * 否则交由子类展示。
     */
    override fun show(
        event: EventBuilder,
        bundle: Bundle2?,
        container: AdContainer,
        listener: AdLifecycleListener
    ): Boolean {
        lifecycleListener = listener

        // 非 严格模式下自动上报曝光事件，否则仅记录日志
        if (!isStrictMode()) {
            onAdImpression()
        } else {
            AdLogger.log(ReflectTags.AD, decodeText(byteArrayOf(), 106), decodeText(byteArrayOf(), 231))
        }

        // 广 告尚未 就绪不能 展示，通知失败回调
        if (!isReady()) {
            onAdError(-1, decodeText(byteArrayOf(), 209))
            return false
        }

        // 调 子类 真正 的 展示 逻 辑
        return showAd(event, bundle, container)
    }

    // ================================
    // Parameter access and reporting
    // ================================

    override fun filter(dst: MutableMap<String, Any>): Boolean {
        // 时 间戳类 上报 字段
        val dispatchDelay = timings.sendStartOffset
        if (dispatchDelay > 0) {
            dst[decodeText(byteArrayOf(), 147)] = dispatchDelay.toString()
        }

        val networkDelay = timings.sendDelay
        if (networkDelay > 0) {
            dst[NativeStringDecoder.decodeString(byteArrayOf(), 194)] = networkDelay.toString()
        }

        dst[NativeStringDecoder.decodeString(byteArrayOf(), 38)] = getRequestParams().source2
        dst[decodeText(byteArrayOf(), 3)] = getDisplayDuration().toString()

        // 从 re qu es tP ar am s 中提 取的业务参 数
        dst[decodeText(byteArrayOf(), 32)] = getRequestParams().getFallback()
        dst[NativeStringDecoder.decodeString(byteArrayOf(), 213)] = getRequestParams().source2
        dst[NativeStringDecoder.decodeString(byteArrayOf(), 63)] = getRequestParams().getTitle()

        // 展 示与 状态相 关的 字段
        dst[NativeStringDecoder.decodeString(byteArrayOf(), 79)] = getRequestParams().platform
        dst[decodeText(byteArrayOf(), 39)] = if (statusCode != 0) statusCode.toString() else state.getStateCode().toString()
        // 广 告标 识
        dst[NativeStringDecoder.decodeString(byteArrayOf(), 31)] = getRequestParams().source
        dst[decodeText(byteArrayOf(), 230)] = getAid()

        // 从 A d Sp ac eD et ai l 配置 中提 取的字段
        getRequestParams().config?.let { config: AdSpaceDetail ->
            dst[decodeText(byteArrayOf(), 47)] = config.spaceId
            dst[decodeText(byteArrayOf(), 191)] = config.spaceName
            dst[NativeStringDecoder.decodeString(byteArrayOf(), 82)] = config.adKey
            dst[decodeText(byteArrayOf(), 98)] = config.requestId
            dst[NativeStringDecoder.decodeString(byteArrayOf(), 94)] = config.moduleName

            dst[decodeText(byteArrayOf(), 252)] = getAid()

            dst[decodeText(byteArrayOf(), 58)] = config.itemKey
            dst[decodeText(byteArrayOf(), 214)] = getRequestParams().platform
            dst[decodeText(byteArrayOf(), 218)] = getRequestParams().getDisplayName()
            dst[NativeStringDecoder.decodeString(byteArrayOf(), 111)] = getDisplayDuration()
            dst[decodeText(byteArrayOf(), 40)] = config.itemId

            // 竞 价属 性
            val bidType = getRequestParams().type
            dst[decodeText(byteArrayOf(), 222)] = bidType?.biddingType ?: decodeText(byteArrayOf(), 4)
            dst[decodeText(byteArrayOf(), 37)] = getRequestParams().type?.rank ?: -1
        }

        // 接 收耗 时
        if (timings.receiveStart > 0) {
            dst[NativeStringDecoder.decodeString(byteArrayOf(), 214)] = timings.receiveStartOffset
        } else {
            dst[NativeStringDecoder.decodeString(byteArrayOf(), 160)] = 0
        }

        // 广 告扩 展 数据
        getMetadata().takeIf { it.isNotEmpty() }?.let { meta ->
            meta[decodeText(byteArrayOf(), 218)]?.let { dst[NativeStringDecoder.decodeString(byteArrayOf(), 107)] = it.toString() }
        }

        // 自 定义 扩展参数
        if (extraParams.isNotEmpty()) {
            synchronized(extraParams) {
                dst.putAll(extraParams)
                // 额 外的 类型键 转换
                extraParams.let { e ->
                    copyIfPresent(dst, e, NativeStringDecoder.decodeString(byteArrayOf(), 32), decodeText(byteArrayOf(), 15))
                    copyIfPresent(dst, e, decodeText(byteArrayOf(), 225), NativeStringDecoder.decodeString(byteArrayOf(), 32))
                    copyIfPresent(dst, e, NativeStringDecoder.decodeString(byteArrayOf(), 46), NativeStringDecoder.decodeString(byteArrayOf(), 26))
                    copyIfPresent(dst, e, decodeText(byteArrayOf(), 251), NativeStringDecoder.decodeString(byteArrayOf(), 13))
                    copyIfPresent(dst, e, decodeText(byteArrayOf(), 205), NativeStringDecoder.decodeString(byteArrayOf(), 46))
                }
            }
        }

        return true
    }

    // ================================
    // Core event callbacks
    // ================================

    /**
     * 广 告加 载就 绪后的回调触发 ，同时记录 请求开始时 间点。
     */
    override fun onAdLoaded() {
        updateState(AdState.LOADED)
        timings.requestStart = timings.currentTime
        lifecycleListener?.onAdLoaded()
    }

    /**
     * 广 告展 示开始回调，同时设置广告基准时间；
     * shouldAutoShow() 为 true 时延迟 300ms 触发 onAdFinish()。
     */
    override fun onAdShow() {
        AdLogger.logEvent(ReflectTags.AD, decodeText(byteArrayOf(), 72), NativeStringDecoder.decodeString(byteArrayOf(), 144))
        updateState(AdState.SHOWING)
        timings.baseTime = timings.currentTime
        lifecycleListener?.onAdShow()
        AdLogger.logEvent(ReflectTags.AD, NativeStringDecoder.decodeString(byteArrayOf(), 227), NativeStringDecoder.decodeString(byteArrayOf(), 126) + shouldAutoShow())
        if (shouldAutoShow()) {
            AppBootstrap.getScope().launch {
                delay(300)
                onAdFinish()
            }
        }
    }

    /**
     * 广 告关 闭回调，记录关闭时间点。
     */
    override fun onAdClose() {
        closedFlag.set(true)
        updateState(AdState.CLOSED)
        timings.responseStart = timings.currentTime
        lifecycleListener?.onAdClose()
    }

    /**
     * 广 告跳 过回调，记录跳过时间点。
     */
    override fun onAdSkip() {
        updateState(AdState.SKIPPED)
        timings.bodyEnd = timings.currentTime
        lifecycleListener?.onAdSkip()
    }

    /**
     * 广 告点 击回调，记录点击时间点。
     */
    override fun onAdClick() {
        updateState(AdState.CLICKED)
        timings.sendEnd = timings.currentTime
        lifecycleListener?.onAdClick()
    }

    /**
     * 广 告播 放完毕回调。
     */
    override fun onAdFinish() {
        AdLogger.logEvent(ReflectTags.AD, decodeText(byteArrayOf(), 21), decodeText(byteArrayOf(), 127))
        updateState(AdState.ENDED)
        lifecycleListener?.onAdFinish()
    }

    /**
     * 广 告展 示失败回调，记录错误码和错误信息。
     *
     * @param errorCode 错 误码
     * @param message   错 误信 息文本
     */
    override fun onAdError(errorCode: Int, message: String) {
        updateState(AdState.FAILED)
        timings.errorCode = errorCode
        timings.errorMessage = message
        lifecycleListener?.onAdError(errorCode, message)
    }

    /**
     * 广 告曝 光回调，记录发送开始时间点。
     */
    override fun onAdImpression() {
        updateState(AdState.IMPRESSED)
        timings.sendStart = timings.currentTime
        lifecycleListener?.onAdImpression()
    }

    /**
     * 开 始加 载广 告的回调，记录请求时间点。
     */
    override fun onRequested() {
        timings.referenceTime = System.currentTimeMillis()
        updateState(AdState.REQUESTED)
        eventCallback?.onRequested()
    }

    // ================================
    // 生 命周 期 事件
    // ================================

    /**
     * 广 告就 绪回调，记录连接开始时间点并标记为已就绪。
     */
    override fun onReady(adLoader: AdLoader) {
        timings.connectStart = timings.currentTime
        updateState(AdState.READY)
        readyFlag.set(true)
        eventCallback?.onReady(adLoader)
    }

    /**
     * 广 告内 部销毁，释放广告资源和事件回调。
     */
    override fun destroy() {
        if (AppListStore.instance.isEnabled()) {
            AdLogger.log(ReflectTags.AD, decodeText(byteArrayOf(), 204), NativeStringDecoder.decodeString(byteArrayOf(), 7) + this + "]")
        }
        release()
        eventCallback = null
        lifecycleListener = null
    }

    abstract override fun reportEvent(event: Int, price: Int, winId: String): Boolean

    // ================================
    // 状 态管 理
    // ================================

    /**
     * 添 加自定义扩展数据，在 fillParams 时随埋点一起上报。
     *
     * @param key   键 名
     * @param value 值
     */
    override fun putValue(key: String, value: Any) {
        synchronized(extraParams) {
            extraParams[key] = value
        }
    }

    /**
     * 设 置广 告状态并触发 onStateChanged 钩子。
     *
     * @param newState 要 变为的状态
     */
    fun updateState(newState: AdState) {
        state = newState
        onStateChanged(newState)
    }

    /**
     * 状 态变 更钩子，子类可重写。
     */
    open fun onStateChanged(state: AdState) {
        // 默 认空 实现
    }

    // ================================
    // 元 数据 存取
    // ================================

    /**
     * 添 加元数据键值对。
     *
     * @param key   键 名
     * @param value 值
     */
    fun putMetadata(key: String, value: Any) {
        metadata[key] = value
    }

    /**
     * 获 取元数据映射。
     *
     * @return 元 数据 Ma p
     */
    override fun getMetadata(): Map<String, Any> = metadata

    /**
     * 获 取请求各阶段耗时记录器。
     */
    fun getTimings(): RequestTimings = timings

    // ================================
    // 请 求时 间 窗口
    // ================================

    abstract override fun getAvailable(): Int

    /**
     * 获 取请求参数中的毫秒数。
     */
    override fun getTimeMillisInt(): Int = getRequestParams().getTimeMillis().toInt()

    /**
     * 记 录分发开始时间。
     */
    fun markDispatch(startTime: Long) {
        timings.dispatchStart = startTime
    }

    /**
     * 获 取时间戳。
     */
    fun getTimestamp(): Long = timestamp

    /**
     * 设 置时间戳。
     */
    fun setTimestamp(timestamp: Long) {
        this.timestamp = timestamp
    }

    /**
     * 标 记广告加载结束的时间。
     */
    override fun markRequestEnd() {
        timings.requestEnd = timings.currentTime
    }

    override fun getPriority(): Int = getRequestParams().getPriority()

    /**
     * 展 示时长：优先取 getAvailable()，不大于 0 时取 getTimeMillisInt()，
     * 优先级不为 100 时按其百分比缩放。
     */
    override fun getDisplayDuration(): Int {
        val base = getAvailable().takeIf { it > 0 } ?: getTimeMillisInt()

        val priority = getPriority()

        return if (base > 0 && priority != 100) base * priority / 100 else base
    }

    // ================================
    // 从 AdLoader 执 行继 承
    // ================================

    override fun getValueAndSource(): Pair<String, String> {
        return getRequestParams().getValue() to getRequestParams().getFallback()
    }

    /**
     * 以 自身为参数触发 onReady()。
     */
    fun attachSelf() {
        onReady(this)
    }

    /**
     * 设 置严 格模式。
     */
    open fun setStrictMode(strict: Boolean) {
        this.strictMode = strict
    }

    /**
     * 严 格模式开 关，返回 true 时 show() 不调用 onImpression()。
     */
    open fun isStrictMode(): Boolean = strictMode

    /**
     * 设 置广 告 ID。
     */
    open fun setAid(aid: String) {
        this.aid = aid
    }

    /**
     * 是 否已就 绪。
     */
    fun isLoaded(): Boolean = readyFlag.get()

    /**
     * 是 否已关 闭。
     */
    fun isClosed(): Boolean = closedFlag.get()

    /**
     * 获 取状态码。
     */
    fun getStatusCode(): Int = statusCode

    /**
     * 设 置状态码，非 0 时在 fillParams 中代替当前状态的状态码上报。
     */
    fun setStatusCode(statusCode: Int) {
        this.statusCode = statusCode
    }

    override fun onError(errorCode: Int, message: String) {
        timings.connectStart = timings.currentTime
        timings.attemptCount = errorCode
        timings.url = message
        updateState(AdState.LOAD_FAILED)
        eventCallback?.onError(errorCode, message)
    }

    /**
     * 记 录接收开始时间点并输出日志。
     */
    override fun onDismiss() {
        timings.receiveStart = timings.currentTime
        AdLogger.log(ReflectTags.AD, decodeText(byteArrayOf(), 90), decodeText(byteArrayOf(), 143) + this + "]")
    }

    // ================================
    // 子 类实 现
    // ================================

    /**
     * performLoad执 行广告加载请求，由各子类补充具体实现。
     */
    abstract fun loadAd(code: String, context: Bundle2?): Boolean

    /**
     * performShow执 行广告展示流程，由各子类补充具体实现。
     */
    abstract fun showAd(event: EventBuilder, context: Bundle2?, container: AdContainer): Boolean

    abstract override fun consume(price: Int): Boolean

    open fun release() {}

    override fun toString(): String {
        return if (getAid().isEmpty()) TextHelper.newBuilderWithChar('[').append(getLabel())
            .append(decodeText(byteArrayOf(), 12)).append(getRequestParams().code).append(NativeStringDecoder.decodeString(byteArrayOf(), 255))
            .append(canLoad()).append(NativeStringDecoder.decodeString(byteArrayOf(), 19))
            .append(getAvailable()).append(NativeStringDecoder.decodeString(byteArrayOf(), 5))
            .append(getTimeMillisInt()).append(']').toString()
        else if (getPriority() != 100)
            TextHelper.toStringAfterDecoded(
                byteArrayOf(),
                12,
                StringBuilder().append(NativeStringDecoder.decodeString(byteArrayOf(), 107)).append(getAid()).append(NativeStringDecoder.decodeString(byteArrayOf(), 38)).append(
                    getRequestParams().getValue()
                ).append(NativeStringDecoder.decodeString(byteArrayOf(), 246)).append(getRequestParams().source2).append(NativeStringDecoder.decodeString(byteArrayOf(), 234)).append(
                    getLabel()
                ).append(decodeText(byteArrayOf(), 234)).append(getRequestParams().code).append(NativeStringDecoder.decodeString(byteArrayOf(), 242)).append(canLoad()).append(
                    NativeStringDecoder.decodeString(
                        byteArrayOf(),
                        200
                    )
                ).append(getAvailable()).append(NativeStringDecoder.decodeString(byteArrayOf(), 145)).append(getTimeMillisInt()).append(
                    decodeText(
                        byteArrayOf(),
                        55
                    )
                ).append(getPriority()).append(':').append(getDisplayDuration())
            )
        else NativeStringDecoder.decodeString(byteArrayOf(), 58) + getAid() + NativeStringDecoder.decodeString(byteArrayOf(), 78) + getRequestParams().getValue() + NativeStringDecoder.decodeString(
            byteArrayOf(),
            150
        ) + getRequestParams().source2 + decodeText(byteArrayOf(), 132) + getLabel() + NativeStringDecoder.decodeString(
            byteArrayOf(),
            198
        ) + getRequestParams().code + NativeStringDecoder.decodeString(byteArrayOf(), 61) + canLoad() + decodeText(byteArrayOf(), 70) + getAvailable() + NativeStringDecoder.decodeString(
            byteArrayOf(),
            185
        ) + getTimeMillisInt() + "]"
    }

    /**
     * 是 否在 onAdShow() 后自动触发 onAdFinish()。
     */
    open fun shouldAutoShow(): Boolean = autoShow

    /**
     * 以 错误码 -1 触发 onError()。
     */
    fun failWith(message: String) {
        onError(-1, message)
    }
}
