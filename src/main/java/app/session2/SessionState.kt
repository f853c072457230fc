/*
 * Holds mutable name, label and value strings, plus two key constants computed once when the
 * companion object loads.
 */
package app.session2

import app.util.crypto.decodeText

class SessionState {
    var name: String = ""
    var label: String = ""
    var value: String = ""

    companion object {
        @JvmField
        val storeKeyPrimary = decodeText(byteArrayOf(), 18)

        @JvmField
        val storeKeySecondary = decodeText(byteArrayOf(), 221)
    }
}
