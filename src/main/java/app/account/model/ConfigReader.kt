/*
 * Wraps one AppConfig2 and exposes its deprecated string settings through read-only properties.
 * Each getter reads the wrapped object at access time, so later changes to that object show
 * through. toString joins decoded labels with these values and ends with a closing parenthesis.
 */
package app.account.model

import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder

/**
 * Read access to [AppConfig2] that returns empty strings instead of null
 * */
class ConfigReader(
    val config: AppConfig2
) {
    /**
     * The fields are declared non-null, but Gson can still write a JSON null into them by
     * reflection; orEmpty turns that case into an empty string.
     */
    val videoBase: String
        get() = config.videoBase.orEmpty()

    val appId: String
        get() = config.appId.orEmpty()

    val code: String
        get() = config.code.orEmpty()

    val appKey: String
        get() = config.appKey.orEmpty()

    val listMsg: String
        get() = config.listMsg.orEmpty()

    val slot1: String
        get() = config.slot1.orEmpty()

    val slot2: String
        get() = config.slot2.orEmpty()

    val videoBack: String
        get() = config.videoBack.orEmpty()

    val relatedMsg: String
        get() = config.relatedMsg.orEmpty()

    /**
     * Labels are decoded on every call; the values come from the null-safe getters above.
     */
    override fun toString(): String {
        return NativeStringDecoder.decode(byteArrayOf(), 242) +
                appId + decodeText(byteArrayOf(), 228) + code +
                NativeStringDecoder.decode(byteArrayOf(), 167) + appKey +
                decodeText(byteArrayOf(), 190) + listMsg +
                decodeText(byteArrayOf(), 184) + slot1 + NativeStringDecoder.decode(byteArrayOf(), 67) + slot2 +
                NativeStringDecoder.decode(byteArrayOf(), 213) + videoBack +
                decodeText(byteArrayOf(), 216) + videoBase +
                decodeText(byteArrayOf(), 223) + relatedMsg +
                ")"
    }
}
