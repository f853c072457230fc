/*
 * Groups a space's own fields with the specific ad request and the space detail it belongs to; all
 * of these are null or empty until set.
 */
package ad.space.model

/**
 * 广告基本数据结构
 * 描述: 包括广告位信息、对应的具体广告信息以及广告所属模块
 */
class BaseNativeAd {
    /**
     * 具体广告位对应的广告信息
     */
    var item: AdRequest? = null
    /**
     * 广告位信息
     */
    var detail: AdSpaceDetail? = null
    /**
     * 广告位id
     */
    var spaceId: String = ""
    /**
     * 广告位名
     */
    var spaceName: String = ""
    /**
     * 广告类型
     */
    var adType: String = ""
    /**
     * 广告所属模块
     */
    var moduleName: String = ""

    companion object {
        fun reset() {
        }
    }
}
