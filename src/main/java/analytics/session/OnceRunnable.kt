package analytics.session

import app.router.startup.util.OnceRunnable as OnceAction

/** Run once when the session starts: hands the events held so far on to the session's bus. */
class OnceRunnable : OnceAction() {
    override fun execute() {
        SessionManager.getInstance().flush()
    }
}
