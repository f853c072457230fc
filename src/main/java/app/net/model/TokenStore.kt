/*
 * Singleton AdLogger whose tag reads and writes a private session token that decodeText first
 * fills.
 */
package app.net.model

import app.logging2.AdLogger
import app.util.crypto.decodeText

object TokenStore : AdLogger() {
    private var sessionToken: String = decodeText(byteArrayOf(), 87)

    override var tag: String
        get() = sessionToken
        set(token) {
            sessionToken = token
        }
}
