/*
 * Callable that ignores the entity it receives, logs a decoded message followed by its flag, then
 * stores the flag in DialogLauncher.shown.
 */
package app.databinding7

import app.cache.loader.DialogLauncher
import app.cache.db.KeyValueEntity
import app.net.logging.facade.LogFacade
import com.x.q.NativeStringDecoder

class ActivityAction(private val flag: Boolean) : (KeyValueEntity) -> Unit {
    override fun invoke(value: KeyValueEntity) {
        LogFacade.error(NativeStringDecoder.decodeString(byteArrayOf(),60) + flag)
        DialogLauncher.shown = flag
    }
}
