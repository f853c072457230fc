/*
 * Adapts OaidHelper's listener callbacks to a coroutine Continuation, so awaitOaid can suspend
 * until the lookup ends.
 */
package app.net2

import app.device.oaid.sdk.OaidListener
import app.sdk.core.base.network.AdBase.saveFlaggedValue
import com.x.q.NativeStringDecoder
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class OaidCallback(
    private val continuation: Continuation<String>
) : OaidListener {

    override fun onOAIDGetComplete(value: String?) {
        val safeValue = value ?: ""
        continuation.resume(safeValue)
    }

    /**
     * Stores a flagged value, then resumes with an empty string, so to the caller a failure looks
     * like an empty OAID.
     */
    override fun onOAIDGetError(error: Exception?) {
        saveFlaggedValue(
            NativeStringDecoder.decodeString(byteArrayOf(), 45),
            NativeStringDecoder.decodeString(byteArrayOf(), 60)
        )
        continuation.resume("")
    }
}
