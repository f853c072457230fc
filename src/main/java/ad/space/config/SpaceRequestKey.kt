/*
 * Keys an ad space request by id and modify version, mapped to snake_case names for Gson; the
 * version defaults to -1.
 */
package ad.space.config

import com.google.gson.annotations.SerializedName
import com.x.q.NativeStringDecoder

/**
 * Ad space request key
 */
data class SpaceRequestKey(
    @SerializedName("space_request_id")
    val spaceRequestId: String,
    @SerializedName("modify_version")
    val modifyVersion: Int = -1
) {
    /**
     * Joins two decoded fragments with the id and version, then a closing parenthesis.
     */
    override fun toString(): String {
        return "${NativeStringDecoder.decodeString(byteArrayOf(), 5)}$spaceRequestId${NativeStringDecoder.decodeString(byteArrayOf(), 186)}${modifyVersion})"
    }
}
