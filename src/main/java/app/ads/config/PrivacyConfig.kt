/*
 * Carries server-side display and audit flags as strings, and each boolean property tests one flag
 * against a value decoded on every read. Two properties bypass the fields and read raw values from
 * SettingsReader.instance on each access. One of them returns the value or a decoded fallback, and
 * the other parses JSON into AppConfig2 through GsonUtils. The options map lives outside the
 * constructor, so toString shows it but equals and hashCode ignore it.
 */
package app.ads.config

import app.account.model.AppConfig2
import app.util.crypto.decodeText
import app.util3.GsonUtils
import com.x.q.NativeStringDecoder
import com.google.gson.annotations.SerializedName

/**
 * 高级配置数据对象
 */
data class PrivacyConfig(

    @SerializedName("showPrivacy")
    var showPrivacy: String? = decodeText(byteArrayOf(), 181),

    @SerializedName("showWallpaper")
    var showWallpaper: String? = decodeText(byteArrayOf(), 219),

    @SerializedName("showPermission")
    var showPermission: String? = NativeStringDecoder.decodeString(byteArrayOf(), 164),

    //是否进行审核
    @SerializedName("audit")
    var audit: String? = decodeText(byteArrayOf(), 166),

    //版本号
    @SerializedName("modify_version")
    var modifyVersion: Int = -1,


    @SerializedName("maxPerSdk")
    var maxPerSdk: Int = 28
) {


    /**
     * Declared in the body, so the generated copy and componentN functions do not carry it.
     */
    var options: Map<String, String>? = null

    /**
     * Returns the options reference itself, or null when it was never assigned.
     */
    fun getValues(): Map<String, String>? = options


    /**
     * 是否展示隐私界面
     */
    val isPrivacyShown: Boolean
        get() = showPrivacy == NativeStringDecoder.decodeString(byteArrayOf(), 254)

    /**
     * 是否展示壁纸
     */
    val isWallpaperShown: Boolean
        get() = showWallpaper == NativeStringDecoder.decodeString(byteArrayOf(), 96)


    /**
     * 读取存储的值，为空时返回默认值
     */
    val storedValueOrDefault: String
        get() {
            // Reads the store on every access and caches nothing. Calling length directly means
            // getRawValue yields a non-null string here.
            val rs = SettingsReader.instance.getRawValue(NativeStringDecoder.decodeString(byteArrayOf(), 75))
            // An empty result (length 0) switches to the decoded fallback, and any other value is
            // returned unchanged.
            return if (rs.length <= 0) decodeText(byteArrayOf(), 63) else rs
        }


    /**
     * 是否展示权限界面
     */
    val isPermissionShown: Boolean
        get() = showPermission == decodeText(byteArrayOf(), 181)

    


    /**
     * @return 是否审核中
     */
    val isAuditEnabled: Boolean
        get() = audit == decodeText(byteArrayOf(), 235)


    /**
     * 从存储的 JSON 解析app配置
     */
    val configProvider: AppConfig2?
        get() {
            // The JSON is fetched and parsed anew on each read, so callers that read it repeatedly
            // pay for parsing every time.
            val configJson = SettingsReader.instance.getRawValue(decodeText(byteArrayOf(), 125))
            return GsonUtils.instance.fromJsonToClass(configJson, AppConfig2::class.java)
        }


    override fun toString(): String {
        // options is appended last, after maxPerSdk, even though equals does not consider it.
        return (decodeText(byteArrayOf(), 238)+ showPrivacy + NativeStringDecoder.decodeString(byteArrayOf(), 249)+ showWallpaper + NativeStringDecoder.decodeString(byteArrayOf(), 243)+ showPermission + decodeText(byteArrayOf(), 14)+ audit + NativeStringDecoder.decodeString(byteArrayOf(), 155)+ modifyVersion + NativeStringDecoder.decodeString(byteArrayOf(), 235)+ maxPerSdk.toString() + NativeStringDecoder.decodeString(byteArrayOf(), 30) + options).toString() + ')'
    }

    /**
     * Only the six constructor properties count, so two configs that differ only in options
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrivacyConfig) return false

        if (showPrivacy != other.showPrivacy) return false
        if (showWallpaper != other.showWallpaper) return false
        if (showPermission != other.showPermission) return false
        if (audit != other.audit) return false

        if (modifyVersion != other.modifyVersion) return false
        return maxPerSdk == other.maxPerSdk
    }

    /**
     * Covers exactly the fields used by equals, which keeps the two consistent when options
     * differ.
     */
    override fun hashCode(): Int {
        var result = showPrivacy?.hashCode() ?: 0
        result = 31 * result + (showWallpaper?.hashCode() ?: 0)
        result = 31 * result + (showPermission?.hashCode() ?: 0)
        result = 31 * result + (audit?.hashCode() ?: 0)
        result = 31 * result + modifyVersion
        result = 31 * result + maxPerSdk
        return result
    }
}
