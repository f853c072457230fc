/*
 * Fans each EventSender call out to registered listeners, and is itself an EventSender reached
 * through one shared instance. trackEvent and send enrich the parameters and run SessionConfig
 * callbacks on the caller's thread. Listener delivery then runs on a one-thread coroutine scope,
 * so deliveries execute one at a time in launch order. A read-write lock guards the listener list:
 * deliveries read under it, while adding and removing take the write lock.
 */
package app.config.session

import androidx.collection.ArrayMap
import app.device.info.DeviceInfoStore
import app.net.logging.facade.LogFacade
import app.util.crypto.decodeText
import app.text.builder.TextHelper
import com.x.q.NativeStringDecoder
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class EventHub private constructor() : EventSender {
    private val lock = ReentrantReadWriteLock()
    val listeners: ArrayList<EventSender> = ArrayList()
    /**
     * limitedParallelism(1) serialises the launched blocks, and SupervisorJob keeps one failing
     * block from cancelling the scope for later deliveries.
     */
    private val scope = CoroutineScope(Dispatchers.Default.limitedParallelism(1) + SupervisorJob())
    var debugMode = false
    var ready = false
    /**
     * Every assignment writes a tagged warning containing the new value, even when the value is
     * unchanged.
     */
    var loggingEnabled = true
        set(value) {
            field = value
            LogFacade.warnTagged(decodeText(byteArrayOf(), 189), decodeText(byteArrayOf(), 189) + field)
        }

    /**
     * Returns at once; listeners get the value later on the scope, and an exception from one is
     * printed without stopping the rest, as in setFlushInterval and setRetryLimit, while flush
     * discards exceptions silently.
     */
    override fun setBatchSize(batchSize: Int) {
        scope.launch {
            lock.read {
                listeners.forEach { listener ->
                    try {
                        listener.setBatchSize(batchSize)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    override fun flush() {
        scope.launch {
            lock.read {
                listeners.forEach { listener ->
                    try {
                        listener.flush()
                    } catch (e: Exception) {
                        // Ignored
                    }
                }
            }
        }
    }

    override fun setFlushInterval(flushInterval: Int) {
        scope.launch {
            lock.read {
                listeners.forEach { listener ->
                    try {
                        listener.setFlushInterval(flushInterval)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    override fun setRetryLimit(retryLimit: Int) {
        scope.launch {
            lock.read {
                listeners.forEach { listener ->
                    try {
                        listener.setRetryLimit(retryLimit)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * A Map<String, String> fits trackEvent's Map<String, Any> because Kotlin's Map is covariant
     * in its value type.
     */
    @Deprecated("use send with eventType", ReplaceWith("send"))
    fun sendWithType(eventType: String, eventName: String, params: Map<String, String>) {
        this.trackEvent(eventType, eventName, NativeStringDecoder.decode(byteArrayOf(), 15), params)
    }

    /**
     * Duplicates are found with equals, so adding an equal listener twice keeps a single entry.
     */
    fun addListener(listener: EventSender) {
        lock.write {
            if (listener !in listeners) {
                listeners.add(listener)
            }
        }
    }

    fun removeListener(listener: EventSender) {
        lock.write {
            listeners.remove(listener)
        }
    }

    override fun trackEvent(type: String, eventName: String, eventLabel: String, params: Map<String, Any>) {
        val paramMap = ArrayMap<String, Any>()

        // Order sets precedence on key clashes: device info overwrites caller params, and the name
        // and label entries overwrite both.
        paramMap.putAll(params)

        paramMap.putAll(DeviceInfoStore.collectDeviceInfo())

        paramMap[NativeStringDecoder.decode(byteArrayOf(), 241)] = eventName
        paramMap[NativeStringDecoder.decode(byteArrayOf(), 101)] = eventLabel

        // Callbacks run synchronously and receive the same map the listeners later get.
        SessionConfig.getInstance().callbacks.forEach { callback ->
            callback.onEvent(type, eventName, eventLabel, paramMap)
        }

        // A tracker that rejects the event keeps it from reaching the listeners
        val trackers = SessionConfig.getInstance().listeners
        if (trackers.isNotEmpty()) {
            // Only the first unsuccessful result is kept, and later trackers are not asked.
            var failureResult: Tracker.TrackResult? = null
            try {
                for (tracker in trackers) {
                    val result = tracker.trackEvent(type, eventName, eventLabel, paramMap)
                    if (!result.success) {
                        failureResult = result
                        break
                    }
                }
            } catch (e: Exception) {
                // A thrown exception ends the loop with failureResult still null, so the event
                // still reaches listeners; e.g. tracker one succeeds and tracker two throws, so
                // the error is logged and the event is delivered.
                LogFacade.logFormattedThrowable(
                    NativeStringDecoder.decode(byteArrayOf(), 230),
                    NativeStringDecoder.decode(byteArrayOf(), 90) + type + ")",
                    e
                )
            }

            // Logs the type, response code and error message, then drops the event so no listener
            // sees it.
            if (failureResult != null) {
                val tag = decodeText(byteArrayOf(), 195)
                val builder = StringBuilder()
                TextHelper.appendDecoded(byteArrayOf(), 200, builder, type)
                LogFacade.errorFormatted(
                    tag,
                    builder.append(NativeStringDecoder.decode(byteArrayOf(), 177)).append(failureResult.responseCode)
                        .append(NativeStringDecoder.decode(byteArrayOf(), 103)).append(failureResult.errorMessage)
                        .append(']').toString()
                )
                return
            }
        }

        scope.launch {
            lock.read {
                listeners.forEach { listener ->
                    try {
                        listener.trackEvent(type, eventName, eventLabel, paramMap)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Cleared after every listener has returned, so any listener or callback that kept
                // this map later finds it empty.
                paramMap.clear()
            }
        }
    }

    /**
     * Carries only device info and, unlike trackEvent, skips the trackers, so it cannot be vetoed.
     */
    override fun send(type: String) {
        val paramMap = ArrayMap<String, Any>()

        val deviceInfo = DeviceInfoStore.collectDeviceInfo()
        paramMap.putAll(deviceInfo)

        // The event name handed on is one of two fixed values, picked by whether type starts with
        // a given prefix.
        val bizType = if (type.startsWith(NativeStringDecoder.decode(byteArrayOf(), 128))) {
            decodeText(byteArrayOf(), 152)
        } else {
            NativeStringDecoder.decode(byteArrayOf(), 124)
        }

        SessionConfig.getInstance().callbacks.forEach { callback ->
            callback.onEvent(type, bizType, NativeStringDecoder.decode(byteArrayOf(), 155), paramMap)
        }

        scope.launch {
            lock.read {
                listeners.forEach { listener ->
                    try {
                        listener.trackEvent(type, bizType, decodeText(byteArrayOf(), 58), paramMap)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                paramMap.clear()
            }
        }
    }

    /**
     * lazy builds the hub on first access, synchronised by default, and the private constructor
     * makes it the only EventHub.
     */
    companion object {
        @JvmStatic
        val instance: EventHub by lazy { EventHub() }
    }
}
