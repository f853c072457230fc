/*
 * Holds one props string and its update time for a given id.
 */
package app.data.room.dao

import androidx.room.ColumnInfo

class PropsRecord(val id: Int) {
    @ColumnInfo(name = "props")
    var props: String = ""

    @ColumnInfo(name = "updated_at")
    var updatedAt: Long = 0
}
