/*
 * Wires startup: init registers the event tracker on the event hub and hands the application to
 * AppState, then registerHandlers starts AppState with an InitCallback and subscribes to two
 * session-store flows. Each emitted value is mapped into an attribution object and published on
 * SessionState. init must run first, because startWith reads AppState's lateinit application.
 */
package app.init3

import android.app.Application
import analytics.session.EventTracker
import app.attribution.Attribution as AttributionEvent
import app.attribution.AttributionExtras as ProfileEvent
import app.listener.SessionState
import app.config.session.EventHub
import app.state.flow.publish
import app.state.flow.track
import app.session.SessionStore
import app.state.AppState

object StartupInitializer {

    fun init(app: Application) {
        EventHub.instance.addListener(EventTracker.getInstance())
        AppState.init(app)
    }

    fun registerHandlers() {
        AppState.startWith(InitCallback())

        val sessionStore = SessionStore
        sessionStore.profileFlow.track { tx ->
            tx?.let {
                SessionState.profile.publish(ProfileEvent().apply {
                    trackingType = it.code
                    userId = it.message
                    attributionId = it.detail
                })
                // The track lambda's result is the item's isSuccess; a null item publishes nothing
                // and yields false.
                return@track it.isSuccess
            }
            false
        }
        sessionStore.sessionFlow.track { od ->
            if (od == null || !sessionStore.isSessionComplete()) return@track false
            val ev = AttributionEvent().apply {
                trackingType = od.trackingType
                userId = od.pHead?.userId
                dCode = od.exHead?.dCode
                iCode = od.exHead?.iCode
                attributionId = od.attributionId
            }
            SessionState.session.publish(ev)
            return@track true
        }
    }
}
