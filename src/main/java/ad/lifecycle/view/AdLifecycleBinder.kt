/*
 * Chooses an ad lifecycle observer by type, registers it on the host's lifecycle, and starts its
 * first cycle at once through onExpired.
 */
package ad.lifecycle.view

import app.common.base.context.Logger2
import app.util.crypto.decodeText

class AdLifecycleBinder {

    fun bind(
        host: HostContract,
        type: Int
    ) {
        Logger2.logError(decodeText(byteArrayOf(), 118) + host)
        // Any type other than 0 or 1 gives null, and nothing is registered.
        val observer = when (type) {
            0 -> ViewAdObserver(host)
            1 -> ScheduledReloadObserver(host)
            else -> null
        }

        observer?.let {
            it.clock.lifecycle3.addObserver(it)
            it.onExpired()
        }
    }

}
