/*
 * Pairs an ad slot with an optional named payload, defaulting to null.
 */
package app.http.range.handler

import app.ads.config.cell.AdSlot2

class ItemAdapter(
    val slot: AdSlot2,
    val payload: OptionalValue.NamedValue? = null,
)
