package app.storage

/** Timestamps and values (text, or objects as JSON) kept in the key-value database. */
object StateStore {
    suspend fun getLong(key: String, def: Long): Long = getLongCoroutine(key, def)

    fun getLongSync(key: String, def: Long): Long = KvStore.getLong(key, def)

    fun getValue(key: String): String? = KvStore.getDao().findByKey(key)?.text

    suspend fun setValue(key: String, value: Any): KvRecord = setValueCoroutine(key, value)

    fun setTimestamp(key: String, time: Long) {
        val record = KvStore.getDao().findByKey(key) ?: KvRecord(key)
        record.longValue = time
        record.updatedAt = System.currentTimeMillis()
        KvStore.getDao().upsert(record)
    }
}
