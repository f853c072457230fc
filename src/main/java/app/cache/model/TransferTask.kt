/*
 * Holds one cached transfer's identity, display texts, status and timing fields, with checks that
 * read its state.
 */
package app.cache.model

/**
 * As a data class, equals, hashCode and copy cover every constructor field, including the callback
 * lambda.
 */
data class TransferTask(
    val id: Int,
    val url: String,
    val name: String,
    var path: String,
    var title: String,
    var summary: CharSequence,
    var statusText: CharSequence,
    var detailText: CharSequence,
    var category: String = "",
    var callback: (() -> Unit)? = null,
    var timestamp: Long = 0,
    var state: AdStatusHelper? = AdStatusHelper.MaterialTypeMap,
    var note: CharSequence? = null,
    var paused: Boolean = false,
    var retryAt: Long? = 0,
    var extraInfo: String? = "",
    val visible: Boolean = true,
    var mimeType: String = "",
    var label: String = "",
    var cacheType: CacheItemType = CacheItemType.STANDARD
) {

    /**
     * State defaults to MaterialTypeMap, so this and isPending both return false until state is
     * set; null also gives false.
     */
    fun isCompleted(): Boolean = state == AdStatusHelper.COMPLETED

    fun isPending(): Boolean = state == AdStatusHelper.PENDING

    // True while the timestamp is less than five minutes old.
    fun isExpired(): Boolean = System.currentTimeMillis() - timestamp < 5 * 60 * 1000

}
