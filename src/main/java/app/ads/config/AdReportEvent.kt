/*
 * Holds one ad event report whose Gson field names come from the SerializedName keys, with several
 * string defaults produced by decodeText or NativeStringDecoder.decodeString. Derived properties
 * parse actType or compare fields against further decoded values, decoding again on every read.
 * equals, hashCode and toString are written out by hand over all eight constructor properties.
 */
package app.ads.config

import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder
import com.google.gson.annotations.SerializedName

/**
 * 广告事件上报对象
 */
data class AdReportEvent(

        //机型，这里服务端是字符串
        @SerializedName("d_model")
        var dModel: String? = null,

        @SerializedName("atCtr")
        var atCounter:String?=null,

        @SerializedName("atTime")
        var atTime:Long=0,

        @SerializedName("reportCtr")
        var reportCounter:String?=NativeStringDecoder.decodeString(byteArrayOf(), 204),

        @SerializedName("actType")
        var actType:String=NativeStringDecoder.decodeString(byteArrayOf(), 206),


        @SerializedName("sfCtr")
        var sfCounter:String?=NativeStringDecoder.decodeString(byteArrayOf(), 109),

        @SerializedName("scit")
        var scitTag:String?= decodeText(byteArrayOf(), 70),

        //版本号
        @SerializedName("modify_version")
        var modifyVersion: Int = -1


) {


    /**
     * 转换真实的事件类型，无法解析时为 0
     */
    val actTypeAsInt: Int
        get() {
            // Any exception from toInt, such as for a non-numeric value like "12a", is swallowed.
            // Control then falls through to the return of 0 below.
            try {
                return actType.toInt()
            } catch (e: Exception) {

            }

            // Reached only when parsing failed, so a stored "0" and an unparsable actType give the
            // same result.
            return 0
        }


    val isAtEvent: Boolean
        get() {

            // True only when both atCounter and dModel equal their decoded reference values. A
            // mismatch in either one gives false.
            if (atCounter == decodeText(byteArrayOf(), 228) && dModel == NativeStringDecoder.decodeString(byteArrayOf(), 253)) {

                return true
            }

            return false
        }


    val isReportCounterMatched: Boolean
        get() {
            // Equality uses Kotlin's null-aware ==, and the reference value is decoded again on
            // each access.
            return reportCounter == NativeStringDecoder.decodeString(byteArrayOf(), 0)
        }

    /**
     * Compares the same eight properties in the same order as hashCode, so equal objects always
     * hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdReportEvent) return false

        if (dModel != other.dModel) return false
        if (atCounter != other.atCounter) return false
        if (atTime != other.atTime) return false
        if (reportCounter != other.reportCounter) return false
        if (actType != other.actType) return false
        if (sfCounter != other.sfCounter) return false
        if (scitTag != other.scitTag) return false
        if (modifyVersion != other.modifyVersion) return false

        return true
    }

    /**
     * Folds each field with multiplier 31, and a null field contributes 0. For example, a state of
     * 5 followed by atTime 7 gives 31*5+7 = 162, because a small non-negative Long hashes to
     * itself.
     */
    override fun hashCode(): Int {
        var result = dModel?.hashCode() ?: 0
        result = 31 * result + (atCounter?.hashCode() ?: 0)
        result = 31 * result + atTime.hashCode()
        result = 31 * result + (reportCounter?.hashCode() ?: 0)
        result = 31 * result + actType.hashCode()
        result = 31 * result + (sfCounter?.hashCode() ?: 0)
        result = 31 * result + (scitTag?.hashCode() ?: 0)
        result = 31 * result + modifyVersion
        return result
    }

    /**
     * Interleaves decoded label pieces with field values in declaration order and closes with ')'.
     * String concatenation renders a null field as "null".
     */
    override fun toString(): String {
        return (decodeText(byteArrayOf(), 99) +dModel + decodeText(byteArrayOf(), 223)+ atCounter + NativeStringDecoder.decodeString(byteArrayOf(), 165) + atTime + NativeStringDecoder.decodeString(byteArrayOf(), 96) +
                reportCounter + NativeStringDecoder.decodeString(byteArrayOf(), 74) + actType + decodeText(byteArrayOf(), 224)+ sfCounter + decodeText(byteArrayOf(), 220)+ scitTag + decodeText(byteArrayOf(), 23)+ modifyVersion) + ')'
    }
}
