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

    override fun getDelegate(): AdSlot2 {
        val slot = AdSlot2(
            R.drawable.vsx,
            3,
            NativeStringDecoder.decodeString(byteArrayOf(), 111),
            decodeText(byteArrayOf(), 51)
        )
        slot.soundRes = R.raw.egx
        slot.setLabel(NativeStringDecoder.decodeString(byteArrayOf(), 129))
        return slot
    }

    override fun getType(): Int {
        return 3
    }

    override fun createTheme(): SpanStyleInfo {
        return SpanStyleInfo(
            backgroundRes = R.drawable.f86,
            glowColor = NativeStringDecoder.decodeString(byteArrayOf(), 86),
            shadowColor = decodeText(byteArrayOf(), 160),
            textColor = NativeStringDecoder.decodeString(byteArrayOf(), 138),
            clickEffectRes = R.color.j_5
        )
    }

    override fun createPopupInfo(): LabeledSpan {
        val random = (8..20).random()
        val spanText = decodeText(byteArrayOf(), 250)
        val builder = StringBuilder()
        TextHelper.appendDecodedNumber(byteArrayOf(), 140, builder, random)
        val label = TextHelper.appendAndReturn(byteArrayOf(), 31, builder)
        return LabeledSpan(
            spanText = spanText,
            label = label
        )
    }

    override fun showPopup(activity: FragmentActivity, container: ViewGroup, result: (Boolean)->Unit) {
        val dialog = EpisodeListFragment.newInstance(BooleanHandler(result))
        FragmentHelper.instance.showFragment(activity.supportFragmentManager, dialog, TextHelper.getGroupId(byteArrayOf(), 150, activity.supportFragmentManager, container))
    }

    companion object {
        fun randomDelay(player: DelayedPopupProvider): Long {
            return (300..500).random().toLong()
        }
    }

    // Each task only waits a random 300..500 ms.
    override fun createTasks(): List<AdRequest> {
        return arrayListOf(
            AdRequest(name = NativeStringDecoder.decodeString(byteArrayOf(), 87), block = {
                delay(randomDelay(this@DelayedPopupProvider))
            }),
            AdRequest(name = NativeStringDecoder.decodeString(byteArrayOf(), 204), block = {
                delay(randomDelay(this@DelayedPopupProvider))
            }),
            AdRequest(name = NativeStringDecoder.decodeString(byteArrayOf(), 52), block = {
                delay(randomDelay(this@DelayedPopupProvider))
            }),
            AdRequest(name = NativeStringDecoder.decodeString(byteArrayOf(), 217), block = {
                delay(randomDelay(this@DelayedPopupProvider))
            }),
            AdRequest(name = NativeStringDecoder.decodeString(byteArrayOf(), 17), block = {
                delay(randomDelay(this@DelayedPopupProvider))
            })
        )
    }
}
