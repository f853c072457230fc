package ad.lifecycle.view

import ads.AppContextHolder
import app.util.crypto.decodeText

class AdLifecycleBinder {

    fun bind(
        host: HostContract,
        type: Int
    ) {
        AppContextHolder.Logger2.logError(decodeText(byteArrayOf(), 118) + host)
        val observer = when (type) {
            0 -> ViewAdObserver(host)
            1 -> ScheduledReloadObserver(host)
            else -> null
        }

        observer?.let {
            it.clock.getLifecycle().addObserver(it)
            it.onExpired()
        }
    }

}
