package app.ads.model.list

/** One loaded ad, by its placement name. */
data class ListEntry(val name: String)
