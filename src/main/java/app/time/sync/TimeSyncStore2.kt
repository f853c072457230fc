/*
 * Persists SyncRecord samples as delimited strings in MmkvStore under caller-chosen keys and
 * rebuilds them on load, logging each step. save writes the three time fields joined by '|' and
 * always reports true. load reads the string back, returns null for empty, wrongly sized or
 * non-numeric input, and otherwise returns a fresh record. The enabled flag is not written, so
 * loaded records carry its default of false.
 */
package app.time.sync

import app.logging2.log
import app.logging2.AdLogger
import app.storage.MmkvStore
import app.text.builder.TextHelper
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder

object TimeSyncStore2 {

    @JvmField
    val fallbackKey = decodeText(byteArrayOf(), 62)

    @JvmField
    val secondaryKey = decodeText(byteArrayOf(), 169)

    @JvmField
    val tertiaryKey = NativeStringDecoder.decode(byteArrayOf(), 48)

    private val defaultKey = decodeText(byteArrayOf(), 225)

    fun save(key: String, record: SyncRecord): Boolean {
        val tag = NativeStringDecoder.decode(byteArrayOf(), 34)
        val builder = StringBuilder()
        TextHelper.appendDecoded(byteArrayOf(), 39, builder, key)
        AdLogger.log(tag, builder.append(decodeText(byteArrayOf(), 202)).append(record).toString())
        // The field order here (server, local, elapsed) is the order load reads back by index.
        val raw = "${record.serverTime}|${record.localTime}|${record.elapsedBase}"
        val store = MmkvStore.getInstance()
        store.putString(key, raw)
        return true
    }

    fun load(key: String): SyncRecord? {
        AdLogger.log(
            NativeStringDecoder.decode(byteArrayOf(), 166),
            TextHelper.buildWithDecoded(byteArrayOf(), 94, StringBuilder(), key)
        )
        val store = MmkvStore.getInstance()
        // A missing key yields the empty default, which is treated as absent below.
        val raw = store.getString(key, "")
        AdLogger.log(
            decodeText(byteArrayOf(), 221),
            TextHelper.buildWithDecodedText(byteArrayOf(), 104, StringBuilder(), raw)
        )

        if (raw.isEmpty()) {
            AdLogger.log(
                NativeStringDecoder.decode(byteArrayOf(), 215),
                NativeStringDecoder.decode(byteArrayOf(), 86)
            )
            return null
        }

        // 格式：server、local、elapsed 三段
        val parts = raw.split(NativeStringDecoder.decode(byteArrayOf(), 75))
        // Exactly three fields are required; extra or missing segments return null rather than a
        // partial record.
        if (parts.size != 3) {
            val sizeBuilder = StringBuilder()
                .append(NativeStringDecoder.decode(byteArrayOf(), 142)).append(parts.size)
            AdLogger.log(
                NativeStringDecoder.decode(byteArrayOf(), 105),
                TextHelper.finishWithDecoded(byteArrayOf(), 132, sizeBuilder)
            )
            return null
        }

        val server = parts[0].toLongOrNull()
        val local = parts[1].toLongOrNull()
        val elapsed = parts[2].toLongOrNull()

        // Any one unparsable field, such as a blank or non-digit segment, discards the whole
        // record.
        if (server == null || local == null || elapsed == null) {
            AdLogger.log(
                decodeText(byteArrayOf(), 104),
                decodeText(byteArrayOf(), 222)
            )
            return null
        }

        // enabled stays false here, so isValid on this record returns true without checking the
        // clocks.
        val record = SyncRecord().apply {
            serverTime = server
            localTime = local
            elapsedBase = elapsed
        }

        AdLogger.log(
            NativeStringDecoder.decode(byteArrayOf(), 96),
            NativeStringDecoder.decode(byteArrayOf(), 39) + record
        )
        return record
    }

}
