package ad.space.config

import com.google.gson.annotations.SerializedName as oO00oOo0

/**
 * 广告位配置模型
 */
data class SpaceRequest(
    @oO00oOo0("space_id")
    val spaceId: String,
    @oO00oOo0("ad_type")
    val adType: String,
    @oO00oOo0("rid")
    val rids: List<RidInfo>,
    @oO00oOo0("ad_request_setting")
    val requestSetting: TimeoutConfig
)
