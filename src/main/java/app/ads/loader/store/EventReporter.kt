package app.ads.loader.store

import ad.space.event.Event
import ad.space.model.AdRequest
import ad.space.model.AdSpaceInfo
import ad.space.model.BidTypeHelper
import androidx.collection.ArrayMap
import ads.config.core.SessionManager2
import app.ads.sdk.core.config.loader.AdLoader
import ads.config.core.registry.AdSpaceRegistry
import app.ads.core.AdAdapterCallback
import app.logging2.AdLogger
import app.text.builder.TextHelper
import app.util.JsonUtils
import app.util.crypto.decodeText
import app.util.reflect.ConfigValueHolder
import com.x.q.NativeStringDecoder

/**
 * 事件上报工具类，用于收集并上报广告加载生命周期中的关键事件。
 */
object EventReporter {

    // region 常量
    private const val SUCCESS_CODE = 0
    private const val CODE_BAD_REQUEST = 400
    private const val CODE_UNAUTHORIZED = 401

    // 解码得到的字符串常量
    private val EVENT_NAME_CLICK = NativeStringDecoder.decodeString(byteArrayOf(), 213)
    private val EVENT_NAME_VIEW = NativeStringDecoder.decodeString(byteArrayOf(), 7)
    private val TYPE_LOGIN = NativeStringDecoder.decodeString(byteArrayOf(), 124)
    private val EVENT_NAME_LOGOUT = NativeStringDecoder.decodeString(byteArrayOf(), 30)
    private val TYPE_SHOW = NativeStringDecoder.decodeString(byteArrayOf(), 174)
    private val EVENT_NAME_EXPOSE = NativeStringDecoder.decodeString(byteArrayOf(), 134)
    private val EVENT_NAME_REPORT = NativeStringDecoder.decodeString(byteArrayOf(), 94)
    private val PAGE_TAG = decodeText(byteArrayOf(), 160)
    private val ACTION_TAG = decodeText(byteArrayOf(), 238)
    // endregion

    // region 内部工具
    /**
     * 统一记录调试日志。
     */
    private fun logIfDebug(message: String) {
        if (SessionManager2.getInstance().isEnabled) {
            AdLogger.log(
                ConfigValueHolder,
                decodeText(byteArrayOf(), 157),
                TextHelper.appendDecoded(byteArrayOf(), 226, StringBuilder(), message, ']')
            )
        }
    }

    /**
     * 从 [AdLoader] 中提取内部适配器。
     */
    private fun castToInternal(loader: AdLoader?): AdAdapterCallback = loader as AdAdapterCallback

    // endregion

    // region 核心事件发送
    /**
     * 核心事件上报方法，用于构建并发送带通用字段的事件。
     *
     * @param loader 触发事件的广告加载器
     * @param eventType 事件类型标识（如 TYPE_LOGIN 或 TYPE_SHOW）
     * @param reason 可选的说明或错误信息
     */
    private fun sendEvent(loader: AdLoader, eventType: String, reason: String = "") {
        val adapter = castToInternal(loader)
        val requestInfo = adapter.requestInfo
        val params = ArrayMap<String, Any>()

        adapter.fillParams(params)

        // 时间相关参数
        params[decodeText(byteArrayOf(), 47)] = requestInfo.requestStartOffset
        params[decodeText(byteArrayOf(), 250)] = requestInfo.requestEndOffset

        // 读取状态（结果未使用）
        adapter.state
        if (eventType == TYPE_LOGIN) {
            // 登录事件特殊处理
            params[decodeText(byteArrayOf(), 182)] = NativeStringDecoder.decodeString(byteArrayOf(), 70)
            params[NativeStringDecoder.decodeString(byteArrayOf(), 122)] = requestInfo.attemptCount.toString()
            params[decodeText(byteArrayOf(), 1)] = requestInfo.url
        } else {
            // 其他事件统一处理
            if (reason.isNotEmpty()) {
                params[NativeStringDecoder.decodeString(byteArrayOf(), 27)] = reason
            }
            params[decodeText(byteArrayOf(), 144)] = eventType
            params[decodeText(byteArrayOf(), 61)] = NativeStringDecoder.decodeString(byteArrayOf(), 237)
        }

        AnalyticsTracker.sendEvent(
            decodeText(byteArrayOf(), 10),
            decodeText(byteArrayOf(), 55),
            params
        )
    }

    // endregion

    // region 公开方法
    /**
     * 上报点击事件，包含耗时和点击状态等信息。
     */
    fun reportClick(loader: AdLoader) {
        if (!isEnabled()) {
            logIfDebug(decodeText(byteArrayOf(), 46))
            return
        }
        val adapter = castToInternal(loader)
        val storeHelper = adapter.requestInfo
        val params = ArrayMap<String, Any>()

        adapter.fillParams(params)
        params[NativeStringDecoder.decodeString(byteArrayOf(), 6)] = storeHelper.clickOffset

        val hasExposure = AdSpaceRegistry.getInstance().isActive(adapter.spaceId)
        params[decodeText(byteArrayOf(), 126)] = if (hasExposure) 1 else 0

        AnalyticsTracker.sendEvent(
            NativeStringDecoder.decodeString(byteArrayOf(), 249),
            NativeStringDecoder.decodeString(byteArrayOf(), 173),
            params
        )
    }

    /**
     * 上报登录请求相关事件。
     */
    fun reportLogin(loader: AdLoader, msg: String) {
        if (!isEnabled()) {
            logIfDebug(decodeText(byteArrayOf(), 91))
            return
        }
        sendEvent(loader, TYPE_SHOW, msg)
    }

    val typeLogin: String get() = TYPE_LOGIN
    val typeShow: String get() = TYPE_SHOW
    /**
     * 上报登出或交互事件。
     */
    fun reportLogout(loader: AdLoader, result: String) {
        if (!isEnabled()) return
        val adapter = castToInternal(loader)
        val req = adapter.requestInfo
        val params = ArrayMap<String, Any>()

        adapter.fillParams(params)
        params[decodeText(byteArrayOf(), 211)] = req.responseEndOffset

        if (result.isEmpty()) {
            params[NativeStringDecoder.decodeString(byteArrayOf(), 1)] =
                NativeStringDecoder.decodeString(byteArrayOf(), 56)
        } else {
            params[NativeStringDecoder.decodeString(byteArrayOf(), 40)] =
                NativeStringDecoder.decodeString(byteArrayOf(), 11)
            params[NativeStringDecoder.decodeString(byteArrayOf(), 49)] = result
        }

        AnalyticsTracker.sendEvent(
            decodeText(byteArrayOf(), 201),
            decodeText(byteArrayOf(), 18),
            params
        )
    }
    /**
     * 上报广告页面的暴露事件。
     */
    fun reportExposure(loader: AdLoader) {
        if (!isEnabled()) {
            logIfDebug(NativeStringDecoder.decodeString(byteArrayOf(), 130))
            return
        }
        sendEvent(loader, TYPE_LOGIN, "")
    }

    /**
     * 上报广告崩溃或异常。
     */
    fun reportCrash(loader: AdLoader, message: String) {
        if (!isEnabled()) {
            logIfDebug(NativeStringDecoder.decodeString(byteArrayOf(), 154))
            return
        }
        sendEvent(loader, EVENT_NAME_LOGOUT, message)
    }

    /**
     * 上报查看事件，不检查上报开关。
     */
    fun reportView(loader: AdLoader) {
        sendEvent(loader, EVENT_NAME_VIEW, "")
    }

    /**
     * 不依赖 SDK 适配器的独立事件上报。
     */
    fun reportDetail(
        event: String,
        slotState: AdSpaceInfo?,
        screen: String,
        httpCode: Int,
        message: String?
    ) {
        val params = TextHelper.newParamMap(byteArrayOf(), 103, message)
        params[NativeStringDecoder.decodeString(byteArrayOf(), 208)] = event
        params[decodeText(byteArrayOf(), 186)] = screen

        if (slotState != null) {
            params[NativeStringDecoder.decodeString(byteArrayOf(), 18)] = slotState.spaceName
            params[decodeText(byteArrayOf(), 209)] =
                BidTypeHelper.passThrough(slotState.adType)
            params[NativeStringDecoder.decodeString(byteArrayOf(), 43)] = slotState.moduleName
            params[decodeText(byteArrayOf(), 124)] =
                BidTypeHelper.passThrough(slotState.adType)
            params[decodeText(byteArrayOf(), 232)] = slotState.requestId
            params[decodeText(byteArrayOf(), 68)] = slotState.idsToJson()
            params[decodeText(byteArrayOf(), 47)] =
                NativeStringDecoder.decodeString(byteArrayOf(), 199)
        } else if (httpCode == CODE_BAD_REQUEST) {
            params[decodeText(byteArrayOf(), 164)] =
                NativeStringDecoder.decodeString(byteArrayOf(), 183)
            params[NativeStringDecoder.decodeString(byteArrayOf(), 78)] = message
        } else {
            params[NativeStringDecoder.decodeString(byteArrayOf(), 189)] =
                NativeStringDecoder.decodeString(byteArrayOf(), 196)
            params[decodeText(byteArrayOf(), 41)] = message
        }

        AnalyticsTracker.sendEvent(
            NativeStringDecoder.decodeString(byteArrayOf(), 5),
            NativeStringDecoder.decodeString(byteArrayOf(), 168),
            params
        )
    }

    /**
     * 上报搜索、解析等动作事件。
     */
    fun reportAction(loader: AdLoader, value: String) {
        val adapter = castToInternal(loader)
        val req = adapter.requestInfo
        val params = ArrayMap<String, Any>()

        adapter.fillParams(params)
        params[NativeStringDecoder.decodeString(byteArrayOf(), 227)] = req.actionOffset

        if (value.isNotEmpty()) {
            params[decodeText(byteArrayOf(), 57)] = value
            params[decodeText(byteArrayOf(), 19)] = value
        }

        AnalyticsTracker.sendEvent(
            NativeStringDecoder.decodeString(byteArrayOf(), 138),
            decodeText(byteArrayOf(), 234),
            params
        )
    }

    /**
     * 上报支付相关事件。
     */
    fun reportPayment(loader: AdLoader, info: String) {
        val adapter = castToInternal(loader)
        val req = adapter.requestInfo
        val params = ArrayMap<String, Any>()

        adapter.fillParams(params)
        params[NativeStringDecoder.decodeString(byteArrayOf(), 212)] = req.paymentOffset

        if (info.isNotEmpty()) {
            params[decodeText(byteArrayOf(), 158)] = info
            params[decodeText(byteArrayOf(), 109)] = info
        }

        AnalyticsTracker.sendEvent(
            decodeText(byteArrayOf(), 138),
            NativeStringDecoder.decodeString(byteArrayOf(), 199),
            params
        )
    }

    /**
     * 上报搜索事件。
     */
    fun reportSearch(loader: AdLoader, keyword: String) {
        val adapter = castToInternal(loader)
        val storeHelper = adapter.requestInfo
        val params = ArrayMap<String, Any>()

        adapter.fillParams(params)
        params[decodeText(byteArrayOf(), 156)] = storeHelper.searchOffset

        if (keyword.isNotEmpty()) {
            params[decodeText(byteArrayOf(), 12)] = keyword
            params[NativeStringDecoder.decodeString(byteArrayOf(), 39)] = keyword
        }

        AnalyticsTracker.sendEvent(
            NativeStringDecoder.decodeString(byteArrayOf(), 205),
            NativeStringDecoder.decodeString(byteArrayOf(), 55),
            params
        )
    }

    /**
     * 上报分享事件。
     */
    fun reportShare(loader: AdLoader, extra: String) {
        val adapter = castToInternal(loader)
        val req = adapter.requestInfo
        val params = ArrayMap<String, Any>()

        adapter.fillParams(params)
        params[NativeStringDecoder.decodeString(byteArrayOf(), 206)] = req.sendEndOffset

        if (extra.isNotEmpty()) {
            params[decodeText(byteArrayOf(), 47)] = extra
            params[NativeStringDecoder.decodeString(byteArrayOf(), 31)] = extra
        }

        AnalyticsTracker.sendEvent(
            decodeText(byteArrayOf(), 199),
            decodeText(byteArrayOf(), 42),
            params
        )
    }

    /**
     * 上报错误事件。
     */
    fun reportError(loader: AdLoader, msg: String) {
        val adapter = castToInternal(loader)
        val req = adapter.requestInfo
        val params = ArrayMap<String, Any>()

        adapter.fillParams(params)
        params[decodeText(byteArrayOf(), 125)] = req.bodyEndOffset

        if (msg.isNotEmpty()) {
            params[decodeText(byteArrayOf(), 221)] = msg
            params[decodeText(byteArrayOf(), 177)] = msg
        }

        AnalyticsTracker.sendEvent(
            NativeStringDecoder.decodeString(byteArrayOf(), 114),
            NativeStringDecoder.decodeString(byteArrayOf(), 96),
            params
        )
    }

    /**
     * 上报详细网络日志。
     */
    fun reportNetwork(
        eventType: String,
        slotState: AdSpaceInfo?,
        resp: AdRequest?,
        costMs: Long,
        screen: String,
        httpCode: Int,
        errorMsg: String
    ) {
        if (!isEnabled()) {
            logIfDebug(decodeText(byteArrayOf(), 111))
            return
        }
        val params = ArrayMap<String, Any>()
        params[decodeText(byteArrayOf(), 177)] = eventType
        params[decodeText(byteArrayOf(), 237)] = costMs
        params[decodeText(byteArrayOf(), 221)] = screen

        if (slotState != null) {
            params[NativeStringDecoder.decodeString(byteArrayOf(), 48)] = slotState.spaceName
            params[decodeText(byteArrayOf(), 39)] =
                BidTypeHelper.passThrough(slotState.adType)
            params[NativeStringDecoder.decodeString(byteArrayOf(), 16)] = slotState.moduleName
            params[NativeStringDecoder.decodeString(byteArrayOf(), 155)] = slotState.requestId

            if (resp != null) {
                params[decodeText(byteArrayOf(), 218)] = decodeText(byteArrayOf(), 144)
            } else {
                params[decodeText(byteArrayOf(), 44)] = decodeText(byteArrayOf(), 21)
            }
        } else if (httpCode == CODE_BAD_REQUEST) {
            params[NativeStringDecoder.decodeString(byteArrayOf(), 40)] = decodeText(byteArrayOf(), 9)
            params[NativeStringDecoder.decodeString(byteArrayOf(), 232)] = errorMsg
        } else {
            params[NativeStringDecoder.decodeString(byteArrayOf(), 216)] =
                NativeStringDecoder.decodeString(byteArrayOf(), 29)
            params[decodeText(byteArrayOf(), 21)] = errorMsg
        }

        if (resp != null) {
            params[NativeStringDecoder.decodeString(byteArrayOf(), 247)] = BidTypeHelper.nonEmptyOr(resp.adType)
            params[NativeStringDecoder.decodeString(byteArrayOf(), 48)] = resp.groupId.toString()

            val timeout = resp.requestSetting
            if (timeout != null) {
                params[NativeStringDecoder.decodeString(byteArrayOf(), 226)] = timeout.singleResWaitTime
                params[decodeText(byteArrayOf(), 33)] = timeout.totalReqOutTime
                params[decodeText(byteArrayOf(), 79)] = timeout.biddingReqWaitTime
                params[NativeStringDecoder.decodeString(byteArrayOf(), 138)] = timeout.parallelNum
            }
            params[decodeText(byteArrayOf(), 241)] =
                resp.requestId?.let { JsonUtils.toJson2(it) } ?: ""
        }

        AnalyticsTracker.sendEvent(
            NativeStringDecoder.decodeString(byteArrayOf(), 186),
            NativeStringDecoder.decodeString(byteArrayOf(), 208),
            params
        )
    }
    // endregion

    // region 其他 getter 及辅助方法
    /**
     * @return 是否允许埋点上报
     */
    fun isEnabled(): Boolean = SessionManager2.getInstance().state == 0

    /**
     * 登出事件名称
     */
    val eventNameLogout: String get() = EVENT_NAME_LOGOUT

    /**
     * 暴露事件名称
     */
    val eventNameExpose: String get() = EVENT_NAME_EXPOSE

    /**
     * 曝光事件名称
     */
    val eventNameView: String get() = EVENT_NAME_VIEW

    /**
     * 上报事件名称
     */
    val eventNameReport: String get() = EVENT_NAME_REPORT

    /**
     * 页面标记
     */
    val pageTag: String get() = PAGE_TAG

    /**
     * 动作标记
     */
    val actionTag: String get() = ACTION_TAG

    /**
     * 点击事件名称
     */
    val eventNameClick: String get() = EVENT_NAME_CLICK

    val codeUnauthorized: Int get() = CODE_UNAUTHORIZED

    /**
     * 成功状态码
     */
    val successCode: Int get() = SUCCESS_CODE

    /**
     * 400 参数错误状态码
     */
    val codeBadRequest: Int get() = CODE_BAD_REQUEST
    /**
     * 上报页面查看事件。
     */
    fun reportPageView(
        adType: String,
        slotName: String,
        slotState: AdSpaceInfo,
        startTime: Long,
        event: Event?,
        endTime: Long,
        page: String,
        timerCode: Int,
        config: String,
        code: String
    ) {
        val slotType = slotState.adType
        val params = ArrayMap<String, Any>()
        params[decodeText(byteArrayOf(), 252)] = adType
        params[NativeStringDecoder.decodeString(byteArrayOf(), 152)] = slotState.spaceName
        params[NativeStringDecoder.decodeString(byteArrayOf(), 173)] = BidTypeHelper.passThrough(slotType)
        params[decodeText(byteArrayOf(), 234)] = BidTypeHelper.passThrough(slotType)
        params[NativeStringDecoder.decodeString(byteArrayOf(), 43)] = slotState.moduleName
        params[decodeText(byteArrayOf(), 65)] = startTime
        params[NativeStringDecoder.decodeString(byteArrayOf(), 241)] = slotName
        params[decodeText(byteArrayOf(), 175)] = slotName

        if (event != null) {
            val dynamicState = event.loader
            params[NativeStringDecoder.decodeString(byteArrayOf(), 207)] =
                castToInternal(dynamicState).resultInfo.errorCode
            params[decodeText(byteArrayOf(), 4)] = castToInternal(dynamicState).aid
            params[decodeText(byteArrayOf(), 118)] =
                castToInternal(dynamicState).resultInfo.code
            params[decodeText(byteArrayOf(), 71)] = dynamicState.extra
        } else {
            params[decodeText(byteArrayOf(), 37)] = decodeText(byteArrayOf(), 237)
            params[NativeStringDecoder.decodeString(byteArrayOf(), 90)] =
                NativeStringDecoder.decodeString(byteArrayOf(), 176)
            params[decodeText(byteArrayOf(), 163)] = NativeStringDecoder.decodeString(byteArrayOf(), 59)
            params[NativeStringDecoder.decodeString(byteArrayOf(), 247)] = 0
        }
        params[decodeText(byteArrayOf(), 210)] = endTime
        params[NativeStringDecoder.decodeString(byteArrayOf(), 33)] = page
        params[NativeStringDecoder.decodeString(byteArrayOf(), 49)] = timerCode
        params[decodeText(byteArrayOf(), 88)] = config
        params[NativeStringDecoder.decodeString(byteArrayOf(), 196)] = code

        AnalyticsTracker.sendEvent(
            decodeText(byteArrayOf(), 76),
            NativeStringDecoder.decodeString(byteArrayOf(), 239),
            params
        )
    }
    // endregion
}
