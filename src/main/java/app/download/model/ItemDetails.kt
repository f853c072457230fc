/*
 * Mutable data holder for one entry: a nullable badge count starting at 1, title and subtitle
 * texts, a Drawable icon, a timestamp, a style pair, nested DownloadItem2 options and a priority
 * of -1.
 */
package app.download.model

import android.graphics.drawable.Drawable
import com.x.q.NativeStringDecoder
import app.util.crypto.Base64Xor as Base64XorKt

data class ItemDetails(
    var badgeCount: Int? = 1,
    var title: String = "",
    var subtitle: String = "",
    var icon: Drawable? = null,
    var timestamp: Long = 0L,
    var style: StringPair? = null,
    var options: List<DownloadItem2>? = null,
    var priority: Int = -1
) {
    override fun toString(): String {
        // Only the options count is shown, not the entries, and it prints null when options is
        // null; icon, style and priority are left out.
        return NativeStringDecoder.decode(byteArrayOf(), 58) + badgeCount +
                NativeStringDecoder.decode(byteArrayOf(), 201) + title +
                Base64XorKt.decode(byteArrayOf(), 157) + subtitle +
                NativeStringDecoder.decode(byteArrayOf(), 247) + timestamp +
                Base64XorKt.decode(byteArrayOf(), 144) + options?.size
    }
}
