/*
 * Turns the latest Wi-Fi scan results into one WifiNetwork per non-empty SSID, keeping its
 * strongest entry by sorting by level and filtering repeats with a set of seen SSIDs. The first
 * item is read from the shared page state instead.
 */
package app.wifi.locator.scan

import android.net.wifi.ScanResult
import app.data.SignalSource as ItemRepository
import app.device.WifiHelper
import app.reader.state.ContentViewModel
import app.reader.state.Page
import app.reader.state.WifiNetwork

/**
 * An implementation of ItemRepository that fetches, processes, and provides
 * Wi-Fi scan results.
 */
class WifiScanRepository : ItemRepository {

    override suspend fun loadItems(): List<WifiNetwork>? {

        // No scan results gives null, not an empty list.
        val scanResults = WifiHelper.scanResults ?: return null

        val networks = mutableListOf<WifiNetwork>()
        val processedSsids = mutableSetOf<String>()

        // Strongest signal first, so only the strongest entry of each non-empty SSID is kept
        scanResults.sortedWith(ScanResultComparator())
            .onEach { result ->

                val isNewNetwork = result.SSID?.let {
                    it.isNotEmpty() && !processedSsids.contains(result.SSID)
                } ?: false

                // Null and empty SSIDs are added too, but never produce an entry.
                processedSsids.add(result.SSID)

                if (isNewNetwork) {
                    networks.add(
                        WifiNetwork(
                            ssid = result.SSID,
                            bssid = result.BSSID,
                            rssi = result.level,
                            capabilities = result.capabilities
                        )
                    )
                }
            }

        return networks
    }

    override suspend fun loadFirstItem(): Page =
        ContentViewModel.instance.pageState.value

    private class ScanResultComparator<T> : Comparator<T> {
        /**
         * Descending by level: for -40 and -70 this gives a negative result, so -40 sorts first.
         */
        override fun compare(a: T, b: T): Int =
            compareValues((b as ScanResult).level, (a as ScanResult).level)
    }
}
