/*
 * Sends analytics events to the shared EventHub after checking them against the log filter from
 * LogConfig. send and logMessage both lead into logEvent, passing fixed category and action
 * strings. logEvent drops filtered names, merges the caller's params with fresh device info, logs
 * the merged map and forwards it. initialize and the size, status and code callbacks do nothing.
 */
package app.analytics2

import android.app.Application
import app.config.session.EventHub
import app.device.info2.DeviceInfo
import app.log.facade.LogConfig
import app.log.facade.LogService
import app.log.format.JsonLogger
import app.log.format.error
import app.log.format.info
import app.text.builder.TextHelper
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder

class EventTracker: LogService {

    override fun initialize(application: Application) {}

    override fun send(eventName: String) {
        // An empty map is passed, so an event sent by name alone still gets device info added in
        // logEvent.
        logMessage(eventName,HashMap())
    }

    override fun logMessage(eventName: String, params: MutableMap<String, String>) {
        // Category and action are fixed decoded strings, so every logMessage call shares them.
        logEvent(eventName, NativeStringDecoder.decodeString(byteArrayOf(114, 103, 95, 103, -2, 107, 39, 14, 62, -22, 61, 9, -36, 91, 66, -80, 86, 37, 7, 70, -53, -59, -107, -29), 255), decodeText(byteArrayOf(-44, 72, -36, -107, 63, 24, 83, 48, 113), 181), params)
    }

    override fun onEventSize(size: Int) {}

    override fun onEventStatus(interval: Int) {}

    override fun onEventCode(limit: Int) {}

    override fun logEvent(
        eventName: String,
        category: String,
        action: String,
        params: MutableMap<String, out Any>
    ) {
        val filter = LogConfig.get().getFilter()
        if (filter != null && filter.shouldFilter(eventName)) {
            JsonLogger.error(NativeStringDecoder.decodeString(byteArrayOf(111, 102, 81, 120, 70, 17, 90, 102, 33, 110, 112, 10), 170), TextHelper.appendAndReturn(byteArrayOf(57, 101, 97, 39, 41, 68, 70, 101, 27), 150, TextHelper.newBuilderWith(eventName)))
            // A filtered event is logged as an error and returns before device info is collected
            // or anything reaches EventHub.
            return
        }
        val hashMap = DeviceInfo.collectInfo(false)
        val map = LinkedHashMap<String,Any>()
        map.putAll(params)
        // Device info is added after params, so when a key appears in both, the device value
        // replaces the caller's. LinkedHashMap keeps the caller's keys first in the logged text.
        map.putAll(hashMap)
        JsonLogger.info(NativeStringDecoder.decodeString(byteArrayOf(89, 24, 58, 72, -35, 120, 56, -60, 10, 127, 14, 101, 63, 106, 35, -50, 1, 101, 18, 90), 18), TextHelper.newBuilderWith(eventName).append(NativeStringDecoder.decodeString(byteArrayOf(-121, 94, 117, 51, 78, 31, 35, 93, 59), 7)).append(map).toString())
        EventHub.instance.trackEvent(eventName, category, action, map)
    }

    companion object{
        @JvmField
        val TAG =  NativeStringDecoder.decodeString(byteArrayOf(87, 96, 28, 51, 90, 21, 91, 111, 93, -22, -70, -23, 115, -1, 4, 118, -116, -74, 112, -120, 38, -78, -50, 93, 40, -84, 61, -23, 59, -66, -72, -2, -71), 25)
    }

}
