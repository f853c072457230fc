package ads.config.core

import app.exception.LazyValue
import app.state.bundle.Action2
import app.ad.container.AdContainer
import ad.space.AdState
import ad.space.BidSlot
import ad.space.EventBuilder
import app.ad.view.AdViewHolder
import app.coroutines.CoroutineErrors
import app.coroutines.FlowCatcher
import app.core.viewmodel.AppContextHolder
import app.logging.LogHelper
import ads.util.codec.text.decode.ByteStringDecoder
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.x.strings.StringDecoder
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class PageLoader private constructor() :
    LazyValue<SessionManager>(),
    SessionManager {

    // --- 内部调度管理 ---
    private val scope = MainScope()

    /** The page loaders the start registers, in order. */
    private val loaders = mutableListOf<Any>()

    fun add(loader: Any) {
        loaders.add(loader)
    }

    override fun createValue(): SessionManager = SessionFactoryImpl()

    override fun positionOf(pageId: String): Int = obtainValue().positionOf(pageId)
    override fun indexOf(pageId: String): Int = obtainValue().indexOf(pageId)
    override fun sessionFor(event: EventBuilder): AdSession = obtainValue().sessionFor(event)
    override fun sessionFor(event: EventBuilder, container: AdContainer): AdSession = obtainValue().sessionFor(event, container)

    /**
     * 调度原语：指定执行动作而不返回 Session
     */
    fun launchLoad(event: EventBuilder, action: Action2<BidSlot>? = null) {
        scope.launch(Dispatchers.Main.immediate) {
            LogHelper.logDebug(StringDecoder.decode(byteArrayOf(), 10), ByteStringDecoder.decode(byteArrayOf(), 67) + event.label)
            val request = sessionFor(event)

            action?.let { act ->
                coroutineScope {
                    FlowCatcher.collectCatching(request.events(), CoroutineErrors.errorReporter) { answer ->
                        val slot = BidSlot(event, answer)
                        slot.session = request
                        act.accept(slot)
                        // 请求结束后停止收集
                        if (answer.isDone() || answer.isState(AdState.LOADED)) {
                            throw CancellationException(ByteStringDecoder.decode(byteArrayOf(), 101))
                        }
                    }
                }
            }
        }
    }

    /**
     * 发起请求并把结果分发给 action；有生命周期时在其作用域内收集
     */
    fun startLoad(event: EventBuilder, container: AdContainer, action: Action2<BidSlot>): AdSession {
        LogHelper.logDebug(StringDecoder.decode(byteArrayOf(), 81), StringDecoder.decode(byteArrayOf(), 62) + event.label)
        val request = sessionFor(event, container)

        scope.launch(Dispatchers.Main.immediate) {
            val owner = event.owner ?: (container.getActivity() as? LifecycleOwner)
            if (owner != null) {
                owner.lifecycleScope.launch {
                    FlowCatcher.collectCatching(request.events(), CoroutineErrors.errorReporter) { answer ->
                        val slot = BidSlot(event, answer)
                        slot.session = request
                        action.accept(slot)
                    }
                }
            } else {
                LogHelper.logWarn(StringDecoder.decode(byteArrayOf(), 74), StringDecoder.decode(byteArrayOf(), 108) + event.label)
                coroutineScope {
                    FlowCatcher.collectCatching(request.events(), CoroutineErrors.errorReporter) { answer ->
                        val slot = BidSlot(event, answer)
                        slot.session = request
                        action.accept(slot)
                        // 没有生命周期约束时，请求结束即停止收集
                        if (answer.isDone()) {
                            throw CancellationException(StringDecoder.decode(byteArrayOf(), 178))
                        }
                    }
                }
            }
        }
        return request
    }

    /**
     * 加载页面 - 异步方式，填充容器
     */
    fun loadPageWithOwner(
        pageId: String,
        container: AdContainer,
        lifecycleOwner: LifecycleOwner?,
        action: Action2<BidSlot>
    ): AdSession {
        return loadPageInternal(pageId, container, lifecycleOwner, null, action)
    }


    fun loadPageInternal(
        pageId: String,
        container: AdContainer,
        lifecycleOwner: LifecycleOwner?,
        viewHolder: AdViewHolder?,
        action: Action2<BidSlot>
    ): AdSession {
        val builder = EventBuilder(AppContextHolder.getContext(), pageId, lifecycleOwner)
            .also { it.primaryHolder = viewHolder }
        return startLoad(builder, container, action)
    }

    /**
     * 页面索引大于 0 时视为已缓存
     */
    fun isPageCached(pageId: String): Boolean = indexOf(pageId) > 0

    /**
     * 延迟加载页面
     */
    fun loadPageDelayed(pageId: String, delayMs: Long, action: Action2<BidSlot>? = null) {
        val event = EventBuilder(AppContextHolder.getContext(), pageId)
        if (delayMs > 0) event.delay = delayMs
        launchLoad(event, action)
    }

    /**
     * 加载页面 - 仅数据抓取，不填充容器
     */
    fun loadPageSimple(pageId: String, action: Action2<BidSlot>? = null) {
        val event = EventBuilder(AppContextHolder.getContext(), pageId)
        launchLoad(event, action)
    }

    /**
     * 加载页面 - 异步方式，带回调
     */
    fun loadPageAsync(
        pageId: String,
        container: AdContainer,
        action: Action2<BidSlot>
    ): AdSession {
        return loadPageWithOwner(pageId, container, null, action)
    }

    public companion object {

        @get:JvmName("instanceRef")
        val instance: PageLoader by lazy { PageLoader() }

        @JvmField
        public val logTag: String = ByteStringDecoder.decode(byteArrayOf(), 194)

        @JvmStatic
        public fun getInstance(): PageLoader {
            return instance
        }
    }
}
