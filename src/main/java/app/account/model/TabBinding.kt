/*
 * Holds account and tab settings read from JSON, with each property bound to a short JSON key
 * through Gson's SerializedName annotation, imported a second time under the alias FieldName.
 * Every field is a String, and each Boolean getter turns one field into a flag by comparing it
 * with a string decoded on every call. The decoding goes through StringCipher or
 * NativeStringDecoder, and no result is cached.
 */
package app.account.model

import app.util.crypto.StringCipher
import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.SerializedName as FieldName
import com.x.q.NativeStringDecoder

/**
 * Parameters without a default (tool, name1, option1) must be given when the constructor is called
 * directly; the flag fields start from decoded strings rather than empty ones.
 */
data class TabBinding(
    @SerializedName("tool")
    var tool: String?,
    @FieldName("n1")
    var name1: String?,
    @FieldName("o1")
    var option1: String?,
    @SerializedName("phone")
    var phone: String? = "",
    @SerializedName("ggl")
    var googleId: String? = "",
    @SerializedName("ccy")
    var currency: String? = "",
    @SerializedName("wd")
    var withdraw: String? = "",
    @SerializedName("lottery")
    var lottery: String? = "",
    @SerializedName("yx")
    var channel: String? = "",
    @FieldName("p1")
    var profile1: String? = "",
    @SerializedName("csy")
    var cashSource: String? = "",
    @SerializedName("r_enable")
    var rEnable: String? = NativeStringDecoder.decode(byteArrayOf(), 84),
    @SerializedName("r_enable2")
    var rEnable2: String? = NativeStringDecoder.decode(byteArrayOf(), 84),
    @SerializedName("r_report")
    var rReport: String? = StringCipher.decode(byteArrayOf(), 37),
    @SerializedName("c_enable")
    var cEnable: String? = NativeStringDecoder.decode(byteArrayOf(), 78),
    @SerializedName("z_enable")
    var zEnable: String = NativeStringDecoder.decode(byteArrayOf(), 178),
    @SerializedName("z_actType")
    var zActType: String = StringCipher.decode(byteArrayOf(), 20)) {

    // A missing or empty channel counts as a match
    val hasChannel: Boolean get() = channel.takeIf { !it.isNullOrEmpty() }?.let { it == StringCipher.decode(byteArrayOf(), 244) } ?: true
    /**
     * zEnable is non-nullable, so this is a plain inequality: any value other than the decoded
     * one, including an empty string, reads as enabled.
     */
    val isZEnabled: Boolean get() = zEnable != StringCipher.decode(byteArrayOf(), 67)
    val isProfile1Default: Boolean get() = profile1 == NativeStringDecoder.decode(byteArrayOf(), 176)
    val isWithdrawDefault: Boolean get() = withdraw == NativeStringDecoder.decode(byteArrayOf(), 151)
    val isName1Default: Boolean get() = name1 == StringCipher.decode(byteArrayOf(), 26)
    /**
     * The emptiness check makes a null or empty cEnable give false before the comparison is
     * reached.
     */
    val isCEnableSet: Boolean get() = cEnable.isNullOrEmpty().not() && cEnable == StringCipher.decode(byteArrayOf(), 14)
    /**
     * A null rEnable2 counts as true here, unlike the plain equality getters, where null gives
     * false.
     */
    val isREnable2Default: Boolean get() = rEnable2 == null || rEnable2 == NativeStringDecoder.decode(byteArrayOf(), 31)
    val isRReportSet: Boolean get() = rReport.isNullOrEmpty().not() && rReport == StringCipher.decode(byteArrayOf(), 230)
    val isToolDefault: Boolean get() = tool == NativeStringDecoder.decode(byteArrayOf(), 11)
    val isCurrencyDefault: Boolean get() = currency == NativeStringDecoder.decode(byteArrayOf(), 93)
    val isLotteryDefault: Boolean get() = lottery == StringCipher.decode(byteArrayOf(), 216)
    /**
     * A null rEnable counts as true, matching the null handling of the rEnable2 getter.
     */
    val isREnableDefault: Boolean get() = rEnable == null || rEnable == StringCipher.decode(byteArrayOf(), 170)
    val isGoogleIdDefault: Boolean get() = googleId == StringCipher.decode(byteArrayOf(), 239)
    /**
     * A null or empty cashSource gives false; otherwise the result is plain equality.
     */
    val isCashSourceDefault: Boolean get() = cashSource.isNullOrEmpty().not() && cashSource == NativeStringDecoder.decode(byteArrayOf(), 218)
    val isPhoneDefault: Boolean get() = phone == StringCipher.decode(byteArrayOf(), 132)

    /**
     * Joins decoded labels with ten of the fields; a null field appears as the text "null" in
     * Kotlin concatenation. The withdraw field and the r, c and z fields are left out.
     */
    override fun toString(): String =
        NativeStringDecoder.decode(byteArrayOf(), 117) + tool +
            StringCipher.decode(byteArrayOf(), 62) + name1 +
            StringCipher.decode(byteArrayOf(), 202) + option1 +
            StringCipher.decode(byteArrayOf(), 164) + phone +
            StringCipher.decode(byteArrayOf(), 89) + lottery +
            StringCipher.decode(byteArrayOf(), 189) + googleId +
            NativeStringDecoder.decode(byteArrayOf(), 246) + currency +
            StringCipher.decode(byteArrayOf(), 16) + channel +
            StringCipher.decode(byteArrayOf(), 27) + profile1 +
            NativeStringDecoder.decode(byteArrayOf(), 211) + cashSource
}
