/*
 * Holds an interval and turns fixed byte sizes into readable durations. Setting interval runs
 * applyLimit, which compares the new value with a stored long and publishes the larger one on
 * liveValue. Each format method divides a fixed size (2, 300 or 800 MB) by interval and picks a
 * second, minute, hour or day string for the result.
 */
package app.charge.ui.detail

import androidx.lifecycle.MutableLiveData
import app.cache.db.PrefsStore
import app.charge.ui.base.BaseStateViewModel
import app.common.resources.ResourceUtils as StringResources
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder
import com.huandg.charge.R

class DurationViewModel : BaseStateViewModel() {

    val liveValue = MutableLiveData<Long>()

    var interval: Long = 0
        set(value) {
            field = value
            applyLimit(value)
        }

    /**
     * All three are Int products below Int.MAX_VALUE (the largest is 838,860,800). They are
     * widened to Long only when formatted.
     */
    private val baseUnit = 1024 * 1024 * 2 // 2 MB
    private val midLimit = 1024 * 1024 * 2 * 150 // 300 MB
    private val maxLimit = 1024 * 1024 * 2 * 400 // 800 MB

    companion object {

        @JvmField
        val NAME_KEY: String = NativeStringDecoder.decodeString(byteArrayOf(), 221)
    }


    // 保存并发布历史最大值
    private fun applyLimit(limit: Long) {
        val stored = PrefsStore.getLong2(NativeStringDecoder.decodeString(byteArrayOf(), 133), 0)
        // A stored value greater than the limit wins and nothing is written; for example, stored 7
        // and limit 3 publishes 7.
        val allowed = if (stored > limit) stored else limit
        if (stored <= limit) {
            PrefsStore.putLong(decodeText(byteArrayOf(), 10), limit)
        }
        liveValue.value = allowed
    }

    private fun formatDuration(totalSeconds: Long): String {
        // Each unit comes from integer division, so values are truncated. For example, 7,200 s
        // gives 120 minutes, then 2 hours, and the hours string is used; 90,000 s gives 25 hours,
        // which is 1 day.
        if (totalSeconds < 1) {
            return StringResources.getString(R.string.ho7)
        }
        val minutes = totalSeconds / 60
        if (minutes < 1) {
            return String.format(StringResources.getString(R.string.itu), totalSeconds)
        }
        val hours = minutes / 60
        if (hours < 1) {
            return String.format(StringResources.getString(R.string.rnp), minutes)
        }
        val days = hours / 24
        return if (days < 1) {
            String.format(StringResources.getString(R.string.dlr), hours)
        } else {
            String.format(StringResources.getString(R.string.af_), days)
        }
    }

    private fun formatScaled(bytes: Long): String {
        // A zero or negative interval returns a fixed string instead of dividing. For example, 300
        // MB (314,572,800) with an interval of 1,048,576 gives 300 s, shown as 5 minutes.
        return if (interval <= 0) {
            StringResources.getString(R.string.au5)
        } else {
            val baseValue = bytes / interval
            formatDuration(baseValue)

        }
    }

    fun formatMid(): String {
        return formatScaled(midLimit.toLong())
    }

    fun formatMax(): String {
        return formatScaled(maxLimit.toLong())
    }

    fun formatBase(): String {
        return formatScaled(baseUnit.toLong())
    }
}
