/*
 * Holds one download task that Gson fills from JSON through the oO00oOo0 alias of SerializedName;
 * any key absent from the JSON leaves its default in place.
 */
package app.account.model

import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder
import com.google.gson.annotations.SerializedName as oO00oOo0

class AdDownloadConfig {
    @oO00oOo0("model")
    var model = decodeText(byteArrayOf(), 53)

    @oO00oOo0("taskid")
    var taskId = ""

    @oO00oOo0("url")
    var url = ""

    @oO00oOo0("dpId")
    var dpId = ""


    companion object{
        /**
         * Computed once, when the companion loads, and exposed to Java as a static field.
         */
        @JvmField val keyOne = NativeStringDecoder.decodeString(byteArrayOf(), 150)
        @JvmField val keyTwo = NativeStringDecoder.decodeString(byteArrayOf(), 98)
        @JvmField val keyThree = NativeStringDecoder.decodeString(byteArrayOf(), 209)
    }
}
