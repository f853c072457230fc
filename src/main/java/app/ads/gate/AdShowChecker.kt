/*
 * Checks a WifiNetwork in three suspending stages that share one WifiChecks instance. The first
 * two stages each call a single check, while the final stage chains five.
 */
package app.ads.gate

import app.reader.state.WifiNetwork
import app.wifi.locator.scan.WifiChecks
import com.x.q.NativeStringDecoder

class AdShowChecker {

    /**
     * Built on the first stage call and reused by every later stage.
     */
    private val checker by lazy { WifiChecks() }

    suspend fun checkFirstStage(network: WifiNetwork): Boolean {
        return checker.gate(network)
    }

    suspend fun checkSecondStage(network: WifiNetwork): Boolean {
        return checker.primary(network)
    }

    // Runs the checks in order and stops at the first one that fails.
    suspend fun checkFinalStage(network: WifiNetwork): Boolean {
        if (!checker.first(network)) return false
        if (!checker.second(network)) return false
        if (!checker.third(network)) return false
        if (!checker.fourth(network)) return false
        if (!checker.last(network)) return false
        // Reached only when all five checks have passed.
        return true
    }

    companion object {
        @JvmField
        val TAG: String = NativeStringDecoder.decode(byteArrayOf(), 58)
    }
}
