package app.sync.content

import app.config3.ConfigManager
import app.dp.init.ModuleDispatcher
import app.download.model.Outcome
import app.feed.model.CpuFeedAdapter
import app.feed.model.PageEntry
import app.prefs4.getString8
import app.prefs4.putString
import app.reader.chapter.model.KeyValuePair
import app.util.crypto.decodeText
import app.util3.AppContext
import com.baidu.mobads.sdk.api.CPUAdRequest
import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.baidu.mobads.sdk.api.NativeCPUManager
import com.x.q.NativeStringDecoder
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PageSource {

    suspend fun fetchPage(keyWords: String, count: Int): Outcome<PageEntry> {
        return withContext(Dispatchers.IO) {
            val session = ConfigManager.getInstance().currentSession
                ?: return@withContext Outcome.create(message = decodeText(byteArrayOf(), 189))
            val credentials = session.credentials
                ?: return@withContext Outcome.create(message = NativeStringDecoder.decodeString(byteArrayOf(), 35))
            val appId = credentials.appid
            if (appId.isNullOrEmpty()) {
                return@withContext Outcome.create(message = NativeStringDecoder.decodeString(byteArrayOf(), 151))
            }
            requestAd(
                count = count,
                appId = appId,
                slotPair = configSecondary,
                listScene = 15,
                keyWords = keyWords
            )
        }
    }

    suspend fun load(): Outcome<PageEntry> {
        return withContext(Dispatchers.IO) {
            val session = ConfigManager.getInstance().currentSession
                ?: return@withContext Outcome.create(message = NativeStringDecoder.decodeString(byteArrayOf(), 214))
            val credentials = session.credentials
                ?: return@withContext Outcome.create(message = decodeText(byteArrayOf(), 56))
            val appId = credentials.appid
            if (appId.isNullOrEmpty()) {
                return@withContext Outcome.create(message = NativeStringDecoder.decodeString(byteArrayOf(), 97))
            }
            requestAd(
                count = 1,
                appId = appId,
                slotPair = configPrimary,
                listScene = 19,
                keyWords = null
            )
        }
    }

    private suspend fun requestAd(
        count: Int,
        appId: String,
        slotPair: KeyValuePair,
        listScene: Int,
        keyWords: String?
    ): Outcome<PageEntry> {
        return suspendCoroutine { continuation ->
            val adapter = CpuFeedAdapter(NativeStringDecoder.decodeString(byteArrayOf(), 62))
            adapter.page = slotPair
            val listener = adapter.CpuListener(ResultCallback(continuation))
            val manager = NativeCPUManager(AppContext.getContext(), appId, listener)
            val requestBuilder = CPUAdRequest.Builder()
            requestBuilder.setDownloadAppConfirmPolicy(1)
            // Reuse the stored 16-character user id, creating and saving one on first use
            val userId = getString8(decodeText(byteArrayOf(), 156), "")
            val finalUserId = if (userId.length == 0) {
                val randomUuid = UUID.randomUUID().toString()
                val replace = randomUuid.replace(NativeStringDecoder.decodeString(byteArrayOf(), 182), "")
                val substring = replace.substring(0, 16)
                putString(decodeText(byteArrayOf(), 102), substring)
                substring
            } else {
                userId
            }
            requestBuilder.setCustomUserId(finalUserId)
            requestBuilder.setListScene(listScene)
            if (keyWords != null && keyWords.length != 0) {
                requestBuilder.setKeyWords(keyWords)
            }
            requestBuilder.addExtra(NativeStringDecoder.decodeString(byteArrayOf(), 177), NativeStringDecoder.decodeString(byteArrayOf(), 86))
            val fontLevel = ConfigManager.getInstance().fontLevel2
            val fontSize = when (fontLevel) {
                1 -> CpuLpFontSize.LARGE
                2 -> CpuLpFontSize.EXTRA_LARGE
                else -> CpuLpFontSize.REGULAR
            }
            requestBuilder.setLpFontSize(fontSize)
            requestBuilder.setSubChannelId(ModuleDispatcher.resolveName(""))
            val request = requestBuilder.build()
            manager.setRequestParameter(request)
            manager.setRequestTimeoutMillis(10000)
            val integer = slotPair.second.toIntOrNull()
            val slotId = integer ?: 1022
            manager.loadAd(count, slotId, true)
        }
    }

    private class ResultCallback(private val continuation: Continuation<Outcome<PageEntry>>) : app.download.model.ResultCallback<Outcome<PageEntry>> {
        override fun accept(result: Outcome<PageEntry>) {
            continuation.resume(result)
        }
    }

    companion object {
        private val instance by lazy { PageSource() }

        @JvmStatic
        fun getInstance(): PageSource = instance

        private val configPrimary = KeyValuePair(decodeText(byteArrayOf(), 3), decodeText(byteArrayOf(), 90))
        private val configSecondary = KeyValuePair(NativeStringDecoder.decodeString(byteArrayOf(), 190), NativeStringDecoder.decodeString(byteArrayOf(), 207))
        @JvmField
        val requestTag = decodeText(byteArrayOf(), 43)
    }
}
