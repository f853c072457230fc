package app.settings.viewmodel

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.charge.ui.base.BaseStateViewModel
import app.device.identity.AppLogger
import app.display.util.TrafficMonitor
import app.drawable.items.DrawableItem
import app.text.builder.TextHelper.appendDecodedLong
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * ViewModel for network traffic speed monitoring.
 *
 * Polls [TrafficMonitor] for rx/tx byte counters, takes the delta between
 * polls and divides it by the elapsed seconds.
 *
 * - [startPolling] launches a coroutine loop on [Dispatchers.Default] that runs once per second.
 * - [updateTraffic] snapshots total rx/tx bytes and computes per-second rates.
 * - [speedListLiveData] exposes the per-app traffic list.
 * - [trafficLiveData] exposes the aggregate download/upload speed.
 */
class SpeedViewModel : BaseStateViewModel() {

    private var lastRxBytes = 0L
    private var lastTxBytes = 0L
    private var lastUpdateTime = 0L

    /** Cached list of all monitored app traffic items. */
    private val speedList by lazy { ArrayList<DrawableItem>() }
    /** Per-app traffic update list. */
    val speedListLiveData by lazy { MutableLiveData<List<DrawableItem>>() }
    /** Aggregate speed per second. */
    val trafficLiveData by lazy { MutableLiveData<Array<Long>>() } // [0]: Download, [1]: Upload

    /** Text from [TrafficMonitor], posted on every poll. */
    val speedTextLiveData by lazy { MutableLiveData<String>() }

    @RequiresApi(Build.VERSION_CODES.M)
    fun updateTraffic() {
        val currentTime = System.currentTimeMillis()
        val rxBytes = TrafficMonitor.totalRxBytes
        val txBytes = TrafficMonitor.totalTxBytes

        val timeDeltaInSeconds = (currentTime - lastUpdateTime) / 1000
        AppLogger.logVerbose(app.util.crypto.decodeText(byteArrayOf(), 33), NativeStringDecoder.decodeString(byteArrayOf(), 247) + timeDeltaInSeconds)
        if (timeDeltaInSeconds > 0) {
            val rxBytesDelta = rxBytes - lastRxBytes
            val txBytesDelta = txBytes - lastTxBytes
            
            val logTag = NativeStringDecoder.decodeString(byteArrayOf(), 211)
            val logBuilder = StringBuilder()
            appendDecodedLong(byteArrayOf(), 65, logBuilder, rxBytesDelta)
            AppLogger.logVerbose(
                logTag, 
                logBuilder.append(decodeText(byteArrayOf(), 230)).append(txBytesDelta).toString()
            )

            val downloadSpeed = if (rxBytesDelta > 0) (rxBytesDelta / timeDeltaInSeconds) else 0L
            val uploadSpeed = if (txBytesDelta > 0) (txBytesDelta / timeDeltaInSeconds) else 0L

            lastUpdateTime = currentTime
            lastRxBytes = rxBytes
            lastTxBytes = txBytes

            trafficLiveData.postValue(arrayOf(downloadSpeed, uploadSpeed))
        }
    }

    /**
     * Start polling network statistics every 1 second.
     *
     * Launches a coroutine on [Dispatchers.Default] that loads the app list from
     * [TrafficMonitor] once, posts it to [speedListLiveData], and then on every pass:
     *  1. Posts the text from [TrafficMonitor] to [speedTextLiveData].
     *  2. Computes per-app download/upload speeds and sorts apps by download speed (descending).
     *  3. Posts the aggregate DL/UL speeds to [trafficLiveData] when either is above zero.
     *  4. Posts the list to [speedListLiveData].
     *  5. Sleeps 1000ms before the next iteration.
     *
     * Runs indefinitely until the coroutine scope is cancelled.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    fun startPolling() {
        viewModelScope.launch(Dispatchers.Default) {
            val speedArray = arrayOf(0L, 0L)
            val initApps = TrafficMonitor.getCachedAppList()
            speedList.addAll(initApps)

            speedListLiveData.postValue(speedList)
            updateTraffic()
            while (true) {
                speedTextLiveData.postValue(TrafficMonitor.getActiveNetworkName())
                var totalDownloadSpeed = 0L
                var totalUploadSpeed = 0L

                speedList.forEach { app ->
                    val stats =
                        TrafficMonitor.getUidTrafficSafely(app.badgeCount)
                    
                    val currentRx = stats[0]
                    val currentTx = stats[1]

                    val currentTime = System.currentTimeMillis()
                    val timeDeltaInSeconds = (currentTime - app.sizeBytes) / 1000
                    if (app.createdAt > 0) {
                        val rxDelta = currentRx - app.createdAt
                        val txDelta = currentTx - app.updatedAt

                        app.lastOpenedAt = rxDelta / timeDeltaInSeconds
                        app.expiresAt = txDelta / timeDeltaInSeconds
                    }

                    totalDownloadSpeed += app.lastOpenedAt
                    totalUploadSpeed += app.expiresAt

                    app.createdAt = currentRx
                    app.updatedAt = currentTx
                    app.sizeBytes = currentTime
                }
                if (speedList.size > 1)
                    speedList.sortByDescending { it.lastOpenedAt }
                speedArray[0] = totalDownloadSpeed
                speedArray[1] = totalUploadSpeed
                updateTraffic()
                if (totalDownloadSpeed > 0 || totalUploadSpeed > 0)
                    trafficLiveData.postValue(speedArray)
                speedListLiveData.postValue(speedList)
                delay(TimeUnit.SECONDS.toMillis(1))
            }
        }
    }
}
