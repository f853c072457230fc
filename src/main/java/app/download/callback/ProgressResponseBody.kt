/*
 * Wraps a response body so every read reports progress. On the first call, source() wraps the
 * original source in a counting ForwardingSource and caches the buffered result. Each read passes
 * the chunk size, the running total and the declared length to the listener.
 */
package app.download.callback

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import okio.buffer

class ProgressResponseBody(
    private val responseBody: ResponseBody,
    private val listener: ProgressListener
) : ResponseBody() {

    private var bufferedSource: BufferedSource? = null

    override fun contentLength(): Long {
        return responseBody.contentLength()
    }

    override fun contentType(): MediaType? {
        return responseBody.contentType()
    }

    override fun source(): BufferedSource {
        if (bufferedSource == null) {
            bufferedSource = responseBody.source().wrapSource().buffer()
            // Buffers up to Long.MAX_VALUE bytes, so the whole body is read and reported on the
            // first source() call.
            bufferedSource!!.request(Long.MAX_VALUE)
        }
        return bufferedSource!!
    }

    private fun Source.wrapSource(): Source {
        return object : ForwardingSource(this@wrapSource) {

            var totalBytes: Long = 0

            var bytesRead: Long = 0

            override fun read(sink: Buffer, byteCount: Long): Long {
                val current = super.read(sink, byteCount)
                // End of stream (-1) is reported as 0 bytes, so bytesRead stays final; for
                // example, chunks of 8192 and 100 give totals 8192, 8292, 8292.
                val read = if (current == -1L) 0L else current
                totalBytes = responseBody.contentLength()
                bytesRead += read
                listener.onProgress(read, bytesRead, totalBytes)
                return current
            }
        }
    }
}
