/*
 * Gson-mapped credentials for one ad platform, which toCredentials turns into a SpaceKey.
 */
package app.pages.flow

import ad.space.AliasResolver
import ad.space.SpaceKey
import com.google.gson.annotations.SerializedName as oO00oOo0

/**
 * 单个广告平台的 App 配置
 */
class AppConfig {
    @oO00oOo0("appid")
    var appId: String = ""

    /** 访问密钥 */
    @oO00oOo0("ak")
    var accessKey: String = ""

    @oO00oOo0("platform_name")
    var platformName: String = ""

    /** 将平台名解析为 SDK 内部别名并转换为凭证 */
    fun toCredentials(): SpaceKey {
        // The alias returned by AliasResolver, not the raw platformName, goes into SpaceKey, while
        // appId and accessKey pass through unchanged.
        val resolvedName = AliasResolver.instance.resolveAlias(platformName ?: "")
        return SpaceKey(resolvedName, appId, accessKey)
    }
}
