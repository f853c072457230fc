/*
 * Room entity for common_pre, the parent event row holding a timestamp and an event name;
 * EventProp rows point at its id.
 */
package app.cache.migration

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "common_pre",
    indices = [
        Index(value = ["created_at", "ev_name"])
    ]
)
class PreEvent {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long = 0

    /**
     * Because the Kotlin Long is non-null, the column is NOT NULL, and the default of 0 lets SQL
     * inserts that omit created_at still succeed.
     */
    @ColumnInfo(defaultValue = "0", name = "created_at")
    var createdAt: Long = 0

    @ColumnInfo(name = "ev_name")
    var evName: String = ""
}
