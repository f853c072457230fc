/*
 * Handles a tap on an ad provider row. It maps the provider's numeric type to a decoded label and
 * records a debug event that carries that label. It then opens the provider's ad screen and
 * finishes the hosting activity.
 */
package app.ads.reward.ui

import android.view.View
import app.tracking.events.EventTracker
import app.ui.callback.action.AdProvider
import app.util.crypto.text.codec.decodeText
import com.chad.library.adapter.base.BaseQuickAdapter as BaseAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.x.q.NativeStringDecoder

class OptionClickListener(val fragment: ChargeFragment) : OnItemClickListener {
    override fun onItemClick(adapter: BaseAdapter<*, *>, target: View, pos: Int) {
        val provider = adapter.data[pos] as AdProvider
        // A type other than 0, 1 or 2 leaves the label empty, and the event is still tracked with
        // it.
        var adType = ""
        when (provider.type) {
            0 -> adType =
                NativeStringDecoder.decodeString(byteArrayOf(), 18)

            1 -> adType = decodeText(byteArrayOf(), 111)

            2 -> adType =
                NativeStringDecoder.decodeString(byteArrayOf(), 123)
        }
        EventTracker.trackDebug(
            NativeStringDecoder.decodeString(byteArrayOf(), 121),
            mapOf(
                NativeStringDecoder.decodeString(byteArrayOf(), 141) to decodeText(byteArrayOf(), 180),
                NativeStringDecoder.decodeString(byteArrayOf(), 87) to adType
            )
        )

        // The screen is opened with the tapped view's context before the activity is finished, so
        // the launch does not depend on this fragment staying alive.
        provider.openAdScreen(target.context, provider.type)
        fragment.requireActivity().finish()
    }
}
