package app.cache.model

/** The kind of feature page a charge page entry opens. */
enum class CacheItemType {
    STANDARD,
    TIP,
    CARD,
    CHARGING
}
