package app.events

import android.os.SystemClock
import app.core.net.api.AnalyticsReporter

/** The SDK's start events: how long init took, the daily first launch, services started. */
object EventReporter {

    private var initStartedAt = 0L

    @JvmStatic
    fun beginInit() {
        initStartedAt = SystemClock.elapsedRealtime()
    }

    @JvmStatic
    fun endInit() {
        AnalyticsReporter.reportEvent(
            "sdk_init",
            mapOf("duration" to (SystemClock.elapsedRealtime() - initStartedAt).toString())
        )
    }

    @JvmStatic
    fun reportDailyActive() {
        AnalyticsReporter.sendMessage("daily_active")
    }

    @JvmStatic
    fun reportServicesStarted() {
        AnalyticsReporter.sendMessage("services_started")
    }
}
