package app.charge.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tab_food")
data class FoodItem(
    @PrimaryKey(autoGenerate = true) val itemId: Long = 0,
    @ColumnInfo(name = "foodType") val foodType: String = "",
    @ColumnInfo(name = "foodName") val foodName: String = "",
    @ColumnInfo(name = "kcal") val kcal: Float = 0f,
    @ColumnInfo(name = "carbohydrate") val carbohydrate: Float = 0f,
    @ColumnInfo(name = "protein") val protein: Float = 0f,
    @ColumnInfo(name = "fat") val fat: Float = 0f,
    @ColumnInfo(name = "remark") val remark: String = ""
)
