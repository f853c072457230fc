/*
 * Singleton that forwards ad loads to one lazily resolved AdEngine, so every call does nothing
 * when resolution returns null. The first access to AdManager runs init, which forces resolution,
 * resets the engine and copies its placementId and channel into adId and creativeId.
 */
package ads.display

import app.util.crypto.Base64Xor
import app.text.builder.TextHelper

object AdManager {
    val adTag: String = Base64Xor.decodeText(byteArrayOf(), 0xC9)

    /**
     * SYNCHRONIZED makes concurrent first callers share a single resolution.
     */
    private val controllerHolder: Lazy<AdEngine?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val name = ""
        val builder = TextHelper.resolveByClass(byteArrayOf(), 0xF2, name, AdEngine::class.java)
        if (name.isNotEmpty()) {
            builder.meta.name = name
        }
        builder.resolve() as AdEngine?
    }

    val adId: String
    val creativeId: String

    init {
        Base64Xor.decodeText(byteArrayOf(), 0xD0)
        Base64Xor.decodeText(byteArrayOf(), 0xF0)
        Base64Xor.decodeText(byteArrayOf(), 0x54)
        controller?.reset()
        // orEmpty leaves adId as an empty string when no engine resolves; creativeId gets the same
        // treatment below.
        adId = controller?.placementId.orEmpty()
        controller?.videoType
        creativeId = controller?.channel.orEmpty()
    }

    val controller: AdEngine? get() = controllerHolder.value

    fun loadAd(
        adUnitId: String,
        placement: String,
        activityProvider: ActivityProvider?,
        adType: Int,
        listener: AdListener
    ) {
        controller?.loadAd(adUnitId, placement, activityProvider, adType, listener)
    }

    fun preloadAd(
        adUnitId: String,
        placement: String,
        activityProvider: ActivityProvider?,
        params: AdParams?,
        listener: AdListener
    ) {
        // Routes through loadAdWithListener instead of loadAd.
        controller?.loadAdWithListener(adUnitId, placement, activityProvider, null, listener)
    }
}
