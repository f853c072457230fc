/*
 * Declares a tracker that reports each trackEvent outcome as a TrackResult, with shared prebuilt
 * results for the usual cases.
 */
package app.config.session

import app.util.crypto.Base64Xor as Base64XorKt

interface Tracker {

    class TrackResult(
        val success: Boolean,
        val responseCode: Int,
        val errorMessage: String,
    ) {
        companion object {
            @JvmStatic
            val SUCCESS = TrackResult(true, 0, "")

            /**
             * Built once with code 1 and a decoded message, while SUCCESS uses code 0 and an empty
             * message.
             */
            @JvmStatic
            val FAILURE = TrackResult(false, 1, Base64XorKt.decodeText(byteArrayOf(), 181))
        }
    }

    fun trackEvent(category: String, action: String, label: String, params: Map<String, Any>): TrackResult
}
