package app.charge.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tab_eat")
data class EatRecord(
    @PrimaryKey(autoGenerate = true) val recordId: Long = 0,
    @ColumnInfo(name = "foodType") var foodType: String = "",
    @ColumnInfo(name = "foodName") var foodName: String = "",
    @ColumnInfo(name = "kcal") var kcal: Float = 0f,
    @ColumnInfo(name = "carbohydrate") var carbohydrate: Float = 0f,
    @ColumnInfo(name = "protein") var protein: Float = 0f,
    @ColumnInfo(name = "fat") var fat: Float = 0f,
    @ColumnInfo(name = "remark") var remark: String = "",
    @ColumnInfo(name = "totalKcal") var totalKcal: Double = 0.0,
    @ColumnInfo(name = "date") var date: Long = 0,
    @ColumnInfo(name = "eatType") var eatType: Int = 0
)
