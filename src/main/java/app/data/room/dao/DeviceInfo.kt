/*
 * Carries device identity and IP location columns for one row, keyed by rowId; its column names
 * match StaticProps so Room can map the same query columns onto it.
 */
package app.data.room.dao

import androidx.room.ColumnInfo

class DeviceInfo(val rowId: Int) {
    @ColumnInfo(name = "updated_at")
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

    /**
     * Copies all fields but attrId from staticProps; updatedAt gets the current time, not
     * staticProps.updatedAt.
     */
    fun updateFrom(staticProps: StaticProps) {
        installId = staticProps.installId
        oaid = staticProps.oaid
        gaid = staticProps.gaid
        ip = staticProps.ip
        ipCountry = staticProps.ipCountry
        ipRegion = staticProps.ipRegion
        ipCity = staticProps.ipCity
        updatedAt = System.currentTimeMillis()
    }
}
