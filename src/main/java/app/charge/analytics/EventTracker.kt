package app.charge.analytics

import analytics.events.AnalyticsEvents

// The clean page's events, sent as the other step screens send theirs: a page's start with its key and title,
// a result with its amount, a click by its name.
object EventTracker {

    fun trackPage(source: String, title: String) = AnalyticsEvents.sendEventPair02(source, title)

    fun trackResult(event: String, amount: String) = AnalyticsEvents.sendEventPair05(event, amount)

    fun trackEvent(event: String) = AnalyticsEvents.sendEventValue03(event)
}
