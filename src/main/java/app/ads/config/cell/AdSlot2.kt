/*
 * Holds a slot configuration with a version, an id, an aim type and EventConfig modules, which
 * Gson maps by their serialized names. aimInfo builds one Transaction2 from a decoded constant and
 * caches it for the object's lifetime. toString joins decoded labels with the id, aimDetail and
 * aimType.
 */
package app.ads.config.cell

import app.text.builder.TextHelper
import app.threshold.config.EventConfig
import app.util.crypto.Base64Xor as Base64XorKt
import com.google.gson.annotations.SerializedName
import com.x.q.NativeStringDecoder

class AdSlot2 {
    /**
     * Being transient, Gson does not serialize this cache.
     */
    @Transient
    private var aimInfoCache: Transaction2? = null

    val aimInfo: Transaction2
        get() {
            aimInfoCache?.let { return it }
            val created = Transaction2.create(Base64XorKt.decodeText(byteArrayOf(), 235))
            aimInfoCache = created
            return created
        }

    @SerializedName("ver")
    var version: Int = 0

    @SerializedName("id")
    var id: String = ""

    @SerializedName("aim_type")
    var aimType: String = ""

    @SerializedName("modules")
    var modules: List<EventConfig> = listOf()

    /**
     * Gson skips this field, so it keeps its empty default after parsing until it is set directly.
     */
    @Transient
    var aimDetail: String = ""
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(Base64XorKt.decodeText(byteArrayOf(), 210)).append(id)
            .append(Base64XorKt.decodeText(byteArrayOf(), 202)).append(aimDetail)
            .append(NativeStringDecoder.decodeString(byteArrayOf(), 17)).append(aimType)

        // The result depends on how TextHelper processes the builder.
        return TextHelper.toStringAfterDecoded(byteArrayOf(), 4, sb)
    }
}
