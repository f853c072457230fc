/*
 * Holds one time-sync sample made of a server time, a wall-clock time and an elapsedRealtime
 * baseline, and derives an elapsed span and a validity check from it. estimateNow tries the
 * server-time path first and falls back to the wall-clock path only when isValid passes. isValid
 * compares how far the wall clock and the monotonic clock have each moved since the sample.
 */
package app.time.sync

import android.os.SystemClock
import app.logging2.log
import app.logging2.AdLogger
import app.text.builder.TextHelper
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder
import kotlin.math.abs

class SyncRecord(
    var enabled: Boolean = false
) {

    // 三元组中的 ①：服务端时间
    var serverTime: Long = 0L

    // 三元组中的 ②：本地墙钟时间（System.currentTimeMillis 基准）
    var localTime: Long = 0L

    // 三元组中的 ③：单调时间基线（elapsedRealtime）
    var elapsedBase: Long = 0L

    /**
     * 估算时间跨度。
     * 逻辑：
     *  1. 如果 serverTime 介于 1 与 SessionTimer 当前值之间，返回两者差值。
     *  2. 否则记录有效时，返回当前墙钟时间与 localTime 的差值。
     *  3. 其余情况返回 0。
     */
    fun estimateNow(): Long {
        val elapsedNow = SessionTimer.getInstance().getElapsedMillis()

        // The range excludes elapsedNow itself, so a serverTime of 0 or one at or above the timer
        // value falls through. For example, serverTime 4000 with the timer at 10000 yields 6000.
        if (serverTime in 1..<elapsedNow)
            return abs(elapsedNow - serverTime)

        return if (isValid()) abs(System.currentTimeMillis() - localTime) else 0L
    }

    val isFresh: Boolean get() = isValid()

    /**
     * 校验记录有效性
     */
    fun isValid(): Boolean {
        // A disabled record, or one with a positive serverTime, counts as valid without the clock
        // comparison.
        if (!enabled)
            return true

        if (serverTime > 0)
            return true

        val diffLocal = System.currentTimeMillis() - localTime
        val diffElapsed = SystemClock.elapsedRealtime() - elapsedBase
        val tag = decodeText(byteArrayOf(), 75)
        val builder = StringBuilder()
        TextHelper.appendDecodedLong(byteArrayOf(), 155, builder, diffLocal)
        AdLogger.log(tag, TextHelper.buildWithDecodedLong(byteArrayOf(), 212, builder, diffElapsed))

        // 如果”墙钟时间”和”单调时间”之间的差值达到 90 秒，视为记录无效。
        if (abs(diffLocal - diffElapsed) >= 90_000)
            return false

        return true
    }

    override fun toString(): String =
        TextHelper.finishWithLong(
            StringBuilder()
                .append(decodeText(byteArrayOf(), 219))
                .append(enabled)
                .append(NativeStringDecoder.decode(byteArrayOf(), 48))
                .append(serverTime)
                .append(decodeText(byteArrayOf(), 205)).append(localTime)
                .append(NativeStringDecoder.decode(byteArrayOf(), 236)),
            elapsedBase, ')'
        )

    companion object {
        @JvmField
        val LABEL = NativeStringDecoder.decode(byteArrayOf(), 205)
    }

}
