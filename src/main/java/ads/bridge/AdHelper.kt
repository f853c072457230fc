/*
 * Holds the helpers that AdService and AdEventHandler share. They translate caller placement names
 * into the keys the AdFacade client uses, pick an AdHost for the holder that owns the ad, and
 * convert a TaskState into an AdBid2. AdService runs mapPlacement before every isPageOpen,
 * removePage and openPage call, so all three see the same key for a given placement.
 */
package ads.bridge

import ads.display.ActivityHolder
import ads.display.AdBase
import ads.display.AdBid2
import ads.display.ViewGroupActivityProvider
import app.ad.host.AdHost
import app.ads.model.list.TaskState
import app.host.ActivityHost
import app.host.ViewGroupHost
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder

object AdHelper {

    // Translates a few known placement names; any other name passes through unchanged.
    fun mapPlacement(placement: String): String {
        // The match keys are decoded again on every call. The first matching branch wins.
        return when (placement) {
            decodeText(byteArrayOf(), 126) -> decodeText(byteArrayOf(), 53)
            decodeText(byteArrayOf(), 26) -> decodeText(byteArrayOf(), 212)
            NativeStringDecoder.decode(byteArrayOf(), 210) -> decodeText(byteArrayOf(), 185)
            NativeStringDecoder.decode(byteArrayOf(), 49) -> decodeText(byteArrayOf(), 66)
            NativeStringDecoder.decode(byteArrayOf(), 189) -> NativeStringDecoder.decode(byteArrayOf(), 196)
            else -> placement
        }
    }

    fun resolveHost(holder: AdBase?): AdHost? {
        // Branch order matters: a holder that is both an ActivityHolder and a
        // ViewGroupActivityProvider gets an ActivityHost. A null holder or any other AdBase
        // subtype yields null, which AdService treats as a failure.
        return when (holder) {
            is ActivityHolder -> {
                // An ActivityHolder must carry a non-null activity; otherwise `!!` throws
                // NullPointerException instead of returning null.
                val activity = holder.activity!!
                ActivityHost(activity)
            }

            is ViewGroupActivityProvider -> {
                // Likewise, a ViewGroupActivityProvider must carry a non-null container, or `!!`
                // throws.
                val container = holder.container!!
                ViewGroupHost(container)
            }

            else -> null
        }
    }

    /**
     * The integer code is widened to Double, so code 150 becomes 150.0. Name and message pass
     * through unchanged as the second and third arguments.
     */
    fun toAdInfo(state: TaskState): AdBid2 {
        return AdBid2(
            state.code.toDouble(),
            state.name,
            state.message
        )
    }
}
