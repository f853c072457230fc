package app.device.oaid.sdk

import android.app.Application
import android.content.Context

/**
 * Stand-in for the device's OAID (advertising id) service, which is part of the phone, not of this app.
 * No such service is present here, so no id is known: [getOaid] answers an empty id.
 */
object OaidProvider {
    fun initialize(application: Application) {
    }

    fun getOaid(context: Context): String? = ""
}
