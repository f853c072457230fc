/*
 * Models a session keyed by an immutable string, with optional account and credential payloads
 * plus a mutable name and secret. The companion's labels are decoded once when the class
 * initializes and are exposed to Java as static fields.
 */
package app.reader.chapter.model

import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder

class SessionConfig(val key: String) {

    companion object {
        @JvmField
        val LABEL_1 = decodeText(byteArrayOf(), 187)

        @JvmField
        val LABEL_2 = NativeStringDecoder.decodeString(byteArrayOf(), 220)

        @JvmField
        val LABEL_3 = decodeText(byteArrayOf(), 164)

        const val STATE_ZERO = 0
        const val STATE_ONE = 1
        const val STATE_TWO = 2

    }
    var account: Account2? = null
    /**
     * Starts null until it is assigned, and the nested Credentials type requires a code, unlike
     * Account2.
     */
    var credentials: Credentials? = null
    var name = ""
    var secret = NativeStringDecoder.decodeString(byteArrayOf(), 71)
    /**
     * Exact, case-sensitive comparison that is true only when value equals the constructor key.
     */
    fun matches(value: String): Boolean {
        return key == value
    }

    /** Payload with an optional app id and a required code. */
    data class Credentials(
        @field:oOO00Oo.oOooO.oO00oOo0.ooOoOooo.oO00oOo0("appid")
        val appid: String?,

        @field:oOO00Oo.oOooO.oO00oOo0.ooOoOooo.oO00oOo0("code")
        val code: String
    )

    /** Payload with only an optional app id. */
    data class Account2(
        @field:oOO00Oo.oOooO.oO00oOo0.ooOoOooo.oO00oOo0("appid")
        val appid: String?
    )
}
