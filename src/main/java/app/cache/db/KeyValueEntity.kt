package app.cache.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.text.builder.TextHelper
import com.x.q.NativeStringDecoder
import app.util.crypto.Base64XorKt

@Entity(tableName = "kvlite")
data class KeyValueEntity(
    @PrimaryKey
    @ColumnInfo(name = "keys")
    val key: String,

    @ColumnInfo(name = "text1", defaultValue = "''")
    var value: String? = null,

    // bool
    @ColumnInfo(name = "int1", defaultValue = "0")
    var intValue: Int = 0,

    @ColumnInfo(name = "int2", defaultValue = "0")
    var longValue: Long = 0,

    @ColumnInfo(name = "created_at", defaultValue = "0")
    var createdAt: Long = 0,

    @ColumnInfo(name = "update_at", defaultValue = "0")
    var updatedAt: Long = 0,

    ) {
        var booleanValue: Boolean
                get() = intValue != 0
                set(flag) {
                        intValue = if (flag) 1 else 0
                }

        val count: Int get() = intValue

        val timeMillis: Long get() = updatedAt

        override fun toString(): String {
                return TextHelper.appendWithSuffix(
                        StringBuilder()
                                .append(NativeStringDecoder.decode(byteArrayOf(), 162))
                                .append(key)
                                .append(NativeStringDecoder.decode(byteArrayOf(), 174))
                                .append(value)
                                .append(Base64XorKt.decode(byteArrayOf(), 161))
                                .append(intValue)
                                .append(NativeStringDecoder.decode(byteArrayOf(), 152))
                                .append(longValue)
                                .append(Base64XorKt.decode(byteArrayOf(), 142))
                                .append(createdAt)
                                .append(NativeStringDecoder.decode(byteArrayOf(), 71)),
                        updatedAt,
                        ')'
                )
        }

}
