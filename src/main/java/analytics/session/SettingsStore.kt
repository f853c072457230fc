/*
 * Serves as the package's shared logger, with a mutable tag backed by a private field and short
 * methods that forward to the inherited info, warn and error calls.
 */
package analytics.session

import app.logging2.AdLogger
import com.x.q.NativeStringDecoder

object SettingsStore : AdLogger() {
    private var value = NativeStringDecoder.decodeString(byteArrayOf(), 241)

    public override var tag: String
        get() = value
        set(value) {
            SettingsStore.value = value
        }

    fun log(tag: String, message: String) = info(tag, message)

    fun logWarn(tag: String, message: String) = warn(tag, message)

    fun logError(tag: String, message: String, tr: Throwable? = null) = error(tag, message, tr)
}
