/*
 * Room entity for the adpre table. Each row is one ad record holding its creation time, an event
 * name, two ad-type strings, a space id, an aid and an ecpm value.
 */
package app.cache.migration

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The composite index starts with created_at, so it serves time-range lookups first and then
 * narrows by ecpm, adt and space_id.
 */
@Entity(
    tableName = "adpre",
    indices = [
        Index(value = ["created_at", "ecpm", "adt", "space_id"])
    ]
)
class AdPre {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long = 0

    @ColumnInfo(defaultValue = "0", name = "created_at")
    var createdAt: Long = 0

    @ColumnInfo(name = "ev_name")
    var evName: String = ""

    @ColumnInfo(name = "adt")
    var adt: String = ""

    @ColumnInfo(name = "adt_raw")
    var adtRaw: String = ""

    @ColumnInfo(name = "space_id")
    var spaceId: String = ""

    @ColumnInfo(name = "aid")
    var aid: String = ""

    @ColumnInfo(name = "ecpm")
    var ecpm: Int = 0
}
