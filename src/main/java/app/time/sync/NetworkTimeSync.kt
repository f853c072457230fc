/*
 * Fetches the current time from the HTTP Date header of a randomly chosen server and returns it as
 * milliseconds. Each successful fetch becomes a SyncRecord that pairs the server time with the
 * device wall clock and the elapsed-since-boot clock taken at the same moment. The record is kept
 * in memory and persisted through TimeSyncStore2, and getCachedRecord reloads it lazily from
 * there.
 */
package app.time.sync

import android.os.SystemClock
import app.log.LogConfig
import app.text.builder.TextHelper
import app.util.crypto.decodeText
import java.net.HttpURLConnection
import java.net.URL
import kotlin.random.Random

class NetworkTimeSync {
    companion object {
        @JvmField
        val TAG = decodeText(byteArrayOf(), 228)
    }

    private var cachedRecord: SyncRecord? = null

    private val serverUrls = arrayListOf<String>()

    /**
     * Loads from the store only while the field is null, so a missing record causes another load
     * attempt on every call.
     */
    fun getCachedRecord(): SyncRecord? {
        if (cachedRecord == null) {
            cachedRecord = TimeSyncStore2.load(decodeText(byteArrayOf(), 192))
        }
        return cachedRecord
    }

    suspend fun syncTime(): Long {
        return try {
            val networkTime = fetchNetworkTime()
            val record = SyncRecord().apply {
                serverTime = networkTime
                localTime = System.currentTimeMillis()
                // elapsedRealtime counts from boot and is unaffected by wall-clock changes.
                elapsedBase = SystemClock.elapsedRealtime()
            }
            saveRecord(record)
            networkTime
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        }
    }

    // Reads the server time from the Date header of a randomly chosen server
    private fun fetchNetworkTime(): Long {
        val server = pickRandomServer()
        LogConfig.log(decodeText(byteArrayOf(), 124), TextHelper.appendDecodedTextReturn(byteArrayOf(), 58, StringBuilder(), server))
        val connection = URL(server).openConnection()
        if (connection is HttpURLConnection) {
            connection.setRequestMethod(decodeText(byteArrayOf(), 59))
        }
        // Both timeouts are 3000 ms and must be set before connect to take effect.
        connection.setReadTimeout(3000)
        connection.setConnectTimeout(3000)
        connection.connect()
        // getDate returns 0 when the response has no Date header, and that 0 is still saved as
        // serverTime by syncTime.
        return connection.getDate()
    }

    private fun pickRandomServer(): String? {
        // randomOrNull yields null when the list is empty, rather than throwing.
        return serverUrls.randomOrNull(Random.Default)
    }

    private fun saveRecord(record: SyncRecord?) {
        if (record == null) return
        // The in-memory copy is set before persisting, so getCachedRecord returns it without
        // reloading.
        cachedRecord = record
        TimeSyncStore2.save(decodeText(byteArrayOf(), 210), record)
    }
}
