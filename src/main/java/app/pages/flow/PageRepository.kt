/*
 * Serves ad-space data by space id and picks a data source on every call. When the session switch
 * is on, it fetches raw JSON over HTTP and fills in missing per-ad fields. Otherwise it uses the
 * remote repository when logged in, or the fallback handler before login. Login is checked again
 * on each access from whether AdConfig holds a current state, so the chosen source can change
 * between calls. The HTTP source is built on the first fetch and then reused.
 */
package app.pages.flow

import ad.space.SpaceKey
import ad.space.model.AdSpaceInfo
import ads.config.core.AdConfig
import ads.config.core.SessionManager2
import app.coroutines.StateHolder
import app.net.impl.RetrofitFactory
import app.sequence.store.AppBootstrap
import app.util.JsonUtils
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import okio.blackholeSink

/**
 * 页面仓库 - 管理页面数据，未登录时使用备用数据源，登录后使用远程数据源。
 */
object PageRepository : StringMapper {

    /**
     * Lookups below only read these maps; with the empty defaults, getSource and findPage return
     * null and getPageNames returns an empty list.
     */
    private var pages: Map<String, AdSpaceInfo> = emptyMap()
    private var sources: Map<String, SpaceKey> = emptyMap()
    private val pageState = StateHolder<Map<String, AdSpaceInfo>>()

    // HTTP 数据源，开关开启时使用
    private val localSource = lazy { HttpPageSource() }

    // 登陆前fallback数据源
    val fallbackSource: EventHandler = EventHandler({ !isLoggedIn })

    val isLoggedIn: Boolean
        get() = AdConfig.instance().currentState != null

    private fun getLocalSource(): AppEventFlowSource = localSource.value

    /**
     * Launches a non-forced reload on the app scope and returns the holder's repository at once,
     * without waiting for the reload. Since getActiveSource calls this whenever the user is logged
     * in, each map or loadPages call starts another reload.
     */
    private fun createRemoteSource(): FlowRepository {
        AppBootstrap.scope.launch(Dispatchers.Default) {
            AdViewHolder.inst.reload(false)
        }
        return AdViewHolder.inst.lb
    }

    fun getActiveSource(): FlowRepository {
        return if (isLoggedIn) createRemoteSource() else fallbackSource.repository
    }

    /**
     * If the active source is not a StringMapper, or its mapping returns null, a fixed decoded
     * default is returned instead.
     */
    override fun map(key: String): String =
        (getActiveSource() as? StringMapper)?.map(key) ?: decodeText(byteArrayOf(), 10)

    fun getSource(viewId: String) = sources[viewId]
    fun findPage(viewId: String) = pages.values.find { it.spaceId == viewId }
    fun getPageNames(): List<String> =
        pages.values.takeIf(Collection<AdSpaceInfo>::isNotEmpty)?.map { it.spaceId } ?: emptyList()

    fun getCacheSize(): Int = fallbackSource.storedVersion()
    val version: Int get() = AdViewHolder.inst.currentPageIndex()
    val pagesState: Flow<Result<Map<String, AdSpaceInfo>>> get() = pageState.flow

    /**
     * 加载页面数据：开关开启时直接走 HTTP 并补全字段，否则走当前数据源
     */
    fun loadPages(transaction: FlowRequest): Flow<AdSpaceInfo> {
        // The switch is read on every call, and the enabled path ignores login state entirely.
        return if (SessionManager2.instance.isEnabled()) {
            fetchRawFlow(transaction.spaceId)
                .let(::MappedPageFlow)
        } else {
            getActiveSource().loadSpace(transaction)
        }
    }

    /**
     * HttpPageSource 的包装 Flow，处理业务映射逻辑
     */
    private class MappedPageFlow(private val upstream: Flow<AdSpaceInfo>) : Flow<AdSpaceInfo> {
        override suspend fun collect(collector: FlowCollector<AdSpaceInfo>) {
            upstream.collect(MappingCollector(collector))
        }

        private class MappingCollector(
            private val collector: FlowCollector<AdSpaceInfo>
        ) : FlowCollector<AdSpaceInfo> {
            /**
             * Mutates the incoming value in place before passing it downstream. Each ad with a
             * null or empty adType inherits the parent space's adType. For each ad with a non-null
             * requestId, platformName and biddingType are overwritten with fixed values on every
             * entry of its price, bidding and bottom lists.
             */
            override suspend fun emit(value: AdSpaceInfo) {
                value.ads?.forEach { mapSpaces ->
                    if (mapSpaces.adType.isNullOrEmpty()) {
                        mapSpaces.adType = value.adType
                    }
                    mapSpaces.requestId?.run {
                        prices?.forEach { bid ->
                            bid.platformName = NativeStringDecoder.decode(byteArrayOf(), 120)
                            bid.biddingType = decodeText(byteArrayOf(), 49)
                        }
                        biddings?.forEach { bid ->
                            bid.platformName = NativeStringDecoder.decode(byteArrayOf(), 34)
                            bid.biddingType = NativeStringDecoder.decode(byteArrayOf(), 159)
                        }
                        bottoms?.forEach { bid ->
                            bid.platformName = decodeText(byteArrayOf(), 242)
                            bid.biddingType = NativeStringDecoder.decode(byteArrayOf(), 74)
                        }
                    }
                }
                collector.emit(value)
            }
        }
    }

    /**
     * 通过 HTTP 拉取页面数据的数据源
     */
    private class HttpPageSource : AppEventFlowSource {
        /**
         * Both are read once at construction; because the instance is cached by the lazy holder, a
         * later change to the session label is not picked up.
         */
        val client = RetrofitFactory.getCachedClient(true, true)
        val baseUrl = SessionManager2.instance.label

        override fun observeSpace(name: String): Flow<AdSpaceInfo> = flow {
            // toHttpUrl throws IllegalArgumentException on a malformed base URL. This happens
            // outside runCatching, so it reaches the collector directly.
            val httpUrl = baseUrl.toHttpUrl().newBuilder()
                .addQueryParameter(NativeStringDecoder.decode(byteArrayOf(), 155), name)
                .build()

            val request = Request.Builder().url(httpUrl).build()

            val result = runCatching {
                // This is a blocking call; flowOn moves it onto Dispatchers.Default. The flow
                // emits exactly one value or throws.
                val response = client.newCall(request).execute()
                val body = response.takeIf { it.isSuccessful }?.body
                // If the status is not successful or the body is missing, any body is drained and
                // closed before an IOException carrying the status code is thrown.
                if (body == null) {
                    // 失败时读完并关闭响应体
                    response.body?.use { it.source().readAll(blackholeSink()) }
                    throw IOException(decodeText(byteArrayOf(), 93) + response.code + "]")
                }
                body.use {
                    JsonUtils.getGson().fromJson(
                        it.source().readUtf8(), AdSpaceInfo::class.java)
                }
            }
            // Rethrows the captured failure, whether a network, HTTP-status or Gson parse error,
            // so the collector sees the original exception.
            if (result.isFailure) {
                throw result.exceptionOrNull() ?: IOException(NativeStringDecoder.decode(byteArrayOf(), 62))
            }
            emit(result.getOrThrow())
        }.flowOn(Dispatchers.Default)
    }

    private fun fetchRawFlow(name: String): Flow<AdSpaceInfo> {
        // The first call here constructs HttpPageSource through the lazy holder.
        return getLocalSource().observeSpace(name)
    }
}
