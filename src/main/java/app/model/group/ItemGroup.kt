/*
 * Pairs a title with the list of eat records grouped under it.
 */
package app.model.group

import app.charge.model.EatRecord

data class ItemGroup(
	val title: String,
	val items: List<EatRecord>
)
