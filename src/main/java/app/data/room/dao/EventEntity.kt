/*
 * Defines the Room events table, one row per event with name, type, level, user id, props text,
 * flags, a static_p_id value and timestamps.
 */
package app.data.room.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Indexes on created_at and flags speed up queries that filter or order by those columns.
 */
@Entity(
    tableName = "events",
    indices = [
        Index(value = ["created_at"]),
        Index(value = ["flags"])
    ]
)
class EventEntity {
    /**
     * Room assigns the id on insert when the entity's id is 0.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long = 0

    @ColumnInfo(name = "ev_name")
    var evName: String = ""

    @ColumnInfo(name = "ev_type")
    var evType: String = ""

    @ColumnInfo(name = "ev_lv")
    var evLv: String = ""

    @ColumnInfo(name = "user_id")
    var userId: Int = 0

    @ColumnInfo(name = "props")
    var props: String = ""

    @ColumnInfo(name = "flags")
    var flags: Int = 0

    @ColumnInfo(name = "static_p_id")
    var staticPropId: Int = 0

    @ColumnInfo(name = "created_at_utc", defaultValue = "0")
    var createdAtUtc: Long = 0

    @ColumnInfo(name = "created_at", defaultValue = "0")
    var createdAt: Long = 0

    @ColumnInfo(name = "updated_at", defaultValue = "0")
    var updatedAt: Long = 0
}
