/*
 * Supplies a type-3 ad slot whose configuration is built from resource ids and decoded strings,
 * and whose default display is a dialog fragment. Each property builds a new object every time it
 * is read. showDefault passes the caller's Boolean callback to that dialog through a wrapper.
 * getAdRequests returns loaders that only suspend for a random time.
 */
package app.ads.slot

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.ads.model.AdRequest
import app.ads.model.AdSlot2
import app.ads.model.LabeledSpan
import app.ads.model.SpanStyleInfo
import app.charge.ui.progress.EpisodeListFragment
import app.ui.callback.action.AdProvider
import app.databinding.util.FragmentHelper
import app.util.crypto.strings.decodeText
import app.text.builder.TextHelper
import com.huandg.charge.R
import com.x.q.NativeStringDecoder
import kotlinx.coroutines.delay

class DelayedPopupProvider : AdProvider() {

    /**
     * A new slot is created on every read, so changes made to one returned slot do not carry over
     * to the next read.
     */
    override val delegate: AdSlot2 get() {
        val slot = AdSlot2(
            R.drawable.vsx,
            3,
            NativeStringDecoder.decodeString(byteArrayOf(), 111),
            decodeText(byteArrayOf(), 51)
        )
        slot.retries = R.raw.egx
        slot.setLabel(NativeStringDecoder.decodeString(byteArrayOf(), 129))
        return slot
    }

    override val type: Int get() {
        // Same value as the second argument passed to the slot above.
        return 3
    }

    override val spanStyleInfo: SpanStyleInfo get() {
        return SpanStyleInfo(
            R.drawable.f86,
            NativeStringDecoder.decodeString(byteArrayOf(), 86),
            decodeText(byteArrayOf(), 160),
            NativeStringDecoder.decodeString(byteArrayOf(), 138),
            R.color.j_5
        )
    }

    override val labeledSpan: LabeledSpan get() {
        // Picked from 8 to 20 inclusive on every read, for example 13, so the label can differ
        // between reads.
        val random = (8..20).random()
        val spanText = decodeText(byteArrayOf(), 250)
        val builder = StringBuilder()
        TextHelper.appendDecodedNumber(byteArrayOf(), 140, builder, random)
        // The label is read from builder only after the random number has been appended to it, so
        // the number is part of the label.
        val label = TextHelper.appendAndReturn(byteArrayOf(), 31, builder)
        return LabeledSpan(
            spanText,
            label
        )
    }

    override fun showDefault(activity: FragmentActivity, container: ViewGroup, result: (Boolean)->Unit) {
        // Wrapping result lets the dialog report a Boolean back to the caller. The fragment is
        // shown under a group id computed from the fragment manager and the container.
        val dialog = EpisodeListFragment.newInstance(BooleanHandler03(result))
        FragmentHelper.showFragment(activity.supportFragmentManager, dialog, TextHelper.getGroupId(byteArrayOf(), 150, activity.supportFragmentManager, container))
    }

    companion object {
        fun randomDelay(player: DelayedPopupProvider): Long {
            // The range is inclusive, so a value such as 427 becomes 427L milliseconds for delay.
            return (300..500).random().toLong()
        }
    }

    // Each task only waits a random 300..500 ms.
    override fun getAdRequests(): List<AdRequest> {
        // There are five requests, each with its own decoded id. Their loaders call delay, so they
        // can only run inside a coroutine.
        return arrayListOf(
            AdRequest(id = NativeStringDecoder.decodeString(byteArrayOf(), 87), loader = {
                delay(randomDelay(this@DelayedPopupProvider))
            }),
            AdRequest(id = NativeStringDecoder.decodeString(byteArrayOf(), 204), loader = {
                delay(randomDelay(this@DelayedPopupProvider))
            }),
            AdRequest(id = NativeStringDecoder.decodeString(byteArrayOf(), 52), loader = {
                delay(randomDelay(this@DelayedPopupProvider))
            }),
            AdRequest(id = NativeStringDecoder.decodeString(byteArrayOf(), 217), loader = {
                delay(randomDelay(this@DelayedPopupProvider))
            }),
            AdRequest(id = NativeStringDecoder.decodeString(byteArrayOf(), 17), loader = {
                delay(randomDelay(this@DelayedPopupProvider))
            })
        )
    }
}
