/*
 * Contract that sends a path, method and parameter map, answering with a Result2 of ok flag, code
 * and body.
 */
package app.net.model

import app.util.crypto.decodeText

interface Router2 {
    fun send(path: String, method: String, params: Map<String, Any?>): Result2

    class Result2(val ok: Boolean, val code: Int, val body: String) {

        // Shared instances handed out by the companion.
        companion object {
            @JvmStatic
            val success = Result2(true, 0, "")

            @JvmStatic
            val failure = Result2(false, 1, decodeText(byteArrayOf(), 15))
        }
    }
}
