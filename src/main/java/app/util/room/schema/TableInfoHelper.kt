package app.util.room.schema

import androidx.room.util.TableInfo

object TableInfoHelper {

    // Puts a table's last column into its column map and returns a new empty set (the table's foreign keys).
    @JvmStatic
    fun <T> putColumn(map: HashMap<String, TableInfo.Column>, key: String, column: TableInfo.Column, capacity: Int): HashSet<T> {
        map[key] = column
        return HashSet(capacity)
    }
}
