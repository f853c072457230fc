/*
 * Room entity for a recycled file's database row, which can also be passed through a Parcel;
 * equality and hashing rest only on recordId. The Parcel constructor must read fields in the same
 * order and with the same calls that writeToParcel uses to write them.
 */
package app.recyclebin.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.util.crypto.TextDecoder
import com.x.q.NativeStringDecoder

@Entity(tableName = "recycled_table")
data class RecycledItem(
    @PrimaryKey @ColumnInfo(name = "_id") val recordId: Long,
    @ColumnInfo(name = "originalPath") val originalPath: String?,
    @ColumnInfo(name = "size") val size: Long?,
    @ColumnInfo(name = "mimeType") val mimeType: String?,
    @ColumnInfo(name = "recycledTime") val recycledTime: Long?
) : Parcelable {

    /**
     * This is true only when mimeType is non-null and starts with the decoded prefix; a null
     * mimeType yields null, and comparing that with true gives false.
     */
    val hasPrimaryMimePrefix: Boolean
        get() = mimeType?.startsWith(TextDecoder.decodeText(byteArrayOf(), 226)) == true

    val hasSecondaryMimePrefix: Boolean
        get() = mimeType?.startsWith(TextDecoder.decodeText(byteArrayOf(), 31)) == true

    /**
     * size and recycledTime go through readValue rather than readLong, so a null that was written
     * comes back as null instead of 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long
    )

    /**
     * Any change to field order or write calls here must be mirrored in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(recordId)
        parcel.writeString(originalPath)
        parcel.writeValue(size)
        parcel.writeString(mimeType)
        parcel.writeValue(recycledTime)
    }

    override fun describeContents(): Int = 0

    // Items are identified by their record id alone.
    override fun equals(other: Any?): Boolean =
        other is RecycledItem && other.recordId == recordId

    /**
     * This matches equals, so two items with recordId 5 but different paths count as one entry in
     * a HashSet.
     */
    override fun hashCode(): Int = recordId.hashCode()

    override fun toString(): String =
        NativeStringDecoder.decode(byteArrayOf(), 116) + recordId +
            NativeStringDecoder.decode(byteArrayOf(), 89) + originalPath +
            TextDecoder.decodeText(byteArrayOf(), 3) + size +
            NativeStringDecoder.decode(byteArrayOf(), 1) + mimeType +
            TextDecoder.decodeText(byteArrayOf(), 96) + recycledTime + ")"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecycledItem> =
            object : Parcelable.Creator<RecycledItem> {
                override fun createFromParcel(parcel: Parcel): RecycledItem {
                    return RecycledItem(parcel)
                }

                override fun newArray(size: Int): Array<RecycledItem?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
