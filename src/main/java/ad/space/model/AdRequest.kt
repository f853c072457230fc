/*
 * Gson-mapped ad request whose ads come from the price lists stored in requestId.
 */
package ad.space.model

import com.google.gson.annotations.SerializedName

class AdRequest {
    @SerializedName("rid")
    var requestId: AdPriceLists? = null

    @SerializedName("ad_request_setting")
    var requestSetting: AdTimeoutConfig? = null

    @SerializedName("ad_type")
    var adType = ""

    @SerializedName("group_id")
    var groupId = ""

    /**
     * Transient, so Gson neither reads nor writes it.
     */
    @Transient
    var extraInfo = ""

    val ads: List<BidInfo>
        get() = if (requestId == null) emptyList() else requestId!!.all
}
