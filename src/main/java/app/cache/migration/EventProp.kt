/*
 * Room entity for common_eprop, which holds named properties attached to an event row through eid;
 * each property carries one string value and one integer value.
 */
package app.cache.migration

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "common_eprop",
    indices = [
        Index(value = ["eid", "name"])
    ]
)
class EventProp {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long = 0

    /**
     * PreEventDao.insertWithProps fills this with the id of the parent common_pre row, and the
     * DAO's join queries match on it.
     */
    @ColumnInfo(name = "eid")
    var eventId: Long = 0

    @ColumnInfo(name = "type")
    var type: Int = 0

    @ColumnInfo(name = "name")
    var name: String = ""

    @ColumnInfo(name = "v1")
    var value1: String = ""

    @ColumnInfo(name = "v2")
    var value2: Int = 0
}
