package app.net2

import app.device.identifier.oaid.OaidListener
import app.sdk.tracking.core.network.saveFlaggedValue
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

    override fun onOAIDGetError(error: Exception?) {
        saveFlaggedValue(
            NativeStringDecoder.decodeString(byteArrayOf(), 45),
            NativeStringDecoder.decodeString(byteArrayOf(), 60)
        )
        continuation.resume("")
    }
}
