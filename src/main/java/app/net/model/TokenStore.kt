package app.net.model

import app.logging2.AdLogger
import app.util.crypto.decodeText

object TokenStore : AdLogger() {
    private var sessionToken: String = decodeText(byteArrayOf(), 87)

    override fun getToken(): String = sessionToken

    override fun setToken(token: String) {
        sessionToken = token
    }
}
