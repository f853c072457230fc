/*
 * Room data access for the kvlite table, with upsert logic built over the generated queries.
 * upsert fills in missing timestamps and looks the row up by key. It then either updates the row,
 * keeping its stored creation time, or inserts it. upsertAll runs upsert for each item inside one
 * outer transaction, so a failure part way rolls back the whole batch.
 */
package app.cache.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
abstract class KvDao {

    @Transaction
    open fun upsert(bean: KeyValueEntity): KeyValueEntity {
        // A timestamp is treated as unset only when it is 0, so a caller-supplied nonzero
        // updatedAt is kept as given.
        val now = System.currentTimeMillis()
        // Điền timestamp nếu bằng 0
        if (bean.createdAt == 0L) bean.createdAt = now
        if (bean.updatedAt == 0L) bean.updatedAt = now

        // Tìm kiếm bean gốc đã tồn tại chưa
        val existing = findByKey(bean.key)
        if (existing != null) {
            // Giữ thời gian tạo của bản ghi đã có
            bean.createdAt = existing.createdAt
            update(bean)
        } else {
            insert(bean)
        }
        return bean
    }

    @Transaction
    open fun upsertAll(list: List<KeyValueEntity>): List<KeyValueEntity> {
        for (i in list) {
            upsert(i)
        }
        // The same list is returned, with its entities changed in place by upsert.
        return list
    }


    @Query("SELECT * FROM kvlite WHERE keys = :key LIMIT 1")
    abstract fun findByKey(key: String): KeyValueEntity?
    @Insert(onConflict = OnConflictStrategy.REPLACE) abstract fun insert(bean: KeyValueEntity)
    @Insert(onConflict = OnConflictStrategy.REPLACE) abstract fun insertAll(bean: List<KeyValueEntity>)
    @Update abstract fun update(bean: KeyValueEntity)
    @Update abstract fun updateAll(bean: List<KeyValueEntity>) : Int
    @Delete abstract fun delete(bean: KeyValueEntity) : Int

    @Query("SELECT COUNT(*) FROM kvlite")
    abstract  fun count() : Int
}
