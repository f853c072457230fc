/*
 * Holds the mutable state of one download as a data class; every property has a default, so an
 * instance can be built empty and filled in later, and toString reports a subset of those
 * properties.
 */
package app.download.model

import android.net.Uri
import app.charge.ui.model.MediaItem
import com.x.q.ksPA

/**
 * Equality and hashCode cover all twelve properties, so changing a var alters the hash; retryCount
 * alone starts at -1.
 */
data class DownloadItem2 (
    var name: String = "",
    var progress: Int = 0,
    var status: Int = 0,
    var filePath: String = "",
    var url: String = "",
    var totalBytes: Long = 0L,
    var downloadedBytes: Long = 0L,
    var mimeType: String = "",
    var error: MediaItem? = null,
    var retryCount: Int = -1,
    var uri: Uri? = null,
    var tag: String = ""
) {
    // Leaves out totalBytes, error, retryCount, uri and tag.
    override fun toString(): String {
        // Each value follows a label string from an ooOoOooo call given an empty byte array and a
        // number, in order name, progress, status, filePath, url, downloadedBytes, mimeType.
        return ksPA.ooOoOooo(byteArrayOf(), 113) + name +
            oOO00Oo.oOO0OOoo.oO00oOo0.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo(byteArrayOf(), 227) + progress +
            ksPA.ooOoOooo(byteArrayOf(), 88) + status +
            oOO00Oo.oOO0OOoo.oO00oOo0.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo(byteArrayOf(), 172) + filePath +
            ksPA.ooOoOooo(byteArrayOf(), 47) + url +
            ksPA.ooOoOooo(byteArrayOf(), 190) + downloadedBytes +
            oOO00Oo.oOO0OOoo.oO00oOo0.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo(byteArrayOf(), 136) + mimeType
    }
}
