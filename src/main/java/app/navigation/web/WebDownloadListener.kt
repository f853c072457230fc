/*
 * Handles WebView download requests without downloading anything. It checks the URL and length,
 * then passes the URL to a lazily resolved PageService's evictPage.
 */
package app.navigation.web

import android.webkit.DownloadListener
import app.net.logging.facade.Log2
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder
import oOO00Oo.oOoOO00o.ooOoOooo.ooOoOooo.oOO00Oo.ooOoOooo

class WebDownloadListener : DownloadListener {
    /**
     * Resolved on first access and cached. The safe cast leaves it null if the result is not a
     * PageService.
     */
    private val downloadService: PageService? by lazy {
        ooOoOooo.o0Oo0ooo().ooOoOooo(NativeStringDecoder.decode(byteArrayOf(), 63))
            .navigation() as? PageService
    }

    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long,
    ) {
        if (url.isNullOrEmpty()) {
            Log2.warn(NativeStringDecoder.decode(byteArrayOf(), 93))
            return
        }
        // Rejects lengths of zero or below before the service is touched, so the lazy lookup does
        // not run for them.
        if (contentLength <= 0) {
            Log2.warn(decodeText(byteArrayOf(), 108))
            return
        }

        // The first read here triggers the lazy lookup.
        if (downloadService != null) {
            Log2.error(decodeText(byteArrayOf(), 86) + url + "]")
            downloadService?.evictPage(url)
        } else {
            Log2.warn(NativeStringDecoder.decode(byteArrayOf(), 132))
        }
    }
}
