/*
 * Holds app and device details that Gson maps to and from the JSON keys named in the annotations,
 * plus helpers that read the device time as a number and compare the device model with a decoded
 * value.
 */
package app.account.model

import com.google.gson.annotations.SerializedName as JsonKey
import com.x.q.NativeStringDecoder

data class AppInfo2(

        @field:JsonKey("app_id")
        var appId: String? = null,

        @field:JsonKey("cha")
        var channel: String? = null,

        @field:JsonKey("apk_version")
        var apkVersion: String? = null,

        @field:JsonKey("d_model")
        var deviceModel: String? = null,

        @field:JsonKey("d_time")
        var deviceTime: String = NativeStringDecoder.decodeString(byteArrayOf(), 8),

        @field:JsonKey("d_status")
        var deviceStatus: String? = null,

        @field:JsonKey("modify_version")
        var modifyVersion: Int = -1
) {

    fun getDeviceTimeMillis(): Long {
        // A deviceTime that is not a plain decimal Long, such as "12a" or a value past the Long
        // range, gives 0 instead of throwing.
        return deviceTime.toLongOrNull() ?: 0L
    }

    fun isReservedModel(): Boolean {
        return deviceModel == NativeStringDecoder.decodeString(byteArrayOf(), 128)
    }
}
