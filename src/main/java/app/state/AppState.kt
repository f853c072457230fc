/*
 * Keeps process-wide startup state, with atomic flags making init and startWith each take effect
 * at most once.
 */
package app.state

import android.app.Application
import analytics.session.SessionManager as AppContextHolder
import app.state.callback.StartupCallback
import java.util.concurrent.atomic.AtomicBoolean
import OaidHelper.AdBase
import app.state.session.SessionManager

object AppState {
    private val initialized = AtomicBoolean(false)
    val started = AtomicBoolean(false)
    lateinit var application: Application
    lateinit var config: StartupCallback

    fun init(application: Application) {
        // Only the first call stores the application; later calls, even with another Application,
        // change nothing.
        if (initialized.compareAndSet(false, true)) {
            this.application = application
            AppContextHolder.getInstance().flush()
        }
    }

    fun startWith(callback: StartupCallback) {
        if (started.compareAndSet(false, true)) {
            this.config = callback
            // Reads the lateinit application, so calling startWith before init throws.
            AdBase.attach(application)
            SessionManager.apply {
                clearSession()
                init()
            }
        }
    }
}
