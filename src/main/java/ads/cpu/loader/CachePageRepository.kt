/*
 * Implements PageRepository by fetching status lists and page feeds from a remote PageApi service,
 * and by keeping page item lists as JSON files. The public overrides hand off to private helpers
 * that run on Dispatchers.IO. Each network helper first needs a current session from
 * ConfigManager, sends device headers taken from SessionManager, and turns a thrown error or
 * missing data into a failed Outcome with a message. Feed replies pass through toResult. saveEntry
 * and loadCache share one cache file per page key.
 */
package ads.cpu.loader

import ads.api.PageApi
import ads.cpu.PageRepository
import app.activity.tracker.SessionManager
import app.config.store2.AppSettings
import app.config3.ConfigManager
import app.download.model.Outcome
import app.feed.model.ApiResponse
import app.feed.model.ApiResult
import app.feed.model.FeedPost
import app.feed.model.ItemListBinder
import app.feed.model.NameStatus
import app.feed.model.PageEntry
import app.json.reflect.SessionConfig
import app.network.retrofit.HttpClient
import app.reader.chapter.model.ChapterInfo
import app.reader.chapter.model.KeyValuePair
import app.util.crypto.decodeText
import app.util3.AppContext
import app.util3.DigestUtil
import app.util3.FileUtil
import app.util3.FileUtils3
import app.util3.GsonUtils
import com.x.q.NativeStringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Loads page data from the remote service and keeps a file cache of page items.
 */
internal class CachePageRepository : PageRepository {

    /**
     * The client is built on first access of service, so the baseUrl in effect at that moment is
     * used for the lifetime of this instance.
     */
    private val serviceLazy = lazy {
        HttpClient.create(
            ConfigManager.getInstance().baseUrl,
            PageApi::class.java
        )
    }

    private val service: PageApi by serviceLazy

    override suspend fun saveEntry(entry: PageEntry): Boolean = writeEntry(entry)

    override suspend fun fetchPages(blockIndex: Int): Outcome<List<KeyValuePair>> =
        fetchNameStatusesEx()

    override suspend fun fetchPage(sourceId: String, blockIndex: Int): Outcome<PageEntry> =
        fetchItemsEx(sourceId, blockIndex)

    /**
     * Reads the cache only when ConfigManager's isLoggingEnabled returns true and logs that flag
     * first; otherwise it returns null without touching the file.
     */
    override suspend fun loadCache(key: KeyValuePair): PageEntry? {
        val cacheEnabled = ConfigManager.getInstance().isLoggingEnabled()
        AppSettings.info(
            NativeStringDecoder.decode(byteArrayOf(), 245),
            NativeStringDecoder.decode(byteArrayOf(), 196) + cacheEnabled
        )
        return if (cacheEnabled) loadCachedList(key) else null
    }

    override suspend fun fetchPageFresh(
        token: String,
        page: KeyValuePair,
        blockIndex: Int
    ): Outcome<PageEntry> = fetchPageByKeyEx(page, blockIndex)

    /**
     * Returns false without writing when items are null or empty, page is null, or JSON conversion
     * yields null; otherwise returns the result of FileUtil.writeFile.
     */
    private suspend fun writeEntry(entry: PageEntry): Boolean = withContext(Dispatchers.IO) {
        if (entry.items.isNullOrEmpty()) return@withContext false
        val key = entry.page ?: return@withContext false
        val payload = GsonUtils.toJson(entry.items) ?: return@withContext false
        // The file name comes from the page key's second value, so loadCachedList finds this
        // payload only when given a key with the same second value.
        FileUtil.writeFile(cacheFileOf(key.second).path, payload)
    }

    /**
     * Reads the file written by writeEntry and parses it as a list of ChapterInfo; a missing or
     * empty payload gives null rather than an empty entry.
     */
    private suspend fun loadCachedList(key: KeyValuePair): PageEntry? =
        withContext(Dispatchers.IO) {
            val payload = FileUtil.readFile(cacheFileOf(key.second).path)
            if (payload.isNullOrEmpty()) return@withContext null
            // The anonymous TypeReference subclass keeps the generic List<ChapterInfo> type, which
            // plain class literals lose to erasure.
            val itemListType = object : SessionConfig.TypeReference<List<ChapterInfo>>() {}.type
            val natives = GsonUtils.fromJson<List<ChapterInfo>>(payload, itemListType)
            PageEntry(NativeStringDecoder.decode(byteArrayOf(), 95)).apply {
                page = key
                items = natives
            }
        }

    /**
     * Places the file under the app cache directory, named by DigestUtil.hashTextSecond, so that
     * arbitrary source ids become usable file names.
     */
    private fun cacheFileOf(sourceId: String): File {
        val hash = DigestUtil.hashTextSecond(sourceId)
        return File(FileUtils3.getCacheFile(AppContext.getContext()), hash)
    }

    private suspend fun fetchNameStatusesEx(): Outcome<List<KeyValuePair>> =
        withContext(Dispatchers.IO) {
            // The run block's early returns each yield a failed Outcome; the elvis after it
            // supplies a further failure message if the block produces null.
            run<Outcome<List<KeyValuePair>>?> {
                ConfigManager.getInstance().getCurrentSession()
                    ?: return@run Outcome.create(message = decodeText(byteArrayOf(), 157))
                val headers = SessionManager.getInstance().getConfig()
                // Any exception from the call or from await is printed and mapped to null, which
                // the next check reports as a failed Outcome.
                val wrapper: ApiResponse<List<NameStatus>>? = runCatching {
                    service.fetchNameStatuses(
                        deviceId = headers.deviceId,
                        versionName = headers.version,
                        platform = headers.platform,
                        platformVersion = headers.channel,
                        nodeName = headers.locale
                    ).await()
                }.getOrElse {
                    it.printStackTrace()
                    null
                }
                if (wrapper == null) return@run Outcome.create(message = decodeText(byteArrayOf(), 108))

                // A null or empty data list is treated as failure, so a successful Outcome always
                // carries at least one status before filtering.
                val statuses = wrapper.data?.takeIf { it.isNotEmpty() }
                    ?: return@run Outcome.create(message = decodeText(byteArrayOf(), 168))

                Outcome.createOk(toRequests(statuses))
            } ?: Outcome.create(message = NativeStringDecoder.decode(byteArrayOf(), 200))
        }

    private suspend fun fetchItemsEx(
        sourceId: String,
        blockIndex: Int
    ): Outcome<PageEntry> = withContext(Dispatchers.IO) {
        val active = ConfigManager.getInstance().getCurrentSession()
            ?: return@withContext Outcome.create(message = NativeStringDecoder.decode(byteArrayOf(), 94))
        // A session that does not match the expected pattern is rejected before any request is
        // sent.
        if (!active.matches(NativeStringDecoder.decode(byteArrayOf(), 134))) {
            return@withContext Outcome.create(message = decodeText(byteArrayOf(), 38))
        }
        val headers = SessionManager.getInstance().getConfig()
        val wrapper: ApiResult<List<FeedPost>>? = runCatching {
            service.fetchPageFeed(
                deviceId = headers.deviceId,
                versionName = headers.version,
                platform = headers.platform,
                platformVersion = headers.channel,
                nodeName = headers.locale
            ).await()
        }.getOrElse {
            it.printStackTrace()
            null
        }
        // The result is always labelled with this fixed key pair instead of a key derived from the
        // caller's arguments.
        return@withContext toResult(
            KeyValuePair(
                decodeText(byteArrayOf(), 172),
                NativeStringDecoder.decode(byteArrayOf(), 109)
            ),
            wrapper
        )
    }

    private suspend fun fetchPageByKeyEx(
        page: KeyValuePair,
        blockIndex: Int
    ): Outcome<PageEntry> = withContext(Dispatchers.IO) {
        // Only the presence of a session is checked here; unlike fetchItemsEx, it is not matched
        // against a pattern.
        ConfigManager.getInstance().getCurrentSession()
            ?: return@withContext Outcome.create(message = NativeStringDecoder.decode(byteArrayOf(), 156))
        val wrapper: ApiResult<List<FeedPost>>? = runCatching {
            val headers = SessionManager.getInstance().getConfig()
            // The page key's second value is sent as the request token.
            service.fetchPageByKey(
                deviceId = headers.deviceId,
                versionName = headers.version,
                token = page.second,
                platform = headers.platform,
                platformVersion = headers.channel,
                nodeName = headers.locale
            ).await()
        }.getOrElse {
            it.printStackTrace()
            null
        }
        return@withContext toResult(page, wrapper)
    }

    /**
     * Keeps only statuses flagged isDefaultStatus, mapping name to first and code to second; for
     * example, three statuses with one default produce a one-element list, and none flagged
     * produce an empty list that still counts as success.
     */
    private fun toRequests(statuses: List<NameStatus>): List<KeyValuePair> {
        val requests = mutableListOf<KeyValuePair>()
        statuses.forEach { status ->
            if (status.isDefaultStatus) {
                requests += KeyValuePair(status.name, status.code)
            }
        }
        return requests
    }

    /**
     * A null wrapper means the request failed or threw; a null response, null result, or empty
     * result means no items, and each case gets its own failure message.
     */
    private fun toResult(
        request: KeyValuePair,
        wrapper: ApiResult<List<FeedPost>>?
    ): Outcome<PageEntry> {
        if (wrapper == null) {
            return Outcome.create(message = NativeStringDecoder.decode(byteArrayOf(), 51))
        }

        val items = wrapper.response?.result
        if (items.isNullOrEmpty()) {
            return Outcome.create(message = NativeStringDecoder.decode(byteArrayOf(), 96))
        }

        val binder = ItemListBinder(decodeText(byteArrayOf(), 231))
        // The binder is filled from the request key and the feed items, and the binder itself is
        // returned as the PageEntry payload.
        binder.buildItems(request, items)
        return Outcome.createOk(binder)
    }

    companion object {
        /**
         * Kotlin's default lazy mode is synchronized, so concurrent first calls to getInstance
         * still create only one repository.
         */
        private val lazyInstance = lazy { CachePageRepository() }

        @JvmStatic
        fun getInstance(): CachePageRepository = lazyInstance.value

        @JvmField
        val cacheDirName: String = decodeText(byteArrayOf(), 76)
    }
}
