/*
 * Keeps persistent usage statistics for ad view events and checks rule strings against a snapshot
 * of those statistics. handleEvent sends each STARTED event to recordBegin and each COMPLETED
 * event to recordFinish. Both methods run under the instance lock and update StatsStorage, and
 * every property of StatsStorage reads or writes the key-value section directly. Many counters
 * belong to daily groups that have a stored day anchor; when checkSameDay reports false for that
 * anchor, the group is reset before it is updated. createSnapshot copies the counters into
 * StatsCounters, adding the daily values only on request. trackEvent passes a snapshot to the rule
 * evaluator and remembers the result.
 */
package app.rules.parse

import ad.space.AdState
import ads.config.core.SessionManager2
import androidx.collection.LruCache
import app.log.LogConfig
import app.logging2.AdLogger
import app.storage.KvStore2
import app.storage.MmkvStore
import app.text.builder.TextHelper
import app.time.sync.DayTimeUtils
import app.time.sync.TimeSyncStore
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.JvmStatic

/**
 * The constructor is private, so the companion's instance is the only way to get a tracker, and
 * all callers share one counter set and one in-memory hit cache.
 */
class UsageTracker private constructor() {

    /**
     * The storage section is opened on first use. This happens the first time statsLazy is read,
     * so nothing touches the store until an event or snapshot needs it.
     */
    private val storageLazy: Lazy<KvStore2> = lazy {
        val mmkv = MmkvStore.getInstance()
        mmkv.section(NativeStringDecoder.decode(byteArrayOf(), 225))
    }

    // Вложенный класс для хранения данных
    class StatsStorage(private val prefs: KvStore2) {
        /**
         * Properties read and write by position in keys, using indices 0 through 57. The order of
         * the entries therefore decides which stored value each property maps to.
         */
        private val keys: Array<String> = arrayOf()

        // Свойства для хранения
        var totalDuration: Long
            get() = prefs.getLong(keys[0], 0L)
            set(value) = prefs.putLong(keys[0], value)

        /**
         * Only recordFinish writes averageDuration, recomputing it after each finish from
         * totalDuration and callCount. It is not updated on its own.
         */
        var averageDuration: Long
            get() = prefs.getLong(keys[1], 0L)
            set(value) = prefs.putLong(keys[1], value)

        var peakDuration: Long
            get() = prefs.getLong(keys[2], 0L)
            set(value) = prefs.putLong(keys[2], value)

        var firstSeen: Long
            get() = prefs.getLong(keys[3], 0L)
            set(value) = prefs.putLong(keys[3], value)

        var startCount: Long
            get() = prefs.getLong(keys[4], 0L)
            set(value) = prefs.putLong(keys[4], value)

        var totalTraffic: Long
            get() = prefs.getLong(keys[5], 0L)
            set(value) = prefs.putLong(keys[5], value)

        var receivedBytes: Long
            get() = prefs.getLong(keys[6], 0L)
            set(value) = prefs.putLong(keys[6], value)

        var callCount: Int
            get() = prefs.getInt(keys[7], 0)
            set(value) = prefs.putInt(keys[7], value)

        var hitCount: Int
            get() = prefs.getInt(keys[8], 0)
            set(value) = prefs.putInt(keys[8], value)

        var missCount: Int
            get() = prefs.getInt(keys[9], 0)
            set(value) = prefs.putInt(keys[9], value)

        var errorCount: Int
            get() = prefs.getInt(keys[10], 0)
            set(value) = prefs.putInt(keys[10], value)

        var retryCount: Int
            get() = prefs.getInt(keys[11], 0)
            set(value) = prefs.putInt(keys[11], value)

        var skipCount: Int
            get() = prefs.getInt(keys[12], 0)
            set(value) = prefs.putInt(keys[12], value)

        var dropCount: Int
            get() = prefs.getInt(keys[13], 0)
            set(value) = prefs.putInt(keys[13], value)

        var slotCount: Int
            get() = prefs.getInt(keys[14], 0)
            set(value) = prefs.putInt(keys[14], value)

        var tickCount: Int
            get() = prefs.getInt(keys[15], 0)
            set(value) = prefs.putInt(keys[15], value)

        var lastStartTime: Long
            get() = prefs.getLong(keys[16], 0L)
            set(value) = prefs.putLong(keys[16], value)

        var lastRecordTime: Long
            get() = prefs.getLong(keys[17], 0L)
            set(value) = prefs.putLong(keys[17], value)

        var windowStart: Long
            get() = prefs.getLong(keys[18], 0L)
            set(value) = prefs.putLong(keys[18], value)

        var windowEnd: Long
            get() = prefs.getLong(keys[19], 0L)
            set(value) = prefs.putLong(keys[19], value)

        var pendingStarts: Int
            get() = prefs.getInt(keys[20], 0)
            set(value) = prefs.putInt(keys[20], value)


        // Свойства для хранения
        var pendingEnds: Int
            get() = prefs.getInt(keys[21], 0)
            set(value) = prefs.putInt(keys[21], value)


        var windowCount: Int
            get() = prefs.getInt(keys[22], 0)
            set(value) = prefs.putInt(keys[22], value)


        var windowHits: Int
            get() = prefs.getInt(keys[23], 0)
            set(value) = prefs.putInt(keys[23], value)


        var windowMisses: Int
            get() = prefs.getInt(keys[24], 0)
            set(value) = prefs.putInt(keys[24], value)

        var windowTraffic: Long
            get() = prefs.getLong(keys[25], 0L)
            set(value) = prefs.putLong(keys[25], value)

        var periodBytesAlt: Long
            get() = prefs.getLong(keys[26], 0L)
            set(value) = prefs.putLong(keys[26], value)

        var periodStart: Long
            get() = prefs.getLong(keys[27], 0L)
            set(value) = prefs.putLong(keys[27], value)

        var periodEnd: Long
            get() = prefs.getLong(keys[28], 0L)
            set(value) = prefs.putLong(keys[28], value)

        var periodCount: Int
            get() = prefs.getInt(keys[29], 0)
            set(value) = prefs.putInt(keys[29], value)

        var periodMisses: Int
            get() = prefs.getInt(keys[30], 0)
            set(value) = prefs.putInt(keys[30], value)

        var periodMaxCountAlt: Int
            get() = prefs.getInt(keys[31], 0)
            set(value) = prefs.putInt(keys[31], value)

        var periodHits: Int
            get() = prefs.getInt(keys[32], 0)
            set(value) = prefs.putInt(keys[32], value)

        var periodTraffic: Long
            get() = prefs.getLong(keys[33], 0L)
            set(value) = prefs.putLong(keys[33], value)

        var periodBytes: Long
            get() = prefs.getLong(keys[34], 0L)
            set(value) = prefs.putLong(keys[34], value)

        var periodTime: Long
            get() = prefs.getLong(keys[35], 0L)
            set(value) = prefs.putLong(keys[35], value)

        var periodSpan: Long
            get() = prefs.getLong(keys[36], 0L)
            set(value) = prefs.putLong(keys[36], value)

        var periodPeakBytes: Long
            get() = prefs.getLong(keys[37], 0L)
            set(value) = prefs.putLong(keys[37], value)

        var periodPeakBytesAlt: Long
            get() = prefs.getLong(keys[38], 0L)
            set(value) = prefs.putLong(keys[38], value)

        var lastPeak: Long
            get() = prefs.getLong(keys[39], 0L)
            set(value) = prefs.putLong(keys[39], value)

        var peakTime: Long
            get() = prefs.getLong(keys[40], 0L)
            set(value) = prefs.putLong(keys[40], value)

        var totalBytes: Long
            get() = prefs.getLong(keys[41], 0L)
            set(value) = prefs.putLong(keys[41], value)

        var sentBytes: Long
            get() = prefs.getLong(keys[42], 0L)
            set(value) = prefs.putLong(keys[42], value)

        var mobileTraffic: Long
            get() = prefs.getLong(keys[43], 0L)
            set(value) = prefs.putLong(keys[43], value)

        var wifiTraffic: Long
            get() = prefs.getLong(keys[44], 0L)
            set(value) = prefs.putLong(keys[44], value)
        var wifiBytes: Long
            get() = prefs.getLong(keys[45], 0L)
            set(value) = prefs.putLong(keys[45], value)

        var mobileBytes: Long
            get() = prefs.getLong(keys[46], 0L)
            set(value) = prefs.putLong(keys[46], value)

        var maxTraffic: Long
            get() = prefs.getLong(keys[47], 0L)
            set(value) = prefs.putLong(keys[47], value)

        var maxBytes: Long
            get() = prefs.getLong(keys[48], 0L)
            set(value) = prefs.putLong(keys[48], value)

        var maxSpan: Long
            get() = prefs.getLong(keys[49], 0L)
            set(value) = prefs.putLong(keys[49], value)

        var maxDuration: Long
            get() = prefs.getLong(keys[50], 0L)
            set(value) = prefs.putLong(keys[50], value)

        var maxRate: Long
            get() = prefs.getLong(keys[51], 0L)
            set(value) = prefs.putLong(keys[51], value)

        var maxCount: Long
            get() = prefs.getLong(keys[52], 0L)
            set(value) = prefs.putLong(keys[52], value)

        var screenOnCount: Int
            get() = prefs.getInt(keys[53], 0)
            set(value) = prefs.putInt(keys[53], value)

        var activeCount: Int
            get() = prefs.getInt(keys[54], 0)
            set(value) = prefs.putInt(keys[54], value)

        var lastStatus: Int
            get() = prefs.getInt(keys[55], 0)
            set(value) = prefs.putInt(keys[55], value)

        var flags: Int
            get() = prefs.getInt(keys[56], 0)
            set(value) = prefs.putInt(keys[56], value)

        var mode: Int
            get() = prefs.getInt(keys[57], 0)
            set(value) = prefs.putInt(keys[57], value)

    }

    /**
     * The wrapper is built lazily over the same section. Each property access is still a separate
     * read or write against the store, and nothing is cached here.
     */
    private val statsLazy: Lazy<StatsStorage> = lazy {
        val storage = getStorage()
        StatsStorage(storage)
    }

    /**
     * Holds the rules most recently given to trackEvent. evaluate then runs those rules against
     * the snapshot it is handed.
     */
    private val keyHelper = AdViewModel()

    /**
     * Keeps the most recent evaluation result from trackEvent so that getLastResult can return it
     * from any thread.
     */
    private val lastResult = AtomicReference(decodeText(byteArrayOf(), 208))


    /**
     * Counts begin events per detail key in memory only, for up to 32 keys. When a key is evicted
     * and later seen again, its count restarts at 1 and it is treated as a first request again.
     * The counts are not stored, so they start empty for each new tracker instance.
     */
    private val hitCounts = LruCache<String, Int>(32)

    private fun getStats(): StatsStorage {
        return statsLazy.value
    }

    private fun getStorage(): KvStore2 {
        return storageLazy.value
    }

    /**
     * Определяет, должно ли значение быть сохранено или обнулено в зависимости от факта смены дня.
     * Метод проверяет, относится ли переданное время к текущим сутткам,
     * и возвращает значение только если день не сменился.
     *
     * @param lastTime Временная метка последней записи (на основе [System.currentTimeMillis])
     * @param function Поставщик числового значения (например, количества событий)
     * @return результат [function], если текущий день такой же, как день [lastTime], в противном случае возвращает 0
     */
    private fun valueIfAllowed(lastTime: Long, function: () -> Int): Int {
        // Returns function() only when checkSameDay(lastTime).first is true; otherwise it returns
        // 0. recordBegin and recordFinish also take a false first value as the signal to reset a
        // daily group. Because function is a lambda, the counter is not read at all when the
        // result is 0.
        val isDayChanged = DayTimeUtils.checkSameDay(lastTime).first

        return if (isDayChanged) {
            function()
        } else {
            0
        }
    }


    fun getLastResult(): String {
        // Returns an empty string if the reference holds null.
        return lastResult.get() ?: ""
    }


    /**
     * A logger is created on each call rather than kept in a field.
     */
    fun getLogger(): AdLogger = LogConfig.createLogger(NativeStringDecoder.decode(byteArrayOf(), 41))


    /**
     * Handles a begin event. It first updates pendingStarts on every call and screenOnCount on the
     * first call for a key. It then updates a daily group chosen by title and, for first requests
     * only, adds the size to a per-title byte total and maximum.
     */
    private fun recordBegin(stats: ViewState) {
        // Each counter update is a read followed by a write to the store, so the lock keeps
        // concurrent begin and finish events from losing increments.
        synchronized(this) {

            getLogger().debug(
                NativeStringDecoder.decode(byteArrayOf(), 231),
                decodeText(byteArrayOf(), 208) + stats.title + decodeText(
                    byteArrayOf(), 63
                ) + stats.message + decodeText(
                    byteArrayOf(), 47
                ) + stats.code + "]"
            )

            // code counts as a size only when it is positive. For example, 1200 gives 1200, while
            // null, 0 or -5 all give 0.
            val size = stats.code?.takeIf { it > 0 }

            val sizeBytes = size?.toLong() ?: 0L

            val key = stats.detail

            // Увеличиваем счётчик хитов
            val currentHits = hitCounts[key] ?: 0
            // The cache read and put are separate calls, and the surrounding synchronized block
            // keeps them paired. For example, a third begin for the same key gives newHits 3.
            val newHits = currentHits + 1
            hitCounts.put(key, newHits)

            // Only newHits equal to 1 counts as a first request. Repeats still update the daily
            // maximum of requests per key but skip every "first only" counter below.
            val isRepeat = newHits > 1 // (1-й запрос, 2-й повтор и т.д.)

            // Увеличиваем счётчик ожидающих стартов
            getStats().pendingStarts += 1
            if (!isRepeat) {
                // screenOnCount counts distinct first requests across all titles. It is never
                // reset by day changes.
                getStats().screenOnCount += 1
            }

            // Обновляем время начала записи

            when (stats.title) {
                // The daily group here is anchored by periodStart, with windowHits counting first
                // requests and periodMaxCountAlt holding the highest newHits. For example, with
                // yesterday's anchor, windowHits 5 and max 3, a new key today resets both to 0,
                // then sets the max to 1, windowHits to 1 and adds 1 to flags.
                decodeText(byteArrayOf(), 58) -> {
                    val (isSameDay, startOfDay) = DayTimeUtils.checkSameDay(getStats().periodStart)
                    // The anchor is overwritten with the start-of-day time returned by
                    // checkSameDay, so later calls compare against it. This write happens before
                    // the reset check, which uses the result computed from the old anchor.
                    getStats().periodStart = startOfDay.timeInMillis
                    if (!isSameDay) {
                        getStats().windowHits = 0
                        getStats().periodMaxCountAlt = 0
                    }
                    if (getStats().periodMaxCountAlt < newHits) {
                        // обновляем макс количеств запросов
                        getStats().periodMaxCountAlt = newHits
                    }

                    if (!isRepeat) {
                        getStats().windowHits += 1
                        getStats().flags += 1
                    }
                }

                // The same pattern applies here, anchored by periodEnd. windowMisses counts first
                // requests today, periodHits holds today's highest repeat count, and mode is the
                // counter that is never reset.
                decodeText(byteArrayOf(), 4) -> {
                    val (isSameDay, startOfDay) = DayTimeUtils.checkSameDay(getStats().periodEnd)
                    getStats().periodEnd = startOfDay.timeInMillis
                    if (!isSameDay) {
                        getStats().windowMisses = 0
                        getStats().periodHits = 0
                    }
                    if (getStats().periodHits < newHits) {
                        // обновляем макс количеств запросов
                        getStats().periodHits = newHits
                    }

                    if (!isRepeat) {
                        getStats().windowMisses += 1
                        getStats().mode += 1
                    }
                }

                // The same pattern applies here, anchored by periodBytesAlt. windowCount counts
                // first requests today, periodMisses holds today's highest repeat count, and
                // lastStatus is the counter that is never reset.
                NativeStringDecoder.decode(byteArrayOf(), 96) -> {
                    val (isSameDay, startOfDay) = DayTimeUtils.checkSameDay(getStats().periodBytesAlt)
                    getStats().periodBytesAlt = startOfDay.timeInMillis
                    if (!isSameDay) {
                        getStats().windowCount = 0
                        getStats().periodMisses = 0
                    }
                    if (getStats().periodMisses < newHits) {
                        // обновляем макс количеств запросов
                        getStats().periodMisses = newHits
                    }

                    if (!isRepeat) {
                        getStats().windowCount += 1
                        getStats().lastStatus += 1
                    }
                }

                // The same pattern applies here, anchored by windowTraffic. pendingEnds counts
                // first requests today, periodCount holds today's highest repeat count, and
                // activeCount is the counter that is never reset.
                decodeText(byteArrayOf(), 184) -> {
                    val (isSameDay, startOfDay) = DayTimeUtils.checkSameDay(getStats().windowTraffic)
                    getStats().windowTraffic = startOfDay.timeInMillis
                    if (!isSameDay) {
                        getStats().pendingEnds = 0
                        getStats().periodCount = 0
                    }
                    if (getStats().periodCount < newHits) {
                        // обновляем макс количеств запросов
                        getStats().periodCount = newHits
                    }

                    if (!isRepeat) {
                        getStats().pendingEnds += 1
                        getStats().activeCount += 1
                    }
                }

                else -> {
                    // An unrecognised title gets no daily update, but pendingStarts and
                    // screenOnCount have already been changed above.
                    getLogger().warn(
                        NativeStringDecoder.decode(byteArrayOf(), 88),
                        NativeStringDecoder.decode(byteArrayOf(), 174) + stats.title + decodeText(
                            byteArrayOf(), 134
                        ) + stats.message + decodeText(
                            byteArrayOf(), 188
                        ) + stats.code + "]"
                    )
                }
            }


            // Накапливаем суммы и максимумы по типу (только для первого запроса)
            if (!isRepeat) {
                // This title match is separate from the daily one above; a title that matches
                // neither updates only pendingStarts, screenOnCount and the hit cache.
                when (stats.title) {
                    decodeText(byteArrayOf(), 222) -> {
                        // Each branch adds sizeBytes to a running total and raises a separate
                        // maximum when it is exceeded. For example, sizes 300 then 500 leave the
                        // total at 800 and the maximum at 500.
                        getStats().mobileTraffic += sizeBytes
                        if (sizeBytes > getStats().maxTraffic) {
                            getStats().maxTraffic = sizeBytes
                        }
                    }

                    NativeStringDecoder.decode(byteArrayOf(), 111) -> {
                        getStats().wifiTraffic += sizeBytes
                        if (sizeBytes > getStats().maxBytes) {
                            getStats().maxBytes = sizeBytes
                        }
                    }

                    decodeText(byteArrayOf(), 192) -> {
                        getStats().sentBytes += sizeBytes
                        if (sizeBytes > getStats().mobileBytes) {
                            getStats().mobileBytes = sizeBytes
                        }
                    }

                    NativeStringDecoder.decode(byteArrayOf(), 51) -> {
                        getStats().totalBytes += sizeBytes
                        if (sizeBytes > getStats().wifiBytes) {
                            getStats().wifiBytes = sizeBytes
                        }
                    }
                }
            }
        }
    }

    @Deprecated("unused")
    private fun recordIgnored(stats: ViewState) {}


    /**
     * Handles a completed event. It adds the event's positive code to the overall duration totals
     * and peak, then updates one of four title groups. Each group has a total, a count, a daily
     * count, a daily sum, a daily peak and a maximum that is never reset. Finally it recomputes
     * the average.
     */
    private fun recordFinish(state: ViewState) {
        synchronized(this) {
            getLogger().debug(
                NativeStringDecoder.decode(byteArrayOf(), 134),
                decodeText(byteArrayOf(), 249) + state.title + NativeStringDecoder.decode(
                    byteArrayOf(), 120
                ) + state.message + NativeStringDecoder.decode(
                    byteArrayOf(), 255
                ) + state.code + "]"
            )
            // Non-positive or null codes count as 0. A finish with code 0 still increments
            // callCount, so it lowers the average.
            val duration: Long = state.code?.takeIf { it > 0 }?.toLong() ?: 0L
            getStats().totalDuration += duration
            if (getStats().peakDuration < duration) {
                getStats().peakDuration = duration
            }

            // callCount is incremented before the title match, so every finish is counted,
            // including ones with unknown titles.
            getStats().callCount += 1 // Увеличиваем счётчик запросов

            when (state.title) {
                // This group is anchored by windowStart. totalTraffic and errorCount are totals
                // that are never reset. slotCount, periodTime and lastPeak are the daily count,
                // sum and peak, and maxRate is the maximum that is never reset.
                decodeText(byteArrayOf(), 33) -> {
                    getStats().totalTraffic += duration
                    getStats().errorCount += 1

                    val (isSameDay, startOfDay) = DayTimeUtils.checkSameDay(getStats().windowStart)

                    // The new anchor is stored first, then the daily trio is zeroed if the old
                    // anchor failed the day check. The increments that follow therefore always
                    // land on today's values.
                    getStats().windowStart = startOfDay.timeInMillis
                    if (!isSameDay) {
                        getStats().slotCount = 0
                        getStats().periodTime = 0
                        getStats().lastPeak = 0
                    }

                    getStats().slotCount += 1
                    getStats().periodTime += duration

                    if (duration > getStats().lastPeak) {
                        getStats().lastPeak = duration
                    }

                    if (duration > getStats().maxRate) {
                        getStats().maxRate = duration
                    }

                }

                // This group is anchored by windowEnd. receivedBytes and retryCount are the
                // totals. tickCount, periodSpan and peakTime are the daily values, and maxCount is
                // the maximum that is never reset.
                decodeText(byteArrayOf(), 162) -> {
                    getStats().receivedBytes += duration
                    getStats().retryCount += 1

                    val (isSameDay, startOfDay) = DayTimeUtils.checkSameDay(getStats().windowEnd)

                    getStats().windowEnd = startOfDay.timeInMillis
                    if (!isSameDay) {
                        getStats().tickCount = 0
                        getStats().periodSpan = 0
                        getStats().peakTime = 0
                    }

                    getStats().tickCount += 1
                    getStats().periodSpan += duration

                    if (duration > getStats().peakTime) {
                        getStats().peakTime = duration
                    }

                    if (duration > getStats().maxCount) {
                        getStats().maxCount = duration
                    }
                }

                // This group is anchored by lastRecordTime. startCount and missCount are the
                // totals. dropCount, periodBytes and periodPeakBytesAlt are the daily values, and
                // maxDuration is the maximum that is never reset.
                decodeText(byteArrayOf(), 56) -> {
                    getStats().startCount += duration
                    getStats().missCount += 1

                    val (isSameDay, startOfDay) = DayTimeUtils.checkSameDay(getStats().lastRecordTime)

                    getStats().lastRecordTime = startOfDay.timeInMillis
                    if (!isSameDay) {
                        getStats().dropCount = 0
                        getStats().periodBytes = 0
                        getStats().periodPeakBytesAlt = 0
                    }

                    getStats().dropCount += 1
                    getStats().periodBytes += duration

                    if (duration > getStats().periodPeakBytesAlt) {
                        getStats().periodPeakBytesAlt = duration
                    }

                    if (duration > getStats().maxDuration) {
                        getStats().maxDuration = duration
                    }
                }

                // This group is anchored by lastStartTime. firstSeen and hitCount are the totals.
                // skipCount, periodTraffic and periodPeakBytes are the daily values, and maxSpan
                // is the maximum that is never reset.
                decodeText(byteArrayOf(), 89) -> {
                    getStats().firstSeen += duration
                    getStats().hitCount += 1

                    val (isSameDay, startOfDay) = DayTimeUtils.checkSameDay(getStats().lastStartTime)

                    getStats().lastStartTime = startOfDay.timeInMillis
                    if (!isSameDay) {
                        getStats().skipCount = 0
                        getStats().periodTraffic = 0
                        getStats().periodPeakBytes = 0
                    }

                    getStats().skipCount += 1
                    getStats().periodTraffic += duration

                    if (duration > getStats().periodPeakBytes) {
                        getStats().periodPeakBytes = duration
                    }

                    if (duration > getStats().maxSpan) {
                        getStats().maxSpan = duration
                    }
                }

                else -> {
                    // Unknown titles only produce a warning. The overall totals and callCount
                    // above have already been updated.
                    getLogger().warn(
                        NativeStringDecoder.decode(byteArrayOf(), 9),
                        decodeText(byteArrayOf(), 161) + state.title + decodeText(
                            byteArrayOf(), 36
                        ) + state.message + decodeText(
                            byteArrayOf(), 25
                        ) + state.code + "]"
                    )
                }
            }


            // Пересчитываем средние значения
            getStats().averageDuration =
                try {
                    // The average is integer division over all finishes. For example,
                    // totalDuration 900 with callCount 3 gives 300, and the remainder is dropped.
                    // If the division throws, for example on a zero divisor, the catch stores 0.
                    getStats().totalDuration / getStats().callCount
                } catch (e: Exception) {
                    0L
                }

        }
    }


    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first accesses still create one
         * tracker.
         */
        private val instanceLazy: Lazy<UsageTracker> = lazy { UsageTracker() }

        @JvmStatic
        val instance: UsageTracker
            get() = instanceLazy.value
    }

    /**
     * Создаёт снимок текущего состояния статистики.
     *
     * Всегда заполняет накопленные счётчики. Если параметр [nullable] равен `true`,
     * дополнительно заполняются суточные счётчики: значения, записанные не сегодня,
     * заменяются на 0.
     *   @return [StatsCounters] со всеми актуальными метриками.
     */
    fun createSnapshot(
        nullable: Boolean = false,
    ): StatsCounters {
        // Every call builds a new StatsCounters. Callers may keep or change it without affecting
        // the stored counters.
        val snapshot = StatsCounters()
        // The clock drift comes from TimeSyncStore, not from StatsStorage.
        snapshot.setClockDrift(
            TimeSyncStore.getClockDrift()
        )
        snapshot.setTotalDuration(
            getStats().totalDuration
        )
        snapshot.setAverageDuration(
            getStats().averageDuration
        )
        snapshot.setPeakDuration(
            getStats().peakDuration
        )
        snapshot.setFirstSeen(
            getStats().firstSeen
        )

        snapshot.setStartCount(
            getStats().startCount
        )
        snapshot.setTotalTraffic(
            getStats().totalTraffic
        )
        snapshot.setReceivedBytes(
            getStats().receivedBytes
        )

        snapshot.setCallCount(
            getStats().callCount
        )
        snapshot.setHitCount(
            getStats().hitCount
        )
        snapshot.setMissCount(
            getStats().missCount
        )
        snapshot.setErrorCount(
            getStats().errorCount
        )
        snapshot.setRetryCount(
            getStats().retryCount
        )

        snapshot.setTotalBytes(
            getStats().totalBytes
        )
        snapshot.setSentBytes(
            getStats().sentBytes
        )
        snapshot.setMobileTraffic(
            getStats().mobileTraffic
        )

        snapshot.setWifiTraffic(
            getStats().wifiTraffic
        )
        snapshot.setWifiBytes(
            getStats().wifiBytes
        )
        snapshot.setMobileBytes(
            getStats().mobileBytes
        )

        snapshot.setMaxTraffic(
            getStats().maxTraffic
        )
        snapshot.setMaxBytes(
            getStats().maxBytes
        )
        snapshot.setMaxSpan(
            getStats().maxSpan
        )
        snapshot.setMaxDuration(
            getStats().maxDuration
        )
        snapshot.setMaxRate(
            getStats().maxRate
        )

        snapshot.setMaxCount(
            getStats().maxCount
        )
        snapshot.setActiveCount(
            getStats().activeCount
        )
        snapshot.setLastStatus(
            getStats().lastStatus
        )
        snapshot.setFlags(
            getStats().flags
        )
        snapshot.setMode(
            getStats().mode
        )

        // Each daily value is read with its own anchor, the same one recordBegin or recordFinish
        // resets it with. A counter whose anchor fails the day check is reported as 0 even though
        // the stored value stays unchanged until the next event.
        if (nullable) {
            snapshot.setTodaySkipCount(
                valueIfAllowed(getStats().lastStartTime) { getStats().skipCount }
            )
            snapshot.setTodayDropCount(
                valueIfAllowed(getStats().lastRecordTime) { getStats().dropCount }
            )
            snapshot.setTodaySlotCount(
                valueIfAllowed(getStats().windowStart) { getStats().slotCount }
            )
            snapshot.setTodayTickCount(
                valueIfAllowed(getStats().windowEnd) { getStats().tickCount }
            )
            snapshot.setTodayPendingEnds(
                valueIfAllowed(getStats().windowTraffic) { getStats().pendingEnds }
            )

            snapshot.setTodayWindowCount(
                valueIfAllowed(getStats().periodBytesAlt) { getStats().windowCount }
            )
            snapshot.setTodayWindowHits(
                valueIfAllowed(getStats().periodStart) { getStats().windowHits }
            )
            snapshot.setTodayWindowMisses(
                valueIfAllowed(getStats().periodEnd) { getStats().windowMisses }
            )
            snapshot.setTodayPeriodCount(
                valueIfAllowed(getStats().windowTraffic) { getStats().periodCount }
            )
            snapshot.setTodayPeriodMisses(
                valueIfAllowed(getStats().periodBytesAlt) { getStats().periodMisses }
            )

            snapshot.setTodayPeriodMaxCount(
                valueIfAllowed(getStats().periodStart) { getStats().periodMaxCountAlt }
            )
            snapshot.setTodayPeriodHits(
                valueIfAllowed(getStats().periodEnd) { getStats().periodHits }
            )
            // todaySum first receives only the periodTraffic part. It is read back and extended on
            // the following lines, so the order of these two setTodaySum calls matters.
            snapshot.setTodaySum(valueIfAllowed(getStats().lastStartTime) { getStats().periodTraffic.toInt() })
            // The names of these locals do not match their contents: each holds the gated daily
            // sum of one finish group. toInt keeps only the low 32 bits of each Long.
            val lastRecordTime = valueIfAllowed(getStats().lastRecordTime) {
                getStats().periodBytes.toInt()
            }
            val currentTickCount = valueIfAllowed(getStats().windowStart) {
                getStats().periodTime.toInt()
            }
            val windowEndTime = valueIfAllowed(getStats().windowEnd) {
                getStats().periodSpan.toInt()
            }

            // Sums the four daily sums. For example, 100 and 50 from today, 30 behind a stale
            // anchor (counted as 0) and 20 give 170.
            val sumBytes = snapshot.getTodaySum() + lastRecordTime + currentTickCount + windowEndTime
            snapshot.setTodaySum(sumBytes)
            val trafficStartTime = valueIfAllowed(getStats().lastStartTime) {
                getStats().periodPeakBytes.toInt()
            }
            val byteCount = valueIfAllowed(getStats().lastRecordTime) {
                getStats().periodPeakBytesAlt.toInt()
            }
            val spanMillis = valueIfAllowed(getStats().windowStart) {
                getStats().lastPeak.toInt()
            }

            val elapsedTime = valueIfAllowed(getStats().windowEnd) {
                getStats().peakTime.toInt()
            }

            // todayPeak is the largest of the four gated daily peaks. For example, peaks of 40, a
            // stale 90 (counted as 0), 75 and 10 give 75.
            val maxValue = maxOf(
                trafficStartTime,
                byteCount,
                spanMillis,
                elapsedTime
            )
            snapshot.setTodayPeak(maxValue)

        }

        return snapshot
    }

    /**
     * Обрабатывает одно событие: в зависимости от его состояния
     * учитывает завершение или начало.
     */
    fun handleEvent(event: ViewState) {
        // Only COMPLETED and STARTED are handled; events in any other state change nothing.
        if (event.state == AdState.COMPLETED) {
            recordFinish(event)
        } else if (event.state == AdState.STARTED) {
            recordBegin(event)
        }
    }

    /**
     * Обрабатывает строку с правилами,
     * возвращает результат выполнения
     * условий.
     */
    fun trackEvent(
        rules: String,
        stats: StatsCounters? = null,
    ): String {
        // The rules are set on the shared helper before evaluation, so the rules from the latest
        // call apply.
        keyHelper.setRules(rules)
        // When no counters are passed in, a snapshot is built with the default false, so its daily
        // fields are not filled here.
        val snapshot = stats ?: createSnapshot()
        // Debug output is written only while the session manager reports enabled. The check is
        // repeated before the second log call.
        if (SessionManager2.instance.isEnabled()) getLogger().debug(
            NativeStringDecoder.decode(byteArrayOf(), 234), decodeText(byteArrayOf(), 8) + snapshot + "]"
        )
        val eval = keyHelper.evaluate(snapshot)
        if (SessionManager2.instance.isEnabled()) getLogger().debug(
            decodeText(byteArrayOf(), 245),
            TextHelper.appendDecodedTextChar(byteArrayOf(), 122, StringBuilder(), eval, ']')
        )
        // The result is stored only if lastResult has not changed since it was read. If another
        // thread replaces it between the get and the compare, this call's result is not stored,
        // but it is still returned.
        lastResult.compareAndSet(lastResult.get(), eval)
        return eval
    }

}
