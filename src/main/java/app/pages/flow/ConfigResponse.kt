/*
 * Gson model of a fetched configuration, holding a modify version, platform credentials as
 * AppConfig entries and the ad space definitions.
 */
package app.pages.flow

import ad.space.model.AdSpaceInfo
import com.google.gson.annotations.SerializedName as oO00oOo0

/**
 * 配置拉取响应
 */
class ConfigResponse {
    /** 配置修改版本号 */
    @oO00oOo0("modify_version")
    var modifyVersion: Int = 0

    @oO00oOo0("platforms")
    var platforms: List<AppConfig> = listOf()

    @oO00oOo0("spaces")
    var spaces: List<AdSpaceInfo> = listOf()
}
