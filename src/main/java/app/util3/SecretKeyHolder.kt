/*
 * Provides a JsonLogger singleton whose tag comes from a decoded string.
 */
package app.util3

import app.log.format.JsonLogger
import com.app.crypto.StringDecryptor

object SecretKeyHolder : JsonLogger() {
    override var tag: String = StringDecryptor.decrypt(byteArrayOf(), 106)
}
