package app.settings

import app.log.format.JsonLogger
import com.x.q.NativeStringDecoder

/**
 * Singleton JsonLogger whose tag starts as a NativeStringDecoder result and can be reassigned at
 * runtime.
 */
object SettingsHolder : JsonLogger() {
    override var tag: String = NativeStringDecoder.decodeString(
        byteArrayOf(),
        224
    )
        set(TILE: String) {
            field = TILE
        }
}
