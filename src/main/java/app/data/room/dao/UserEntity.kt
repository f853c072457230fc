/*
 * Room entity for the users table, keyed by an integer id that is separate from the string
 * user_id.
 */
package app.data.room.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * logout_at is indexed, and it shares a schema default of 0 with the other timestamp columns.
 */
@Entity(
    tableName = "users",
    indices = [Index("logout_at")]
)
class UserEntity  {

    @PrimaryKey
    @ColumnInfo(name = "id")
    var rowId: Int = 0

    @ColumnInfo(name = "user_id")
    var userId: String = ""

    @ColumnInfo(name = "props")
    var props: String = ""

    @ColumnInfo(name = "created_at", defaultValue = "0")
    var createdAt: Long = 0

    @ColumnInfo(name = "updated_at", defaultValue = "0")
    var updatedAt: Long = 0

    @ColumnInfo(name = "logout_at", defaultValue = "0")
    var logoutAt: Long = 0

}
