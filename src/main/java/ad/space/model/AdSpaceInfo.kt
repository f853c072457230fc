/*
 * Models one ad space as read from JSON, using the names given in the annotations, with the
 * space's ads under rid_group.
 */
package ad.space.model

import com.google.gson.annotations.SerializedName as oO00oOo0
import org.json.JSONArray

/**
 * 广告位信息
 * 描述: rid_group为该广告位下的广告数据
 */
class AdSpaceInfo {
    @oO00oOo0("rid_group")
    var ads: List<AdRequest>? = null

    /**
     * 广告位id
     */
    @oO00oOo0("space_id")
    var spaceId: String = ""
    /**
     * 广告位名
     */
    @oO00oOo0("space_name")
    var spaceName: String = ""
    /**
     * 广告类型
     */
    @oO00oOo0("ad_type")
    var adType: String = ""
    /**
     * 广告所在模块
     */
    @oO00oOo0("ad_module_name")
    var moduleName: String = ""

    @oO00oOo0("space_request_id")
    var requestId: String = ""

    /**
     * Marked transient, so Gson with default settings neither reads nor writes ids.
     */
    @Transient
    var ids: List<String> = emptyList()

    /**
     * 将Ids转换为JSONArray形式
     */
    fun idsToJson(): String {
        // Each id becomes one string entry, so an empty list gives "[]".
        val array = JSONArray()
        for (id in ids) {
            array.put(id)
        }
        return array.toString()
    }

    /**
     * 当前始终返回false
     */
    fun isExpired(): Boolean {
        return false
    }

    companion object
}
