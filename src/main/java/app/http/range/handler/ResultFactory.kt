/*
 * Chooses the DataSource subclass that handles a cell or an event config. createResult dispatches
 * on behaviorType: two types map to JsonParseResult and one to ItemValidator. Two others choose
 * QueryRequest, LimitRule or RangeLimitHandler from the satisfy count, the time window and
 * trackingCodes, and any other type throws. createResultFor picks KeyedRequest, PageRangeHandler
 * or RecordCountCheck from the event type and the first module rule.
 */
package app.http.range.handler

import app.ads.config.cell.AdCell
import app.threshold.config.EventConfig
import app.text.builder.TextHelper
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder

/**
 * 结果工厂 — 根据单元配置创建数据源实例
 */
object ResultFactory {

    /**
     * 根据单元配置创建数据源
     * @param cell 广告单元配置
     * @return 数据源
     * @throws IllegalArgumentException 行为类型无法识别时
     */
    @Throws(IllegalArgumentException::class)
    fun createResult(cell: AdCell): DataSource {
        // behaviorType is read before refreshState, so dispatch uses the value as it stood on
        // entry.
        val behaviorType = cell.behaviorType
        cell.refreshState()
        return when (behaviorType) {
            NativeStringDecoder.decodeString(byteArrayOf(), 114), decodeText(byteArrayOf(), 18) -> {
                JsonParseResult(cell)
            }
            NativeStringDecoder.decodeString(byteArrayOf(), 105) -> {
                ItemValidator(cell)
            }
            // QueryRequest is chosen when satisfyIfCellType exceeds 1 or the device clock is past
            // the window end. That end is derived from CacheManager's base time, while the
            // comparison uses System.currentTimeMillis.
            decodeText(byteArrayOf(), 157), NativeStringDecoder.decodeString(byteArrayOf(), 172) -> {
                // 次数大于1或已超过时间窗口
                if (cell.satisfyIfCellType > 1 ||
                    System.currentTimeMillis() > DayBoundaries.computeWindowEnd(cell)
                ) {
                    QueryRequest(cell)
                } else {
                    // 检查跟踪代码
                    val shouldRoute = cell.trackingCodes.isNullOrEmpty()
                    // Inside the window, with a count of 1 or less, null or empty trackingCodes
                    // route to LimitRule and any codes route to RangeLimitHandler.
                    if (shouldRoute) {
                        LimitRule(cell)
                    } else {
                        RangeLimitHandler(cell)
                    }
                }
            }
            else -> throw IllegalArgumentException(
                TextHelper.concatDecodedWithChar(byteArrayOf(), 196, StringBuilder(), behaviorType, ']')
            )
        }
    }

    /**
     * 根据事件配置创建数据源
     */
    fun createResultFor(config: EventConfig): DataSource {
        return if (config.eventType == decodeText(byteArrayOf(), 172)) {
            // Only the first module rule is inspected, and an empty list falls through to
            // PageRangeHandler.
            if (config.moduleRules.isNotEmpty() &&
                config.moduleRules.first().propKey != NativeStringDecoder.decodeString(byteArrayOf(), 249)
            ) {
                KeyedRequest(decodeText(byteArrayOf(), 7))
            } else {
                PageRangeHandler(config)
            }
        } else {
            // Every other event type lands here, so this method never throws for an unknown type.
            RecordCountCheck(config)
        }
    }
}
