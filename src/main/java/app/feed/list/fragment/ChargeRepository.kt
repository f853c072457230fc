package app.feed.list.fragment

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.config3.ConfigManager
import app.dp.init.ItemSource
import app.download.model.Outcome
import app.feed.model.PageEntry
import app.feed.model.Section
import app.util3.CoroutineLauncher as CoroutineRunner
import app.page.fetch.ContentRepository
import app.reader.chapter.model.KeyValuePair
import app.stats.EventCounter
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder
import java.util.concurrent.atomic.AtomicInteger

/**
 * 列表页仓库——负责翻页请求，并按配置间隔向列表中插入条目。
 * Pagination repository that also inserts section items into the list at configured intervals.
 */
class ChargeRepository(private val repository: ContentRepository) {
    val dataLiveData = MutableLiveData<Outcome<PageEntry>>()
    val stateLiveData = MutableLiveData<Outcome<PageEntry>>()

    private val pageCounter = AtomicInteger(0)
    private var offset = 0
    private var firstLoad = true

    /** 加载指定页（reset=true 从第 1 页重置）；成功页号累加。reset 时结果投递 dataLiveData，失败则回退加载详情；否则投递 stateLiveData。
     *  Loads the given page (reset=true restarts from page 1); success advances the counter.
     *  On reset the outcome goes to dataLiveData and a failure falls back to loading the detail;
     *  otherwise the outcome goes to stateLiveData. */
    fun requestPage(tag: String, reset: Boolean, keyValue: KeyValuePair?) {
        CoroutineRunner.launch {
            if (!ConfigManager.instance.isReportEnabled) {
                if (EventCounter.instance.getCount(decodeText(byteArrayOf(), 222)) < 2) {
                    EventCounter.instance.record(NativeStringDecoder.decodeString(byteArrayOf(), 43))
                }
            }
            val nextPage = if (reset) 1 else pageCounter.get() + 1
            val outcome = repository.getPage(tag, keyValue, nextPage)
            if (outcome.isOk) {
                pageCounter.set(nextPage)
            }
            if (reset) {
                dataLiveData.value = outcome
                if (!outcome.isOk) {
                    fetchPage(keyValue)
                }
            } else {
                stateLiveData.value = outcome
            }
            if (!ConfigManager.instance.isReportEnabled) {
                if (EventCounter.instance.getCount(NativeStringDecoder.decodeString(byteArrayOf(), 71)) < 4) {
                    EventCounter.instance.record(decodeText(byteArrayOf(), 37))
                }
            }
        }
    }

    /** 按配置间隔向列表项序列插入 Section；isReportEnabled 时原样返回。
     *  Inserts Section items at configured intervals into the list; returns it unchanged when isReportEnabled. */
    fun insertItems(current: Context, reset: Boolean, source: List<Any>): List<Any> {
        if (ConfigManager.instance.isReportEnabled) return source
        val result = source.toMutableList()
        if (reset) {
            firstLoad = true
            offset = 0
        }
        var index = nextPageSize() - offset
        if (index < 0) index = 0
        while (index < result.size) {
            result.add(index, Section(decodeText(byteArrayOf(), 125), ItemSource.leftItemAt(index + 1), ItemSource.rightItemAt(index + 1)))
            firstLoad = false
            index += 1 + nextPageSize()
        }
        offset = result.size - (index - nextPageSize())
        return result
    }

    private suspend fun fetchPage(keyValue: KeyValuePair?) {
        val store = repository.loadDetail(keyValue)
        if (store != null) {
            dataLiveData.value = Outcome.success(store)
        }
    }

    private fun nextPageSize(): Int =
        if (firstLoad) ConfigManager.instance.maxItems else ConfigManager.instance.retryLimit

    companion object {
        const val enabled = true
        val tagName = NativeStringDecoder.decodeString(byteArrayOf(), 183)
        private val defaultTag = decodeText(byteArrayOf(), 48)
    }
}
