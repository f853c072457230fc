/*
 * Persists TimeSample values as single strings through the app's string preference helpers and
 * rebuilds them on load. saveRecord joins serverTime, wallClockBase and elapsedRealtimeBase into
 * one string under the caller's key. loadRecord reads that string back, splits it on a decoded
 * separator and parses three Long values. It returns null at whichever check fails first. Each
 * step logs through JsonLogger with SecretKeyHolder.instance. storeKey, dirName and fileName are
 * public values decoded once, when the object is initialized.
 */
package app.storage.usage

import app.log.format.JsonLogger
import app.prefs4.getString8
import app.prefs4.putString
import app.text.builder.TextHelper.appendAndReturn
import app.text.builder.TextHelper.appendDecodedString
import app.text.builder.TextHelper.appendDecodedTextReturn
import app.util.crypto.URLEncoding
import app.util3.SecretKeyHolder
import com.x.q.NativeStringDecoder

object TimeRecordStore {

    private val logTag = URLEncoding.decodeText(byteArrayOf(), 33)
    @JvmField
    val storeKey = URLEncoding.decodeText(byteArrayOf(), 158)
    @JvmField
    val dirName = NativeStringDecoder.decodeString(byteArrayOf(), 220)
    @JvmField
    val fileName = URLEncoding.decodeText(byteArrayOf(), 175)

    /**
     * The result is true whatever putString does, so callers learn nothing about whether the write
     * succeeded.
     */
    fun saveRecord(key: String, sample: TimeSample): Boolean {
        val holderz = SecretKeyHolder.instance
        val tag = URLEncoding.decodeText(byteArrayOf(), 234)
        val builder = StringBuilder()
        appendDecodedString(byteArrayOf(), 5, builder, key)
        JsonLogger.info(
            holderz,
            tag,
            builder.append(URLEncoding.decodeText(byteArrayOf(), 37)).append(sample).toString()
        )
        // Stored as serverTime|wallClockBase|elapsedRealtimeBase
        val encoded = sample.serverTime.toString() + "|" + sample.wallClockBase.toString() + "|" +
                sample.elapsedRealtimeBase.toString()
        // Example: serverTime 5000, wallClockBase 5200 and elapsedRealtimeBase 900 are stored as
        // "5000|5200|900".
        putString(key, encoded)
        return true
    }

    /**
     * Has three null exits, each logged first: an empty stored string, a part count other than
     * three, and any part that is not a valid Long.
     */
    fun loadRecord(key: String): TimeSample? {
        val holderz = SecretKeyHolder.instance
        JsonLogger.info(
            holderz,
            NativeStringDecoder.decodeString(byteArrayOf(), 4),
            appendDecodedTextReturn(byteArrayOf(), 217, StringBuilder(), key)
        )
        // The default is empty, and an empty result means no record, whether the key is absent or
        // an empty string was stored.
        var stored = getString8(key, "")
        JsonLogger.info(
            holderz,
            NativeStringDecoder.decodeString(byteArrayOf(), 18),
            appendDecodedTextReturn(byteArrayOf(), 101, StringBuilder(), stored)
        )
        return if (stored.isEmpty()) {
            JsonLogger.info(
                holderz,
                NativeStringDecoder.decodeString(byteArrayOf(), 1),
                URLEncoding.decodeText(byteArrayOf(), 71)
            )
            null
        } else {
            // Exactly three parts are required. Any other count, for example from a value
            // containing an extra separator, is logged together with the count and gives null.
            val parts = stored.split(NativeStringDecoder.decodeString(byteArrayOf(), 34))
            if (parts.size != 3) {
                JsonLogger.info(
                    holderz,
                    NativeStringDecoder.decodeString(byteArrayOf(), 157),
                    appendAndReturn(
                        byteArrayOf(),
                        54,
                        StringBuilder().append(URLEncoding.decodeText(byteArrayOf(), 85)).append(parts.size)
                    )
                )
                null
            } else {
                // Parsing uses toLongOrNull, so a part such as "x" or "" becomes null instead of
                // throwing, and one null rejects the whole record.
                val serverTime = parts[0].toLongOrNull()
                val wallClockBase = parts[1].toLongOrNull()
                val elapsedRealtimeBase = parts[2].toLongOrNull()
                if (serverTime != null && wallClockBase != null && elapsedRealtimeBase != null) {
                    // Fields are assigned in the order saveRecord wrote them: part 0 is
                    // serverTime, part 1 is wallClockBase and part 2 is elapsedRealtimeBase.
                    val sample = TimeSample().apply {
                        this.serverTime = serverTime
                        this.wallClockBase = wallClockBase
                        this.elapsedRealtimeBase = elapsedRealtimeBase
                    }
                    JsonLogger.info(
                        holderz,
                        NativeStringDecoder.decodeString(byteArrayOf(), 229),
                        URLEncoding.decodeText(byteArrayOf(), 200) + sample
                    )
                    sample
                } else {
                    JsonLogger.info(
                        holderz,
                        NativeStringDecoder.decodeString(byteArrayOf(), 69),
                        NativeStringDecoder.decodeString(byteArrayOf(), 67)
                    )
                    null
                }
            }
        }
    }
}
