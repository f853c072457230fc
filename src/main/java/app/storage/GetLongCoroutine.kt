/*
 * Suspending wrapper that reads a stored long by key from KvStore, returning def when no row
 * exists.
 */
package app.storage

suspend fun getLongCoroutine(key: String, def: Long): Long = KvStore.getLong(key, def)
