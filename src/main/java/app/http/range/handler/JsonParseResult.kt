/*
 * Checks whether a page-stat count stored in settings has reached the cell's threshold. getMode
 * maps the cell's behavior type to a mode string. load uses that mode to build the settings key,
 * parses the stored JSON into PageStats and compares its count with cellValue.
 */
package app.http.range.handler

import analytics.session.PendingBatch
import app.ads.config.cell.AdCell
import app.binding.action.PageStats
import app.stats.counter.DatabaseModule
import app.text.builder.TextHelper
import app.util.crypto.decodeText
import com.google.gson.JsonParser
import com.x.q.NativeStringDecoder

/**
 * JSON解析结果 — 从设置中解析页面统计数据并与单元阈值比较
 */
class JsonParseResult(val request: AdCell) : DataSource() {

    override val sourceName: String get() = decodeText(byteArrayOf(), 39)

    /**
     * 根据行为类型获取模式名称，不匹配时返回空串
     */
    fun getMode(): String {
        return if (request.behaviorType == decodeText(byteArrayOf(), 4)
        ) {
            decodeText(byteArrayOf(), 134)
        } else if (request.behaviorType == NativeStringDecoder.decodeString(byteArrayOf(), 25)
        ) {
            NativeStringDecoder.decodeString(byteArrayOf(), 255)
        } else {
            ""
        }
    }

    /**
     * 加载设置中的统计数据，并判断是否达到单元阈值
     */
    @Override
    override fun load(appList: PendingBatch): OptionalValue {
        val settings = DatabaseModule.settings
        val mode = getMode()

        // An unrecognised behavior type fails before any settings read.
        if (mode.isEmpty()) {
            return OptionalValue.failure
        }

        val jsonStr = settings.getString(TextHelper.concatDecoded(byteArrayOf(), 75, StringBuilder(), mode))
        val stats = PageStats()

        // Missing, empty or malformed JSON is swallowed, leaving stats as constructed, so the
        // comparison below still runs on PageStats' starting count.
        try {
            if (!jsonStr.isNullOrEmpty()) {
                val json = JsonParser.parseString(jsonStr)
                if (json != null) {
                    stats.parse(json)
                }
            }
        } catch (ignored: Throwable) {
        }

        // Reaching the threshold exactly counts as success. Count 5 with cellValue 5 succeeds;
        // count 4 returns an invalid result whose label holds both numbers and ends in "]".
        return if (stats.count >= request.cellValue) {
            OptionalValue.success
        } else {
            OptionalValue.of(
                decodeText(byteArrayOf(), 54) + stats.count +
                    decodeText(byteArrayOf(), 170) + request.cellValue + "]"
            )
        }
    }
}
