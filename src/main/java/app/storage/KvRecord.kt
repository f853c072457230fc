/*
 * Room entity for one kvlite row keyed by the keys column, holding optional text, an int and a
 * long, with creation and update times in epoch milliseconds.
 */
package app.storage

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Timestamps of 0 count as unset, and KvDao.upsert replaces them with the current time.
 */
@Entity(tableName = "kvlite")
data class KvRecord(
    @PrimaryKey @ColumnInfo(name = "keys") val key: String,
    @ColumnInfo(name = "text1", defaultValue = "''") var text: String? = null,
    @ColumnInfo(name = "int1", defaultValue = "0") var intValue: Int = 0,
    @ColumnInfo(name = "int2", defaultValue = "0") var longValue: Long = 0L,
    @ColumnInfo(name = "created_at", defaultValue = "0") var createdAt: Long = 0L,
    @ColumnInfo(name = "update_at", defaultValue = "0") var updatedAt: Long = 0L
)
