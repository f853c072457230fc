/*
 * Builds a KvRecord for the URL, stores maxAgeMillis in longValue, stamps createdAt and updatedAt
 * with one clock reading so they match, inserts it and returns it.
 */
package app.storage

class SaveCacheEntry(private val url: String, private val maxAgeMillis: Long) {
    suspend operator fun invoke(): KvRecord {
        val record = KvRecord(url)
        val currentTimeMillis = System.currentTimeMillis()
        record.longValue = maxAgeMillis
        record.createdAt = currentTimeMillis
        record.updatedAt = currentTimeMillis
        KvStore.getDao().insert(record)
        return record
    }
}
