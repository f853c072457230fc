package app.network.info

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network

/**
 * The network state the analytics session reads: once the session registers its callback, the
 * default network's changes answer [isNetworkConnected]; before that, the connectivity service
 * is asked (app.cache.util.NetworkUtils).
 */
class NetworkUtils private constructor() {

    @Volatile
    private var connected: Boolean? = null

    fun registerNetworkCallback(context: Context) {
        val manager = context.getSystemService(ConnectivityManager::class.java) ?: return
        manager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                connected = true
            }

            override fun onLost(network: Network) {
                connected = false
            }
        })
    }

    fun isNetworkConnected(context: Context): Boolean =
        connected ?: app.cache.util.NetworkUtils.isNetworkConnected(context)

    fun getNetworkType(context: Context): String = app.cache.util.NetworkUtils.getNetworkTypeName(context)

    companion object {
        @JvmStatic
        val instance: NetworkUtils by lazy { NetworkUtils() }
    }
}
