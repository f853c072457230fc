package app.net.impl

import app.logging3.GsonSupplier
import app.logging3.Logger2
import com.google.gson.Gson
import java.util.concurrent.Callable

/** What the Retrofit factory builds with: the shared Gson, the payload key, the Deferred adapter switch, the debug switch. */
class NetworkConfig private constructor() {
    val gsonProvider: Callable<Gson> = GsonSupplier()
    var baseUrl: String = ""
    var isEnabled: Boolean = false
    val isDebug: Boolean get() = Logger2.config.debug

    companion object {
        @JvmStatic
        val instance: NetworkConfig by lazy { NetworkConfig() }
    }
}
