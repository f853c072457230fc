/*
 * Holds the mutable details of one download and gives it identity by title alone: equality and
 * hashing ignore every other field, while the text form lists all fields and passes the visible
 * flag to TextHelper to finish.
 */
package app.download.model

import android.net.Uri
import app.util.crypto.strings.decodeText
import app.text.builder.TextHelper
import com.x.q.NativeStringDecoder
import java.util.Objects

data class DownloadItem(
    var name: String? = null,
    var start: Long = 0,
    var total: Long = 0,
    var title: String? = null,
    var mimeType: String? = null,
    var uri: Uri? = null,
    var path: String? = null,
    var visible: Boolean = false
) {
    /**
     * Compares mimeType case-sensitively with a constant decoded by NativeStringDecoder.
     */
    fun mimeTypeMatches(): Boolean =
        mimeType.equals(NativeStringDecoder.decode(byteArrayOf(), 225), ignoreCase = false)

    // Items are considered equal when their titles match.
    override fun equals(other: Any?): Boolean =
        if (this === other) {
            true
        } else if (other == null || DownloadItem::class.java != other.javaClass) {
            false
        } else title == (other as DownloadItem).title

    /**
     * Hashes title only, matching equals; because title is a var, changing it while the item is in
     * a hash set or used as a map key leaves it unreachable there.
     */
    override fun hashCode(): Int = Objects.hash(title)

    override fun toString(): String {
        // Appends each field after a decoded label, then passes the builder, visible and ')' to
        // TextHelper.
        return TextHelper.appendFlagAndClose(
            StringBuilder().append(decodeText(byteArrayOf(), 252)).append(name)
                .append(NativeStringDecoder.decode(byteArrayOf(), 107))
                .append(start).append(NativeStringDecoder.decode(byteArrayOf(), 0)).append(total)
                .append(NativeStringDecoder.decode(byteArrayOf(), 103))
                .append(title)
                .append(decodeText(byteArrayOf(), 45)).append(mimeType)
                .append(NativeStringDecoder.decode(byteArrayOf(), 240)).append(uri)
                .append(NativeStringDecoder.decode(byteArrayOf(), 150)).append(path)
                .append(decodeText(byteArrayOf(), 127)),
            visible, ')'
        )
    }
}
