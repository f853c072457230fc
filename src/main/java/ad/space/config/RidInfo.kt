package ad.space.config

import com.google.gson.annotations.SerializedName as oO00oOo0

/**
 * rid 配置模型
 */
data class RidInfo(
    @oO00oOo0("rid_id")
    val ridId: String,
    @oO00oOo0("rid_type")
    val ridType: String,
    @oO00oOo0("cpm")
    val cpm: String,
    @oO00oOo0("render_type")
    val renderType: String,
    @oO00oOo0("platform_name")
    val platformName: String
) {
    // 可变值，不参与 equals/hashCode
    var sortOrder: Int = 0
}
