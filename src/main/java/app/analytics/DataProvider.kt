package app.analytics

/** Drops what the session keeps of the static properties, so that they are read again after a reset. */
class DataProvider(private val cacheHolder: CacheHolder) {
    fun clear() = cacheHolder.clear()
}
