package app.storage.usage

import android.os.SystemClock
import app.log.format.JsonLogger
import app.text.builder.TextHelper.appendDecodedAndReturn
import app.util.crypto.URLEncoding
import app.util3.SecretKeyHolder
import com.x.q.NativeStringDecoder
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class TimeFetcher {

    private val serverUrls = arrayListOf<String>()
    var cachedSample: TimeSample? = null
        get() {
            if (field == null) {
                field = TimeRecordStore.loadRecord(NativeStringDecoder.decodeString(byteArrayOf(), 240))
            }
            return field
        }
        private set

    // Reads the server time from the Date header of a randomly picked server.
    @Throws(IOException::class)
    private fun fetchServerTime(): Long {
        val url = pickServerUrl()
        val holderz = SecretKeyHolder.instance
        JsonLogger.info(
            holderz,
            URLEncoding.decodeText(byteArrayOf(), 176),
            appendDecodedAndReturn(byteArrayOf(), 224, StringBuilder(), url)
        )
        val conn = URL(url).openConnection()
        if (conn is HttpURLConnection) {
            conn.requestMethod = URLEncoding.decodeText(byteArrayOf(), 121)
        }
        conn.readTimeout = 3000
        conn.connectTimeout = 3000
        conn.connect()
        return conn.date
    }

    private fun cacheSample(sample: TimeSample?) {
        if (sample == null) {
            return
        }
        cachedSample = sample
        TimeRecordStore.saveRecord(NativeStringDecoder.decodeString(byteArrayOf(), 240), sample)
    }

    private fun pickServerUrl(): String? {
        return serverUrls.randomOrNull()
    }

    companion object {
        @JvmField
        val logTag: String = URLEncoding.decodeText(byteArrayOf(), 12)
    }

    suspend fun syncTime(): Long = try {
        val serverTime = fetchServerTime()
        val sample = TimeSample().apply {
            this.serverTime = serverTime
            wallClockBase = System.currentTimeMillis()
            elapsedRealtimeBase = SystemClock.elapsedRealtime()
        }
        cacheSample(sample)
        serverTime
    } catch (e: Exception) {
        e.printStackTrace()
        0L
    }
}
