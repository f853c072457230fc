package ad.space.config

import com.google.gson.annotations.SerializedName as oO00oOo0

/**
 * 平台凭证模型
 */
data class PlatformCredentials(
    @oO00oOo0("platform_name")
    val platformName: String,
    @oO00oOo0("appid")
    val appId: String,
    @oO00oOo0("ak")
    val ak: String
)
