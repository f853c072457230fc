package app.fetch

import ad.space.SpaceKey
import app.ads.callback.AdRegistry
import app.log.LogConfig
import app.logging.ext.logError
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder

/**
 * Checks placements against the registry and hands space keys to their
 * registered handlers.
 */
object Gate {

    fun isAllowed(placement: String): Boolean {
        return AdRegistry.instance.contains(placement)
    }

    /**
     * Passes [key] to its registered handler and returns false. If no handler
     * is registered, logs the key and returns true.
     */
    fun process(key: SpaceKey): Boolean {
        val handler = AdRegistry.instance[key]
        if (handler == null) {
            LogConfig.createLogger(NativeStringDecoder.decodeString(byteArrayOf(), 197)).logError(
                NativeStringDecoder.decodeString(byteArrayOf(), 165),
                decodeText(byteArrayOf(), 82) + key + "]"
            )
            return true
        }
        handler.bindSpaceKey(key)
        return false
    }
}
