/*
 * Receives configuration callbacks and writes each one as an info log line made of the event name,
 * the string from ksPA.ooOoOooo and the map. init does nothing but call
 * StartupInitializer.registerHandlers.
 */
package app.init3

import android.app.Application
import app.listener.ConfigListener
import app.log.format.JsonLogger as AnalyticsLogger
import app.text.builder.TextHelper
import com.x.q.ksPA
import java.util.HashMap

class EventLogger : ConfigListener {
    companion object {
        @JvmField
        val TAG = ksPA.ooOoOooo(byteArrayOf(), 12)
    }

    override fun init(application: Application) {
        StartupInitializer.registerHandlers()
    }

    /**
     * The entry string passed to AnalyticsLogger is fetched on every call, and TAG is not used.
     */
    override fun onConfigReceived(eventName: String, account: HashMap<String, String>) {
        val entry = ksPA.ooOoOooo(byteArrayOf(), 201)
        val msg = TextHelper.newBuilderWith(eventName).append(ksPA.ooOoOooo(byteArrayOf(), 92)).append(account).toString()
        AnalyticsLogger.info(entry, msg)
    }
}
