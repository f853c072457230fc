package app.log.facade

import android.app.Application

/** The app's log service: events, messages and counters, sent on a channel. */
interface LogService {
    fun send(channel: String)

    fun logEvent(eventType: String, eventId: String, eventGroup: String, params: MutableMap<String, out Any>)

    fun logMessage(message: String, params: MutableMap<String, String>)

    fun initialize(app: Application)

    fun onEventCode(code: Int)

    fun onEventStatus(status: Int)

    fun onEventSize(size: Int)
}
