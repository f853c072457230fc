/*
 * Keeps one shared ad configuration, loads it on demand from AdConfig.instance.currentState, and
 * serves it through Transaction2 as flows of space info and platform app configs. reload passes
 * control to refresh, which sets loadStatus to 1 and runs execute on the IO dispatcher. On success
 * it stores the result in adLbHolder and sets status 2; on failure it sets status 3. The flow
 * builders in Transaction2 call ensureDataLoaded first, so a request that arrives during a load
 * waits briefly for the outcome before reading currentPage.
 */
package app.pages.flow

import ad.space.AdException
import ad.space.TypeResolver
import ad.space.config.SpaceRequest
import ad.space.config.AdConfig as SpaceAdConfig
import ad.space.model.AdPriceLists
import ad.space.model.AdRequest
import ad.space.model.AdSpaceInfo
import ad.space.model.AdTimeoutConfig
import ad.space.model.BidInfo
import ads.config.core.AdConfig
import app.coroutines.CoroutineErrors
import app.coroutines.FlowCatcher
import app.coroutines.StateHolder
import app.exception.ApiException
import app.log.LogConfig
import app.logging2.AdLogger
import app.sequence.store.ThreadProvider
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * 广告视图管理容器
 */
class AdViewHolder private constructor() {

    private val logger: AdLogger = LogConfig.createLogger(decodeText(byteArrayOf(), 125))

    /**
     * It is an inner class, so its methods read the enclosing holder's adLbHolder and loadStatus
     * directly.
     */
    inner class Transaction2 : FlowRepository, StringMapper {

        // Returns an empty string when no config is loaded or no space has this id; unlike the
        // flow methods it never waits for loading.
        override fun map(adSpaceId: String): String {
            val page = currentPage() ?: return ""
            val space = page.spaces.find { r -> r.spaceId == adSpaceId }
                ?: return ""
            return TypeResolver.normalizeType(space.adType)
        }

        // The flow fails with ApiException when no config exists after the wait, or with
        // AdException code 404 when the id is unknown; otherwise it emits exactly one item, built
        // on Dispatchers.Default.
        override fun loadSpace(request: FlowRequest): Flow<AdSpaceInfo> {
            val spaceId = request.spaceId
            return flow {
                ensureDataLoaded()
                val page = currentPage()
                    ?: run {
                        logger.info(decodeText(byteArrayOf(), 125), decodeText(byteArrayOf(), 24))
                        throw ApiException(NativeStringDecoder.decodeString(byteArrayOf(), 226))
                    }
                val space = page.spaces.find { r -> r.spaceId == spaceId }
                    ?: throw AdException(404, NativeStringDecoder.decodeString(byteArrayOf(), 239) + request.spaceId + "]")

                emit(convertToAdSpaceInfo(space, page))
            }.flowOn(Dispatchers.Default)
        }

        private val timeoutConfig = AdTimeoutConfig().apply {
            singleResWaitTime = 18000
            totalReqOutTime = 20000
            biddingReqWaitTime = 8000
            parallelNum = 5
        }

        // Collecting this flow always fails with ApiException.
        override fun loadRaw(request: FlowRequest): Flow<Any> = flow {
            throw ApiException(decodeText(byteArrayOf(), 145))
        }

        // Unlike loadSpace, a missing config gives an empty list instead of an error; otherwise
        // each platform becomes one AppConfig, in the same order.
        override fun loadSlots(request: FlowRequest): Flow<List<AppConfig>> = flow {
            ensureDataLoaded()
            val page = currentPage()
                ?: run {
                    logger.info(NativeStringDecoder.decodeString(byteArrayOf(), 22), decodeText(byteArrayOf(), 190))
                    emit(emptyList())
                    return@flow
                }

            val nativeAds = page.platforms.map { platform ->
                AppConfig().apply {
                    appId = platform.appId
                    accessKey = platform.ak
                    platformName = platform.platformName
                }
            }
            emit(nativeAds.toList())
        }

        // This only waits and never starts a load itself. Status 2 or 3 returns at once. With
        // status 0 or 1 it collects until CancelCollector sees 2 or 3 and stops, or until 3000 ms
        // pass, whichever comes first.
        private suspend fun ensureDataLoaded() {
            // 数据尚未加载完成时，最多等待3秒，直到加载状态大于1
            val currentPhase = loadStatus.value?.getOrNull() ?: 0
            if (currentPhase <= 1) {
                withContext(ThreadProvider.instance.mainDispatcher) {
                    withTimeoutOrNull(3000L) {
                        FlowCatcher.collectCatching(
                            loadStatus.flow,
                            CoroutineErrors.cancellationLogger,
                            CancelCollector
                        )
                    }
                }
            }
        }

        // Example: spaceId "s1", adType "banner" and an empty label give "s1_banner"; label "home"
        // gives "s1_banner_home". moduleName copies that value, so it must be assigned after
        // spaceName.
        private fun convertToAdSpaceInfo(space: SpaceRequest, adConfig: SpaceAdConfig): AdSpaceInfo {
            return AdSpaceInfo().apply {
                spaceId = space.spaceId
                spaceName = if (adConfig.label.isEmpty()) {
                    "${space.spaceId}_${space.adType}"
                } else {
                    "${space.spaceId}_${space.adType}_${adConfig.label}"
                }
                adType = space.adType
                // A null extension or a null spaceRequestId both fall back to the fixed text.
                requestId = adConfig.extension?.spaceRequestId ?: decodeText(byteArrayOf(), 165)
                moduleName = spaceName
                ads = ArrayList<AdRequest>(1).apply { add(createAdRequest(space)) }
            }
        }

        private fun createAdRequest(space: SpaceRequest): AdRequest {
            return AdRequest().apply {
                adType = space.adType
                requestSetting = createAdTimeoutConfig(space.requestSetting)
                // The price list built from the space's rids is stored in requestId.
                requestId = AdPriceLists().apply {
                    prices = createRidInfoList(space).toMutableList()
                }
            }
        }

        // Copies the timeout fields one to one; the source's topWait feeds topWaitTime.
        private fun createAdTimeoutConfig(setting: ad.space.config.TimeoutConfig) = AdTimeoutConfig().apply {
            parallelNum = setting.parallelNum
            singleResWaitTime = setting.singleResWaitTime
            totalReqOutTime = setting.totalReqOutTime
            biddingReqWaitTime = setting.biddingReqWaitTime
            topWaitTime = setting.topWait
        }

        private fun createRidInfoList(space: SpaceRequest): List<BidInfo> {
            // sortOrder is the rid's position in the list, so the first rid gets 0; ridId fills
            // both ridId and ritName.
            return space.rids.mapIndexed { index, rid ->

                BidInfo().apply {
                    platformName = rid.platformName
                    ridId = rid.ridId
                    ritName = rid.ridId
                    rawType = rid.ridType
                    renderType = rid.renderType
                    cpm = rid.cpm
                    sortOrder = index
                    biddingType = NativeStringDecoder.decodeString(byteArrayOf(), 2)
                }
            }
        }

    }

    // 广告配置管理器
    private val adLbHolder = StateHolder<SpaceAdConfig>()
    /**
     * The repository is created on the first read of lb and reused after that.
     */
    private val lbHolder = lazy { Transaction2() }
    val lb: FlowRepository
        get() = lbHolder.value
    // 加载状态：1 加载中，2 成功，3 失败
    private val loadStatus = StateHolder<Int>()


    fun configFlow(): Flow<SpaceAdConfig> {
        return adLbHolder.state.flow
    }

    /**
     * Returns -1 when no config is loaded or it has no extension.
     */
    fun currentPageIndex(): Int {
        return currentPage()?.extension?.modifyVersion ?: -1
    }
    fun currentPage(): SpaceAdConfig? {
        return adLbHolder.value?.getOrNull()
    }

    /**
     * Without force, an already loaded config is kept and nothing is fetched.
     */
    suspend fun reload(force: Boolean) {
        if (currentPage() != null && !force) {
            return
        }
        refresh()
    }

    private suspend fun refresh() {
        // With no current state, the method returns before loadStatus changes.
        val aC2 = AdConfig.instance.currentState ?: run {
            logger.warn(NativeStringDecoder.decodeString(byteArrayOf(), 119), NativeStringDecoder.decodeString(byteArrayOf(), 19))
            return
        }
        // 正在加载中，不重复加载
        val loadStatusVal = loadStatus.value?.getOrNull() ?: 0
        // Only status 1 blocks; statuses 0, 2 and 3 allow a new load.
        if (loadStatusVal ==1 ) {
            logger.warn(NativeStringDecoder.decodeString(byteArrayOf(), 229), NativeStringDecoder.decodeString(byteArrayOf(), 236))
            return
        }
        loadStatus.set(1)


        // runCatching turns both a thrown error from execute and a failed cast to SpaceAdConfig
        // into a failure result.
        val adLbResult = withContext(Dispatchers.IO) {
            runCatching { aC2.execute() as SpaceAdConfig }
        }
        if (adLbResult.isSuccess) {
            logger.info(NativeStringDecoder.decodeString(byteArrayOf(), 101), NativeStringDecoder.decodeString(byteArrayOf(), 71))
            // The config is stored before status 2 is set, so waiters released by the status
            // change read the new page.
            adLbHolder.set(adLbResult.getOrThrow())
            loadStatus.set(2)
        } else {
            logger.error(decodeText(byteArrayOf(), 32), NativeStringDecoder.decodeString(byteArrayOf(), 155), adLbResult.exceptionOrNull())
            // After a failure, any config stored by an earlier load stays in adLbHolder.
            loadStatus.set(3)
        }
    }


    /**
     * A single shared instance is created on the first access to inst.
     */
    companion object {
        @JvmStatic
        val inst by lazy { AdViewHolder() }
    }
}
