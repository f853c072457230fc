/*
 * One cell record as Gson reads it; toCellSpec copies its code, operator and value, and cellInfo
 * supplies the rest.
 */
package app.cell.model

import com.google.gson.annotations.SerializedName

class CellRecord {
    @SerializedName("cell_value") var cellValue: Int = 0
    @SerializedName("cell_code") var cellCode: String = ""
    @SerializedName("cell_name") var cellName: String = ""
    @SerializedName("operator") var operator: String = ""
    @SerializedName("cell_info") var cellInfo: CellInfo? = null
}
