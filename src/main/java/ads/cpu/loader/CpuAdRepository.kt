/*
 * Supplies Baidu CPU content-ad channel lists and loads ad pages for the feed, and can keep loaded
 * pages in a weak-reference memory cache. The fetchPages method returns a fixed channel list per
 * key. The loadPage method goes through fetchPage, which checks the session credentials on the IO
 * dispatcher and then calls requestAd. The requestAd method turns the SDK's listener callback into
 * a suspend result. Caching happens only while the config's loggingEnabled flag is on, and the
 * cache is keyed by the page's second value.
 */
package ads.cpu.loader

import ads.cpu.AdRepository
import com.baidu.mobads.sdk.api.CPUAdRequest
import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.baidu.mobads.sdk.api.MobadsPermissionSettings
import com.baidu.mobads.sdk.api.NativeCPUManager
import com.x.q.NativeStringDecoder
import app.util.crypto.decodeText
import app.text.builder.TextHelper
import app.prefs4.getString
import app.prefs4.putString
import app.config3.ConfigManager
import app.util3.AppContext
import app.dp.init.ModuleDispatcher
import app.log.format.JsonLogger
import app.download.model.Outcome
import app.download.model.ResultCallback
import app.reader.chapter.model.KeyValuePair
import app.feed.model.CpuFeedAdapter
import app.feed.model.PageEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * 百度 CPU 内容广告仓库（单例）
 *
 * 负责：
 * - 按 pageType 提供 CPU 频道列表
 * - 通过挂起函数 + 回调桥接，拉取 CPU 广告
 * - 以弱引用做简单的内存缓存
 */
class CpuAdRepository : AdRepository {

    /**
     * Page passed by loadPage when the caller gives no page.
     */
    private val defaultPage = KeyValuePair(decodeText(byteArrayOf(), 232), decodeText(byteArrayOf(), 233))
    /**
     * Keyed by KeyValuePair.second; the map holds weak references, so an entry's value may read as
     * null after the PageEntry is garbage-collected, and cleared references are not removed from
     * the map.
     */
    private val memCache = HashMap<String, WeakReference<PageEntry>>()

    /**
     * Runs each time an instance is constructed, so these SDK permission flags are set before any
     * request is made.
     */
    init {
        MobadsPermissionSettings.setPermissionReadDeviceID(true)
        MobadsPermissionSettings.setPermissionAppList(true)
    }

    /**
     * Key 0 yields 12 pairs, key 2 yields 8, and any other key yields an empty list; the result is
     * always Ok, never an error.
     */
    override suspend fun fetchPages(key: Int): Outcome<List<KeyValuePair>> {
        val pages = mutableListOf<KeyValuePair>()
        when (key) {
            0 -> {
                pages += KeyValuePair(decodeText(byteArrayOf(), 85), decodeText(byteArrayOf(), 123))
                pages += KeyValuePair(NativeStringDecoder.decode(byteArrayOf(), 53), decodeText(byteArrayOf(), 222))
                pages += KeyValuePair(decodeText(byteArrayOf(), 40), decodeText(byteArrayOf(), 158))
                pages += KeyValuePair(decodeText(byteArrayOf(), 4), decodeText(byteArrayOf(), 220))
                pages += KeyValuePair(NativeStringDecoder.decode(byteArrayOf(), 242), NativeStringDecoder.decode(byteArrayOf(), 157))
                pages += KeyValuePair(NativeStringDecoder.decode(byteArrayOf(), 51), decodeText(byteArrayOf(), 16))
                pages += KeyValuePair(NativeStringDecoder.decode(byteArrayOf(), 70), NativeStringDecoder.decode(byteArrayOf(), 159))
                pages += KeyValuePair(NativeStringDecoder.decode(byteArrayOf(), 86), NativeStringDecoder.decode(byteArrayOf(), 108))
                pages += KeyValuePair(decodeText(byteArrayOf(), 89), NativeStringDecoder.decode(byteArrayOf(), 227))
                pages += KeyValuePair(NativeStringDecoder.decode(byteArrayOf(), 47), decodeText(byteArrayOf(), 113))
                pages += KeyValuePair(NativeStringDecoder.decode(byteArrayOf(), 112), NativeStringDecoder.decode(byteArrayOf(), 207))
                pages += KeyValuePair(NativeStringDecoder.decode(byteArrayOf(), 14), decodeText(byteArrayOf(), 253))
            }

            2 -> {
                pages += KeyValuePair(decodeText(byteArrayOf(), 13), decodeText(byteArrayOf(), 202))
                pages += KeyValuePair(NativeStringDecoder.decode(byteArrayOf(), 137), decodeText(byteArrayOf(), 119))
                pages += KeyValuePair(NativeStringDecoder.decode(byteArrayOf(), 214), NativeStringDecoder.decode(byteArrayOf(), 180))
                pages += KeyValuePair(NativeStringDecoder.decode(byteArrayOf(), 128), decodeText(byteArrayOf(), 225))
                pages += KeyValuePair(NativeStringDecoder.decode(byteArrayOf(), 35), NativeStringDecoder.decode(byteArrayOf(), 5))
                pages += KeyValuePair(NativeStringDecoder.decode(byteArrayOf(), 152), decodeText(byteArrayOf(), 76))
                pages += KeyValuePair(NativeStringDecoder.decode(byteArrayOf(), 70), NativeStringDecoder.decode(byteArrayOf(), 86))
                pages += KeyValuePair(NativeStringDecoder.decode(byteArrayOf(), 113), decodeText(byteArrayOf(), 108))
            }

            else -> {}
        }

        return Outcome.createOk(pages)
    }

    override suspend fun loadPage(code: String, pageType: Int): Outcome<PageEntry> {
        // Uses defaultPage, so the SDK content id comes from defaultPage.second.
        return fetchPage(code, defaultPage, pageType)
    }

    /**
     * 在 IO 线程校验 AppId 后拉取 CPU 广告
     */
    override suspend fun fetchPage(code: String, page: KeyValuePair, pageType: Int): Outcome<PageEntry> =
        withContext(Dispatchers.IO) {
            // Each missing piece returns its own error Outcome from run, checked in order:
            // session, then credentials, then a non-empty appid. Only when all three are present
            // is requestAd reached.
            val outcome: Outcome<PageEntry>? = run {
                val session = ConfigManager.getInstance().currentSession
                    ?: return@run Outcome.create(message = decodeText(byteArrayOf(), 247))
                val credentials = session.credentials
                    ?: return@run Outcome.create(message = decodeText(byteArrayOf(), 127))
                val appId = credentials.appid
                if (appId.isNullOrEmpty()) {
                    return@run Outcome.create(message = decodeText(byteArrayOf(), 142))
                }
                requestAd(code, pageType, appId, page)
            }
            // Covers requestAd resuming with null, which turns that into an error Outcome.
            outcome ?: Outcome.create(message = NativeStringDecoder.decode(byteArrayOf(), 41))
        }

    /**
     * Suspends until the listener fires; resuming the same continuation twice throws
     * IllegalStateException, so the listener must deliver exactly one result.
     */
    private suspend fun requestAd(code: String, pageType: Int, appId: String, page: KeyValuePair): Outcome<PageEntry>? =
        suspendCoroutine { cont ->
            val adapter = CpuFeedAdapter(decodeText(byteArrayOf(), 191))
            // The adapter gets the page before its listener is built.
            adapter.page = page
            // Results arrive only through this callback, which resumes the suspended caller with
            // the Outcome.
            val listener = adapter.CpuListener(object : ResultCallback<Outcome<PageEntry>> {
                override fun accept(err: Outcome<PageEntry>) {
                    @Suppress("UNCHECKED_CAST")
                    cont.resume(err as Outcome<PageEntry>?)
                }
            })

            // The manager is bound to the appId that fetchPage checked.
            val manager = NativeCPUManager(AppContext.getContext(), appId, listener)

            // 下载二次确认对话框
            val request = CPUAdRequest.Builder()
            request.setDownloadAppConfirmPolicy(1)

            // An empty stored value means a new id is generated.
            var customUserId = getString(decodeText(byteArrayOf(), 2), "")
            if (customUserId.isEmpty()) {
                // Removes the decoded substring from the random UUID text and keeps its first 16
                // characters as the new id.
                customUserId = UUID.randomUUID().toString()
                    .replace(decodeText(byteArrayOf(), 218), "").substring(0, 16)
                putString(decodeText(byteArrayOf(), 230), customUserId)
            }
            request.setCustomUserId(customUserId)

            // 设置阅读字体偏好
            val whiteList = when (ConfigManager.getInstance().fontLevel2) {
                0 -> CpuLpFontSize.REGULAR
                1 -> CpuLpFontSize.LARGE
                2 -> CpuLpFontSize.EXTRA_LARGE
                else -> CpuLpFontSize.REGULAR
            }

            request.setLpFontSize(whiteList)

            // 子渠道 ID
            val channel = ModuleDispatcher.resolveName(code)
            val tag = NativeStringDecoder.decode(byteArrayOf(), 71)
            val message = StringBuilder()
            TextHelper.appendDecodedWithSuffix(byteArrayOf(), 102, message, appId)
            // Logs appId and the resolved channel under the decoded tag before the request is
            // sent.
            JsonLogger.info(tag, TextHelper.appendDecodedTextReturn(byteArrayOf(), 19, message, channel))
            request.setSubChannelId(channel)

            val req = request.build()
            manager.setRequestParameter(req)  // Set the ad request
            // The SDK request times out after 10 seconds.
            manager.setRequestTimeoutMillis(10000)
            // page.second is parsed as the content id: "1080" gives 1080, while a non-numeric or
            // empty value falls back to 1022.
            manager.loadAd(pageType, page.second.toIntOrNull() ?: 1022, true)
        }

    override suspend fun getCachedAd(key: KeyValuePair): PageEntry? {
        // With loggingEnabled off, the lookup always misses, even if entries were stored earlier.
        if (!ConfigManager.getInstance().loggingEnabled) return null
        val ref = memCache[key.second] ?: return null
        return ref.get()
    }

    override suspend fun cacheAd(ad: PageEntry): Boolean {
        if (!ConfigManager.getInstance().loggingEnabled) return false
        // A PageEntry without a page cannot be keyed, so it is not stored and the method returns
        // false.
        val key = ad.page ?: return false
        memCache[key.second] = WeakReference(ad)
        return true
    }

    companion object {
        /**
         * Created on the first getInstance call; Kotlin's lazy is synchronized by default, so
         * concurrent first calls get the same instance.
         */
        private val sharedInstance by lazy { CpuAdRepository() }

        @JvmField
        val TAG: String = NativeStringDecoder.decode(byteArrayOf(), 133)

        @JvmStatic
        fun getInstance(): CpuAdRepository {
            return sharedInstance
        }
    }
}
