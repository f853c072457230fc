package app.action

import app.core.net.api.AnalyticsReporter

/** Reports the guide page's events, each with the source the page was opened from. */
object AppActionHandler {

    private var source = ""

    fun trackSource(source: String) {
        this.source = source
    }

    fun trackEvent(event: String) {
        AnalyticsReporter.reportEvent(event, mapOf("source" to source))
    }
}
