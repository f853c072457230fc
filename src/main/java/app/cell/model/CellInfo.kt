/*
 * Holds the nested cell_info object of a CellRecord as Gson reads it by serialized name;
 * CellMapper.toCellSpec copies these fields into an AdCell and builds its rule from retentionEvent
 * and windowPeriods.
 */
package app.cell.model

import app.ads.config.cell.AdBase as ProductInfo
import com.google.gson.annotations.SerializedName

class CellInfo {
    @SerializedName("cell_type") var cellType: String = ""
    @SerializedName("cell_behavior_type") var cellBehaviorType: String = ""
    @SerializedName("retention_event") var retentionEvent: String = ""

    /**
     * Besides being copied raw, this text is parsed by toCellSpec as a JSON string list for
     * trackingCodes.
     */
    @SerializedName("ad_type") var adType: String = ""
    @SerializedName("space_id") var spaceId: String = ""
    @SerializedName("is_first_day") var isFirstDay: Boolean = false
    @SerializedName("satisfy") var satisfy: Int = 0
    @SerializedName("time_frame") var timeFrame: Int = 0
    @SerializedName("applied_range") var appliedRange: String = ""
    @SerializedName("window_periods") var windowPeriods: List<String>? = null

    // 以下字段不参与序列化
    @Transient
    var rawPayload: String = ""

    /**
     * Transient, so Gson neither reads nor writes it; toCellSpec builds a separate rule object and
     * does not use this one.
     */
    @Transient var rules: ProductInfo? = null
    @Transient var sourceTag: String = ""
}
