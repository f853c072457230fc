/*
 * Maps the ad config's JSON root via Gson: platform credentials, ad space requests and an optional
 * ext key.
 */
package ad.space.config

import com.google.gson.annotations.SerializedName as oO00oOo0

/**
 * 广告配置根模型
 */
class AdConfig {

    @oO00oOo0("ext")
    var extension: SpaceRequestKey? = null
        /**
         * Only this class can assign it; Gson fills it by reflection.
         */
        private set

    @oO00oOo0("platforms")
    val platforms: List<PlatformCredentials> = emptyList()

    @oO00oOo0("spaces")
    val spaces: List<SpaceRequest> = emptyList()

    // 不参与序列化的标签
    @Transient
    var label: String = ""
}
