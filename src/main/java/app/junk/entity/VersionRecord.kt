/*
 * Room entity mapping one versionDB row: version code, version name and update text.
 */
package app.junk.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Default rowId of 0 lets Room generate the key on insert.
 */
@Entity(tableName = "versionDB")
data class VersionRecord(@ColumnInfo(name = "_id") @PrimaryKey(autoGenerate = true) val rowId: Long? = 0L, @ColumnInfo(name = "version_code") val versionCode: Int? = 0, @ColumnInfo(name = "version_name") val versionName: String? = "", @ColumnInfo(name = "update") val updateInfo: String? = "")
