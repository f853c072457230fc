/*
 * Holds the ad unit strings as a singleton and forwards banner requests to AdManager, using adTag
 * and an activity provider built around the caller's container.
 */
package ad.lifecycle

import android.view.ViewGroup
import ads.display.AdListener
import ads.display.AdManager
import ads.display.ViewGroupActivityProvider
import app.util.crypto.text.decode.TextDecoder
import com.x.q.NativeStringDecoder

object AdBanner {

    init {
        // Runs once, when the object is first touched, and its result is discarded.
        NativeStringDecoder.decodeString(byteArrayOf(), 255)
    }

    @JvmField
    var primaryAdUnit: String = NativeStringDecoder.decodeString(
        byteArrayOf(), 22
    )

    @JvmField
    var secondaryAdUnit: String = NativeStringDecoder.decodeString(
        byteArrayOf(), 237
    )

    @JvmField
    var adTag: String = TextDecoder.decodeText(
        byteArrayOf(), 200
    )

    fun loadBanner(container: ViewGroup, position: Int, listener: AdListener) {
        // adTag is read at call time, so reassigning the field changes later requests.
        AdManager.loadAd(
            AdManager.adId,
            adTag,
            ViewGroupActivityProvider(container),
            position,
            listener
        )
    }


}
