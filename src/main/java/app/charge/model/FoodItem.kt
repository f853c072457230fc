/*
 * Room entity for table tab_food: a food's type, name, kcal, carbohydrate, protein and fat values
 * and a remark, all read-only.
 */
package app.charge.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Column names match those of tab_eat in EatRecord; an itemId of 0 lets Room generate the key on
 * insert.
 */
@Entity(tableName = "tab_food")
data class FoodItem(
    @JvmField @PrimaryKey(autoGenerate = true) val itemId: Long = 0,
    @JvmField @ColumnInfo(name = "foodType") val foodType: String = "",
    @JvmField @ColumnInfo(name = "foodName") val foodName: String = "",
    @JvmField @ColumnInfo(name = "kcal") val kcal: Float = 0f,
    @JvmField @ColumnInfo(name = "carbohydrate") val carbohydrate: Float = 0f,
    @JvmField @ColumnInfo(name = "protein") val protein: Float = 0f,
    @JvmField @ColumnInfo(name = "fat") val fat: Float = 0f,
    @JvmField @ColumnInfo(name = "remark") val remark: String = ""
) : java.io.Serializable
