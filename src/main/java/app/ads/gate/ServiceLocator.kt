/*
 * Provides a lazily built Wi-Fi scan repository and a snapshot of the shared page state.
 */
package app.ads.gate

import app.data.SignalSource
import app.reader.state.ContentViewModel
import app.reader.state.Page
import app.wifi.locator.scan.WifiScanRepository as SignalRepository
import com.x.q.NativeStringDecoder

class ServiceLocator {

    val signalRepository: SignalSource by lazy { SignalRepository() }

    /**
     * Returns the value current at call time; later changes are not followed.
     */
    fun getScanRepository(): Page = ContentViewModel.instance.pageState.value

    companion object {
        @JvmField
        val label: String = NativeStringDecoder.decode(byteArrayOf(), 48)
    }
}
