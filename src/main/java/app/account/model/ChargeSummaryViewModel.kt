/*
 * Holds up to four ad tabs that Gson reads from JSON. Any tab missing from the JSON stays null, so
 * callers must null-check each one. AdTab's equals and hashCode both use the same four fields, so
 * tabs can be compared or used as set or map keys.
 */
package app.account.model

import app.text.builder.TextHelper.toStringAfterDecoded
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder
import com.google.gson.annotations.SerializedName as oO00oOo0

class ChargeSummaryViewModel {
    @oO00oOo0("tab1")
    var tab1: AdTab? = null

    @oO00oOo0("tab2")
    var tab2: AdTab? = null

    @oO00oOo0("tab3")
    var tab3: AdTab? = null

    @oO00oOo0("tab4")
    var tab4: AdTab? = null


    class AdTab {
        @oO00oOo0("type")
        var type = ""

        @oO00oOo0("sdkType")
        var sdkType = ""

        @oO00oOo0("sdkAppid")
        var sdkAppid = ""

        @oO00oOo0("sdkCode")
        var sdkCode = ""

        @oO00oOo0("promoteld")
        var promoteId = ""

        /**
         * Two AdTabs match when type, sdkType, sdkAppid and sdkCode all agree; promoteId is
         * ignored, so tabs differing only there count as equal, and any non-AdTab falls back to
         * identity comparison.
         */
        override fun equals(other: Any?): Boolean {
            if (other is AdTab) {
                return type == other.type &&
                    sdkType == other.sdkType &&
                    sdkAppid == other.sdkAppid &&
                    sdkCode == other.sdkCode

            }
            return super.equals(other)
        }

        /**
         * Combines the same four fields as equals with the multiply-by-31 scheme, so equal tabs
         * always get equal hashes.
         */
        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + sdkType.hashCode()
            result = 31 * result + sdkAppid.hashCode()
            result = 31 * result + sdkCode.hashCode()
            return result
        }

        /**
         * Joins labeled field values, then hands the builder to toStringAfterDecoded for the final
         * text.
         */
        override fun toString(): String {
            val builder = StringBuilder()
                .append(NativeStringDecoder.decodeString(byteArrayOf(), 249))
                .append(type)
                .append(NativeStringDecoder.decodeString(byteArrayOf(), 176))
                .append(sdkType)
                .append(decodeText(byteArrayOf(), 139)).append(sdkAppid)
                .append(NativeStringDecoder.decodeString(byteArrayOf(), 239)).append(sdkCode)
                .append(NativeStringDecoder.decodeString(byteArrayOf(), 238)).append(promoteId)
            return toStringAfterDecoded(byteArrayOf(), 198, builder)
        }
    }

    companion object{
        /**
         * Each key is decoded once, at companion load, and exposed as a static field.
         */
        @JvmField val keyOne = decodeText(byteArrayOf(), 37)
        @JvmField val keyTwo = decodeText(byteArrayOf(), 154)
        @JvmField val keyThree = NativeStringDecoder.decodeString(byteArrayOf(), 193)
        @JvmField val keyFour = decodeText(byteArrayOf(), 180)
        @JvmField val keyFive = decodeText(byteArrayOf(), 65)
        @JvmField val keySix = decodeText(byteArrayOf(), 88)
    }
}
