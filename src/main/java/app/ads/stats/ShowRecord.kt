package app.ads.stats

/** One show of a kind ([type]) started for an ad placement. */
data class ShowRecord(val type: Int, val placementId: String) {
    companion object {
        @JvmStatic
        fun of(type: Int, placementId: String): ShowRecord = ShowRecord(type, placementId)
    }
}
