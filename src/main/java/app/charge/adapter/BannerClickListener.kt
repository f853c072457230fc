/*
 * Handles a banner click in two steps: it maps item.type to a location string and sends a debug
 * event carrying it, then passes an ItemClickAction for the item and binding to
 * AdFrequencyGate.runTracked.
 */
package app.charge.adapter

import ad.lifecycle.AdFrequencyGate
import android.view.View
import app.tracking.events.EventTracker
import app.ui.callback.action.AdProvider
import app.ui.databinding2.LottieTextBinding
import app.util.crypto.strings.codec.decodeText
import com.x.q.NativeStringDecoder

class BannerClickListener(holder: BannerCardAdapter.BannerViewHolder, item: AdProvider, binding: LottieTextBinding) :
    View.OnClickListener {
    @JvmField val holder: BannerCardAdapter.BannerViewHolder = holder
    @JvmField val item: AdProvider = item
    @JvmField val binding: LottieTextBinding = binding
    override fun onClick(v: View?) {
        // Tracking location for the banner type
        val location = when (item.type) {
            0 -> decodeText(byteArrayOf(),53)
            1 -> NativeStringDecoder.decodeString(byteArrayOf(),144)
            2 -> decodeText(byteArrayOf(),57)
            else -> ""
        }
        // Only location varies per click; the event name and the other map entry are fixed.
        EventTracker.trackDebug(NativeStringDecoder.decodeString(byteArrayOf(),134), mapOf(NativeStringDecoder.decodeString(byteArrayOf(),115) to location,decodeText(byteArrayOf(),88) to NativeStringDecoder.decodeString(byteArrayOf(),29)))
        // The event is sent before the gate receives the action, so it is recorded on every click.
        AdFrequencyGate.runTracked(ItemClickAction(item, binding))
    }
}
