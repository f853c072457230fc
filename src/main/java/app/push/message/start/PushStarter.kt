package app.push.message.start

import app.cache.ChargeStateReceiver
import app.core.viewmodel.AppContextHolder
import app.download.AppBroadcastReceiver

/** Starts the app's broadcast receivers once the SDK is initialised: charge state and app events. */
object PushStarter {

    private var receiver: AppBroadcastReceiver? = null

    @JvmStatic
    fun start() {
        val context = AppContextHolder.getAppContext()
        ChargeStateReceiver.register(context)
        if (receiver == null) {
            receiver = AppBroadcastReceiver(context).also { it.register() }
        }
    }
}
