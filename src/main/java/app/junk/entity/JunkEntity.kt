/*
 * Maps one row of the CleanDB Room table: a junk location tied to an app package, with its label,
 * type codes, description, paths, strategy and update text. The indices serve lookups by the type
 * pair, by strategy, by package name, by file path alone and by file path with root path. toString
 * renders every field after a decoded label.
 */
package app.junk.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

import com.x.q.NativeStringDecoder

import app.util.crypto.decodeText

@Entity(
    tableName = "CleanDB",
    indices = [
        Index(value = ["junk_type", "file_type"]),
        Index(value = ["strategy"]),
        Index(value = ["file_path"]),
        Index(value = ["file_path", "root_path"]),
        Index(value = ["pkg_name"])
    ]
)
/**
 * filePath and rootPath are var, so they can be reassigned after construction. rowId defaults to
 * 0, which Room's autoGenerate treats as unset and replaces with a new id on insert.
 */
data class JunkEntity(

    @ColumnInfo(name = "_id")
    @PrimaryKey(autoGenerate = true)
    val rowId: Long? = 0,

    @ColumnInfo(name = "pkg_name")
    val pkgName: String?,

    @ColumnInfo(name = "app_name")
    val appName: String?,

    @ColumnInfo(name = "junk_type")
    val junkType: Int?,

    @ColumnInfo(name = "file_type")
    val fileType: Int?,

    @ColumnInfo(name = "desc")
    val desc: String?,

    @ColumnInfo(name = "file_path")
    var filePath: String?,

    @ColumnInfo(name = "root_path")
    var rootPath: String? = decodeText(byteArrayOf(), 147),

    @ColumnInfo(name = "strategy")
    val strategy: Int?,

    @ColumnInfo(name = "update")
    val updateInfo: String? = ""

){

    override fun toString(): String {
        // Null fields appear as the text null here because of string concatenation.
        return NativeStringDecoder.decodeString(byteArrayOf(), 61) + rowId +
                decodeText(byteArrayOf(), 34) + pkgName +
                NativeStringDecoder.decodeString(byteArrayOf(), 152) + appName +
                NativeStringDecoder.decodeString(byteArrayOf(), 138) + junkType +
                NativeStringDecoder.decodeString(byteArrayOf(), 9) + fileType +
                decodeText(byteArrayOf(), 67) + desc +
                decodeText(byteArrayOf(), 159) + filePath +
                NativeStringDecoder.decodeString(byteArrayOf(), 234) + rootPath +
                decodeText(byteArrayOf(), 151) + strategy +
                decodeText(byteArrayOf(), 182) + updateInfo + ")"
    }

}
