/*
 * Room entity for table tab_eat: one eaten food's nutrient values stored as columns, plus
 * totalKcal, a date and an eatType.
 */
package app.charge.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With autoGenerate, a recordId of 0 counts as unset, so Room assigns a new key on insert; mutable
 * fields allow in-place edits.
 */
@Entity(tableName = "tab_eat")
data class EatRecord(
    @JvmField @PrimaryKey(autoGenerate = true) val recordId: Long = 0,
    @JvmField @ColumnInfo(name = "foodType") var foodType: String = "",
    @JvmField @ColumnInfo(name = "foodName") var foodName: String = "",
    @JvmField @ColumnInfo(name = "kcal") var kcal: Float = 0f,
    @JvmField @ColumnInfo(name = "carbohydrate") var carbohydrate: Float = 0f,
    @JvmField @ColumnInfo(name = "protein") var protein: Float = 0f,
    @JvmField @ColumnInfo(name = "fat") var fat: Float = 0f,
    @JvmField @ColumnInfo(name = "remark") var remark: String = "",
    @JvmField @ColumnInfo(name = "totalKcal") var totalKcal: Double = 0.0,
    @JvmField @ColumnInfo(name = "date") var date: Long = 0,
    @JvmField @ColumnInfo(name = "eatType") var eatType: Int = 0
) : java.io.Serializable
