/*
 * Keeps a mutable record of one ad space and the ad bound to it. Space fields are filled directly
 * by update, or from an AdSpaceInfo by bindInfo, which also keeps that info as payload. Item
 * fields are filled by bindItem or updateItem. Both update and bindInfo recompute adKey from the
 * ad type through BidTypeHelper.passThrough. copy gives a separate record that still shares the
 * payload object.
 */
package ad.space.model

class AdSpaceDetail {
    /**
     * 关联的数据，绑定广告位信息时为对应的AdSpaceInfo
     */
    var payload: Any? = null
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

    //由广告类型得出的广告位标识
    var adKey: String = ""
    //广告所属模块
    var moduleName: String = ""
    var requestId: String = ""
    var itemKind: String = ""
    var itemId: String = ""
    var itemKey: String = ""

    /**
     * 更新广告位信息
     */
    fun update(spaceId: String, spaceName: String, adType: String, moduleName: String) {
        this.spaceId = spaceId
        this.spaceName = spaceName
        this.adType = adType
        // adKey is derived here so that it matches the new type; assigning adType by hand would
        // leave adKey unchanged.
        this.adKey = BidTypeHelper.passThrough(adType)
        this.moduleName = moduleName
    }

    /**
     * 绑定具体广告
     */
    fun bindItem(item: AdRequest?) {
        // The kind is cleared because bindItem sets only the id and key; updateItem is the method
        // that sets a kind.
        this.itemKind = ""
        // If the item or its groupId is null, toString on the null result gives the text "null",
        // not an empty string.
        this.itemId = item?.groupId.toString()
        this.itemKey = BidTypeHelper.nonEmptyOr(item?.adType)
    }

    /**
     * 设置具体广告的类别和id
     */
    fun updateItem(kind: String, id: String) {
        this.itemKind = kind
        this.itemId = id
    }

    /**
     * 由广告位信息AdSpaceInfo更新，并保存其引用
     */
    fun bindInfo(info: AdSpaceInfo) {
        this.payload = info
        this.spaceId = info.spaceId
        this.spaceName = info.spaceName
        this.adType = info.adType
        // Unlike update, bindInfo also takes requestId from the info.
        this.requestId = info.requestId
        this.adKey = BidTypeHelper.passThrough(info.adType)
        this.moduleName = info.moduleName
    }

    //复制一份广告位信息，payload为同一引用
    fun copy(): AdSpaceDetail {
        val copy = AdSpaceDetail()
        copy.payload = payload
        copy.spaceId = spaceId
        copy.spaceName = spaceName
        copy.adType = adType
        copy.adKey = adKey
        copy.moduleName = moduleName
        copy.requestId = requestId
        copy.itemKind = itemKind
        copy.itemId = itemId
        copy.itemKey = itemKey
        return copy
    }

    companion object {
        fun noOpA() {}

        fun noOpB() {}

        fun noOpC() {}

        fun noOpD() {}

        fun noOpE() {}

        fun noOpF() {}

        fun noOpG() {}

        fun noOpH() {}

        fun noOpI() {}

        fun noOpJ() {}
    }
}
