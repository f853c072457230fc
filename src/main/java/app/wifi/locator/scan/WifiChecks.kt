package app.wifi.locator.scan

import app.reader.state.WifiNetwork

/** The Wi-Fi checks that AdShowChecker runs on a network, each true when the network passes. */
class WifiChecks {

    suspend fun gate(network: WifiNetwork): Boolean = network.connected

    suspend fun primary(network: WifiNetwork): Boolean = network.isSecured

    suspend fun first(network: WifiNetwork): Boolean = network.connected

    suspend fun second(network: WifiNetwork): Boolean = network.bssid.isNotEmpty()

    suspend fun third(network: WifiNetwork): Boolean = network.isSecured

    suspend fun fourth(network: WifiNetwork): Boolean = network.getSignalLevel() <= WifiNetwork.LEVEL_FAIR

    suspend fun last(network: WifiNetwork): Boolean = network.getSecurityType() != 1
}
