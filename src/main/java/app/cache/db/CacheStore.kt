package app.cache.db

/** The global key-value cache ([AdViewModel]) under the name its callers use. */
typealias CacheStore = AdViewModel
