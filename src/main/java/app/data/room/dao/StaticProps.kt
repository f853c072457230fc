/*
 * Defines the Room static_props table: rows of install, attribution, oaid, gaid and IP location
 * fields plus a props string and timestamps; DeviceInfo.updateFrom copies most of these fields out
 * of it.
 */
package app.data.room.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "static_props")
class StaticProps {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Int = 0

    /**
     * The SQL default of 0 applies to rows inserted without this column.
     */
    @ColumnInfo(defaultValue = "0", name = "created_at")
    var createdAt: Long = 0

    @ColumnInfo(defaultValue = "0", name = "updated_at")
    var updatedAt: Long = 0

    @ColumnInfo(name = "install_id")
    var installId: String = ""

    @ColumnInfo(name = "attr_id")
    var attrId: String = ""

    @ColumnInfo(name = "oaid")
    var oaid: String = ""

    @ColumnInfo(name = "gaid")
    var gaid: String = ""

    @ColumnInfo(name = "ip")
    var ip: String = ""

    @ColumnInfo(name = "ip_country")
    var ipCountry: String = ""

    @ColumnInfo(name = "ip_region")
    var ipRegion: String = ""

    @ColumnInfo(name = "ip_city")
    var ipCity: String = ""
    @ColumnInfo(name = "props")
    var props: String = ""

}
