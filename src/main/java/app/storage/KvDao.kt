/*
 * Room access to the kvlite table. upsert looks up the key inside one transaction, then updates
 * the row if it exists or inserts it if not, filling unset timestamps first.
 */
package app.storage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
abstract class KvDao {

    // Keeps the creation time of an existing row when the key is already stored
    @Transaction
    open fun upsert(entity: KvRecord): KvRecord {
        val now = System.currentTimeMillis()
        // A value of 0 means unset, so both stamps take the current time, while a nonzero
        // updatedAt from the caller is kept as given.
        if (entity.createdAt == 0L) entity.createdAt = now
        if (entity.updatedAt == 0L) entity.updatedAt = now
        val existing = findByKey(entity.key)
        if (existing != null) {
            // This replaces the caller's createdAt, even one just stamped above.
            entity.createdAt = existing.createdAt
            update(entity)
        } else {
            insert(entity)
        }
        return entity
    }

    @Query("SELECT * FROM kvlite WHERE keys = :key LIMIT 1")
    abstract fun findByKey(key: String): KvRecord?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(record: KvRecord)

    @Update
    abstract fun update(record: KvRecord)
}
