package app.data

import app.reader.state.Page
import app.reader.state.WifiNetwork

/** The nearby Wi-Fi networks and the current connection's page (ServiceLocator's signal repository). */
interface SignalSource {

    suspend fun loadItems(): List<WifiNetwork>?

    suspend fun loadFirstItem(): Page
}
