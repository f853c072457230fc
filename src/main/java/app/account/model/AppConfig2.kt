/*
 * Holds the general app settings that Gson fills from JSON by the serialized keys, with field
 * initializers as defaults for absent keys. The news settings stay strings as received and are
 * parsed to numbers or a flag by the helper methods on each call, with a fixed fallback on bad
 * input. The sdkType helpers classify the config by exact string equality against decoded values.
 */
package app.account.model

import app.reader.chapter.model.SessionConfig
import app.util.crypto.decodeText
import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.SerializedName as ConfigKey
import com.x.q.NativeStringDecoder

/**
 * General app config
 * */
class AppConfig2 {

    /**
     * Private setters mean only this class, or Gson's reflection that writes fields directly, can
     * assign these two; other code only reads them.
     */
    @SerializedName("tt")
    var toutiao: SessionConfig.Account2? = null
        private set

    @SerializedName("baidu")
    var baidu: SessionConfig.Credentials? = null
        private set

    /**
     * Compared case-sensitively and in full by isThirdSdk, isSecondarySdk and isPrimarySdk; no
     * trimming is done.
     */
    @SerializedName("sdkType")
    var sdkType = ""

    /**
     * Kept as a raw string; isNewsAdEnabled parses it each time it is called, so a later
     * assignment takes effect at once.
     */
    @SerializedName("useNewsAd")
    var useNewsAd: String = decodeText(byteArrayOf(), 242)

    @SerializedName("newsFirstAd")
    var newsFirstAd: String = decodeText(byteArrayOf(), 50)

    @SerializedName("newsAdInterval")
    var newsAdInterval: String = NativeStringDecoder.decode(byteArrayOf(), 215)

    @SerializedName("newsFont")
    var newsFont: String = NativeStringDecoder.decode(byteArrayOf(), 145)

    @Deprecated("no use")
    @SerializedName("appid")
    var appId: String = ""

    @Deprecated("no use")
    @SerializedName("code")
    var code: String = ""

    @Deprecated("no use")
    @SerializedName("appkey")
    var appKey: String = ""

    @Deprecated("no use")
    @SerializedName("list_msg")
    var listMsg: String = ""

    /**
     * ConfigKey is an import alias of Gson's SerializedName; the field target puts it on the
     * backing field, where Gson looks for it.
     */
    @Deprecated("no use")
    @field:ConfigKey("s1")
    var slot1: String = ""

    @Deprecated("no use")
    @field:ConfigKey("t1")
    var slot2: String = ""

    @Deprecated("no use")
    @SerializedName("video_back")
    var videoBack: String = ""

    @Deprecated("no use")
    @SerializedName("video_base")
    var videoBase: String = ""

    @Deprecated("no use")
    @SerializedName("related_msg")
    var relatedMsg: String = ""

    constructor()

    /**
     * A value such as "5" gives 5, while "3s", "" or " 5" throw NumberFormatException and fall
     * back to 3.
     */
    fun getNewsAdIntervalValue(): Int {
        return try {
            newsAdInterval.toInt()
        } catch (ex: NumberFormatException) {
            3
        }
    }

    /**
     * Any value toInt cannot parse falls back to 1.
     */
    fun getNewsFontValue(): Int {
        return try {
            newsFont.toInt()
        } catch (ex: NumberFormatException) {
            1
        }
    }

    /**
     * Parse failures, including values outside the Int range, return 1.
     */
    fun getNewsFirstAdValue(): Int {
        return try {
            newsFirstAd.toInt()
        } catch (ex: NumberFormatException) {
            1
        }
    }

    /**
     * Only a value that parses to exactly 1 turns ads on: "01" gives true, while "2" or "yes" give
     * false without throwing.
     */
    fun isNewsAdEnabled(): Boolean {
        return try {
            useNewsAd.toInt() == 1
        } catch (ex: NumberFormatException) {
            false
        }
    }

    fun isThirdSdk(): Boolean = sdkType == NativeStringDecoder.decode(byteArrayOf(), 105)

    fun isSecondarySdk(): Boolean = sdkType == decodeText(byteArrayOf(), 141)

    fun isPrimarySdk(): Boolean = sdkType == decodeText(byteArrayOf(), 23)

    /**
     * Labels are decoded on every call and field values are appended unformatted, ending with a
     * closing bracket.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        return sb.append(decodeText(byteArrayOf(), 106)).append(sdkType)
            .append(decodeText(byteArrayOf(), 152)).append(appId)
            .append(NativeStringDecoder.decode(byteArrayOf(), 124)).append(useNewsAd)
            .append(decodeText(byteArrayOf(), 55)).append(newsFirstAd)
            .append(NativeStringDecoder.decode(byteArrayOf(), 48)).append(newsAdInterval)
            .append(decodeText(byteArrayOf(), 205)).append(newsFont).append(']')
            .toString()
    }

    companion object {
        @JvmField
        val KEY_CONFIG_SDK_ONEID: String = NativeStringDecoder.decode(byteArrayOf(), 23)

        @JvmField
        val KEY_CONFIG_SDK_TWOID: String = decodeText(byteArrayOf(), 228)

        @JvmField
        val KEY_CONFIG_SDK_THREEID: String = decodeText(byteArrayOf(), 197)
    }

}
