/*
 * Implements EventTracker with no state of its own. Events go to the EventDispatcher singleton,
 * error reports go to an info or warn log depending on their code, and status is a snapshot read
 * from the SessionManager config.
 */
package app.init3

import app.config.session.EventDispatcher as AnalyticsFacade
import app.log.format.PrefixedLogTree
import app.activity.tracker.SessionManager
import app.stats.payload.ReportPayload
import app.stats.tracker.EventTracker
import com.x.q.ksPA

class StatsReporter : EventTracker {
    override fun track(eventName: String, eventParams: Map<String, String>?) {
        // A null params map is sent as an empty map, so the dispatcher never receives null.
        AnalyticsFacade.instance.track(eventName, eventParams ?: emptyMap())
    }

    override fun reportError(code: Int, entry: String, message: String) {
        // Code 0 is logged as info under one prefix, and any other code, negatives included, is
        // logged as warn under another.
        if (code == 0) {
            PrefixedLogTree.getInstance().createMessage(ksPA.ooOoOooo(byteArrayOf(), 100)).info(entry, message)
        } else {
            PrefixedLogTree.getInstance().createMessage(ksPA.ooOoOooo(byteArrayOf(), 188)).warn(entry, message)
        }
    }

    override fun getStatus(): ReportPayload {
        // Each flag is read separately from the current config, so the four values are taken one
        // after another rather than as one atomic snapshot.
        return ReportPayload(
            SessionManager.getInstance().getConfig().isReady(),
            SessionManager.getInstance().getConfig().isPersonalized(),
            SessionManager.getInstance().getConfig().getLoadingState(),
            SessionManager.getInstance().getConfig().getReadyState()
        )
    }
}
