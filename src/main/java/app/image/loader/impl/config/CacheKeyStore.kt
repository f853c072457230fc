/*
 * Singleton logger object whose tag is produced by decodeText.
 */
package app.image.loader.impl.config

import app.log.format.JsonLogger
import app.util.crypto.text.codec.decodeText

object CacheKeyStore: JsonLogger() {
    override var tag: String = decodeText(byteArrayOf(), 46)
}
