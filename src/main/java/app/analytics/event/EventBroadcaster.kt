/*
 * Forwards one event to each callback registered on the session manager, passing only the pair's
 * first string and the unchanged payload.
 */
package app.analytics.event

import app.net.model.SessionManager

class EventBroadcaster {
    fun dispatch(entry: Pair<String, String>, payload: Map<String, Any?>) {
        SessionManager.instance.let { sessionManager ->
            for (listener in sessionManager.callbacks) {
                listener.publish(entry.first, payload)
            }
        }
    }
}
