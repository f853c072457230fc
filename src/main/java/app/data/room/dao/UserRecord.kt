/*
 * Holds a user_id string and its update time for a given id.
 */
package app.data.room.dao

import androidx.room.ColumnInfo

class UserRecord(val id: Int) {
    @ColumnInfo(name = "user_id")
    var userId: String = ""

    @ColumnInfo(name = "updated_at")
    var updatedAt: Long = 0
}
