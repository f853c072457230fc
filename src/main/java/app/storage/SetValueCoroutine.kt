/*
 * Stores any value as text under a key, keeping strings as they are and turning other values into
 * JSON with Gson, then upserts the record.
 */
package app.storage

suspend fun setValueCoroutine(key: String, value: Any): KvRecord {
    val t = if (value is CharSequence) value.toString() else GsonHolder.gson.toJson(value)
    val e = KvRecord(key)
    val now = System.currentTimeMillis()
    e.text = t
    e.createdAt = now
    e.updatedAt = now
    // The whole row is replaced, so any int or long stored under the key resets to 0.
    KvStore.getDao().upsert(e)
    return e
}
