/*
 * Computes millisecond timestamps for day boundaries and day-count windows, all anchored to
 * CacheManager.getBaseTime() instead of the device clock. dayRange truncates that base time to
 * local midnight and returns a start and end pair shifted by whole 24-hour blocks. millisForDays
 * returns either the end of today or a CacheManager offset. computeWindowEnd passes a cell's
 * timeFrame through millisForDays.
 */
package app.http.range.handler

import analytics.session.CacheManager
import app.ads.config.cell.AdCell
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * 日边界计算器
 * 根据单元配置计算时间窗口、日边界及时间戳
 */
object DayBoundaries {
    val instance: DayBoundaries get() = this


    /**
     * 计算时间窗口结束时间戳
     * @param cell 广告单元配置
     * @return 窗口结束时间戳（毫秒）
     */
    fun computeWindowEnd(cell: AdCell): Long {
        return millisForDays(cell.timeFrame)
    }

    /**
     * 计算指定天数偏移的日边界
     * @param dayIndex 天数偏移（0=今天，1=明天；负值返回(0, 0)）
     * @return Pair(开始时间戳, 结束时间戳)
     */
    fun dayRange(dayIndex: Int): Pair<Long, Long> {
        val base = CacheManager.getBaseTime()
        // A base time below 1000 ms or a negative index yields (0, 0), so callers must read a zero
        // pair as no range.
        if (base < 1000 || dayIndex < 0) {
            return Pair(0L, 0L)
        }

        val calendar = Calendar.getInstance()
        calendar.timeInMillis = base
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        // Days are added as fixed 24-hour blocks; for example, dayIndex 1 gives start = midnight +
        // 86,400,000 and end = midnight + 172,800,000.
        val start = calendar.timeInMillis + TimeUnit.HOURS.toMillis(24) * dayIndex
        val end = calendar.timeInMillis + TimeUnit.HOURS.toMillis(24) * (dayIndex + 1L)
        return Pair(start, end)
    }

    /**
     * 根据天数计算时间戳
     * @param days 天数
     * @return 对应的时间戳（毫秒）
     */
    fun millisForDays(days: Int): Long {
        // Only 0 is computed here, as the next midnight after the base time. Counts 1, 3 and 7 go
        // to withOffset with days × 24h, the same as the else branch, and a negative count becomes
        // a negative offset.
        return when (days) {
            0 -> {
                // 今天结束时间
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = CacheManager.getBaseTime()
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND, 0)
                calendar.timeInMillis + TimeUnit.HOURS.toMillis(24)
            }

            1 -> // 偏移1天
                CacheManager.withOffset(TimeUnit.HOURS.toMillis(24))

            3 -> // 偏移3天
                CacheManager.withOffset(TimeUnit.HOURS.toMillis(24) * 3)

            7 -> // 偏移7天
                CacheManager.withOffset(TimeUnit.HOURS.toMillis(24) * 7)

            else -> // 自定义天数
                CacheManager.withOffset(TimeUnit.HOURS.toMillis(24) * days)
        }
    }
}
