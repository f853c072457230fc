/*
 * Exposes a lazily built SignalSampler's suspending sample as a ratio, plus a tag.
 */
package app.ads.gate

import app.util.crypto.decodeText
import app.wifi.locator.scan.SignalSampler

class AdSequenceController {

    private val controller by lazy { SignalSampler() }

    suspend fun loadRatio(): Float = controller.sampleSignal()

    companion object {
        @JvmField
        val TAG: String = decodeText(byteArrayOf(), 119)
    }
}
