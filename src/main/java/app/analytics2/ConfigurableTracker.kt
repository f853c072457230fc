/*
 * Marks events whose type is rejected by the configured log filter as failed and logs an error for
 * them. Every other event is reported as successful and gets no further processing.
 */
package app.analytics2

import app.config.session.Tracker
import app.log.facade.LogConfig
import app.log.format.JsonLogger
import app.log.format.error
import app.text.builder.TextHelper
import app.util.crypto.decodeText

class ConfigurableTracker:Tracker {

    override fun trackEvent(eventType: String, tag: String, category: String, params: Map<String, Any>): Tracker.TrackResult {
        val filter = LogConfig.get().getFilter()
        // A null filter means nothing is filtered. The tag, category and params arguments are
        // never read.
        if (filter != null && filter.shouldFilter(eventType)) {
            JsonLogger.error(decodeText(byteArrayOf(87, 56, 2, 93, 79, 4, 62, 82, 21), 140), TextHelper.appendAndReturn(byteArrayOf(66, 57, 123, 47, 14, 62, 54, 93), 41, TextHelper.newBuilderWith(eventType)))
            return Tracker.TrackResult.FAILURE
        }

        return Tracker.TrackResult.SUCCESS
    }

}
