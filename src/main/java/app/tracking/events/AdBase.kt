package app.tracking.events

/** The event tracker service [EventTracker] hands its events to (looked up in the router table). */
interface AdBase {
    fun dispatch(eventCode: String, mode: Int, data: Map<String, Any>)
}
