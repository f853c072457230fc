package app.device.oaid.sdk

import android.content.Context

/**
 * Stand-in for the device's OAID (advertising id) service, which is part of the phone, not of this app.
 * No such service is present here, so every request answers through [OaidListener.onOAIDGetError].
 */
object OaidHelper {
    fun requestOaid(context: Context, listener: OaidListener) {
        listener.onOAIDGetError(UnsupportedOperationException("OAID service not available"))
    }
}
