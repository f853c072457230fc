package app.http.range.handler

import app.ads.config.cell.AdSlot2

/** A strategy event to post back, with what its check passed on (the tags in [sink]'s value). */
class BoundQuery(
    val source: AdSlot2,
    val sink: OptionalValue.NamedValue? = null,
)
