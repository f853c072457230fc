package app.cache.model

/** Where a charge page's task stands: not yet started (the default), waiting, or done. */
enum class AdStatusHelper {
    MaterialTypeMap,
    PENDING,
    COMPLETED
}
