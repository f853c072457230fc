/*
 * Holds one resource entry as a mutable data class whose identity is its key alone. Two records
 * with the same key but different titles, paths or uris count as equal in sets and maps. Two
 * helpers test the start of uri against decoded prefixes, and toString renders every field except
 * isRemote.
 */
package app.charge.ui.model

import android.text.TextUtils
import app.text.builder.TextHelper
import com.x.q.NativeStringDecoder

data class ResourceRecord(
    var key: String = "",
    var title: String = "",
    var index: Int = 0,
    var path: String = "",
    var uri: String = "",
    /** Whether the artwork is fetched from outside the device (the card shows a badge then). */
    var isRemote: Boolean = false
) {

    // Two records are the same when their keys match
    override fun equals(other: Any?): Boolean {
        if (null != other && other is ResourceRecord) {
            return TextUtils.equals(other.key, key)
        }

        return false
    }

    fun hasPrimaryUriPrefix(): Boolean {
        return uri.startsWith(NativeStringDecoder.decodeString(byteArrayOf(), 103))
    }

    fun hasAlternateUriPrefix(): Boolean {
        return uri.startsWith(NativeStringDecoder.decodeString(byteArrayOf(), 51))
    }

    /**
     * Hashes only key, matching equals. Changing key on a record already stored in a HashSet, or
     * used as a map key, leaves it under its old hash.
     */
    override fun hashCode(): Int {
        return key.hashCode()
    }

    override fun toString(): String {
        val result = StringBuilder()
            .append(NativeStringDecoder.decodeString(byteArrayOf(), 215))
            .append(key)
            .append(NativeStringDecoder.decodeString(byteArrayOf(), 185))
            .append(title)
            .append(NativeStringDecoder.decodeString(byteArrayOf(), 30))
            .append(index)
            .append(NativeStringDecoder.decodeString(byteArrayOf(), 49))
            .append(path)
            .append(NativeStringDecoder.decodeString(byteArrayOf(), 179))

        return TextHelper.appendStringCharToString(result, uri, ')')
    }
}
