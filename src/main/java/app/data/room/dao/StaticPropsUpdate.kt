/*
 * Holds a partial update for a row, copying props from a StaticProps and stamping updated_at with
 * the current time.
 */
package app.data.room.dao

import androidx.room.ColumnInfo

class StaticPropsUpdate(val rowId: Int) {

    @ColumnInfo(name = "props")
    var props: String = ""

    @ColumnInfo(name = "updated_at")
    var updatedAt: Long = 0

    fun updateFrom(entity: StaticProps) {
        props = entity.props
        updatedAt = System.currentTimeMillis()
    }
}
