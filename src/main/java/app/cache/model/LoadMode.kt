package app.cache.model

/** How the animation page is loading its resources: not yet, replacing them, listing them, or done. */
enum class LoadMode {
    DEFAULT,
    REPLACE,
    LISTING,
    ACTIVE
}
