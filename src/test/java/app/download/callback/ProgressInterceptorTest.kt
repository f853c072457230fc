package app.download.callback

import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ProgressInterceptorTest {

    @Test
    fun readingTheBodyReportsTheBytesSoFarAgainstTheLength() {
        val reports = mutableListOf<Pair<Long, Long>>()
        val listener = object : ProgressListener {
            override fun onProgress(downloadedBytes: Long, totalBytes: Long, speed: Long) {
                // As the download screen reads it: the second value is the bytes read so far, the third the length.
                reports.add(totalBytes to speed)
            }

            override fun onSuccess(isSuccess: Boolean) {}
            override fun onFailed(throwable: Throwable) {}
            override fun onClose() {}
        }
        val payload = ByteArray(300_000) { (it % 251).toByte() }
        val client = OkHttpClient.Builder()
            .addInterceptor(ProgressInterceptor(listener))
            .addInterceptor { chain ->
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(payload.toResponseBody()).build()
            }
            .build()

        val body = client.newCall(Request.Builder().url("http://localhost/file").build()).execute().body!!.bytes()

        assertEquals(payload.size, body.size)
        assertTrue(reports.size > 1)
        assertEquals(payload.size.toLong(), reports.last().first)
        assertTrue(reports.all { it.second == payload.size.toLong() })
        assertTrue(reports.zipWithNext().all { (a, b) -> b.first >= a.first })
    }
}
