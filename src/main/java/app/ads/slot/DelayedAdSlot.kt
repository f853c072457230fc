/*
 * Describes an ad slot of type 8 whose labels, request ids and style strings come from decoded
 * byte arrays, and whose requests only wait rather than fetch anything. The inherited enabled flag
 * steers three choices: which fragment confirmImmediately shows, which form labeledSpan takes, and
 * which raw resource the delegate gets. Every property here is a getter that builds a new object
 * on each read, so randomized parts differ between reads.
 */
package app.ads.slot

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.ui.guide.splash.SplashFragment
import app.ads.model.AdRequest
import app.ads.model.AdSlot2
import app.ads.model.LabeledSpan
import app.ads.model.SpanStyleInfo
import app.ads.model.SpannedText
import app.ui.callback.action.AdProvider
import app.charge.ui.progress.EpisodeListFragment
import app.databinding.util.FragmentHelper
import app.util.crypto.text.decoding.decodeText
import app.text.builder.TextHelper
import com.huandg.charge.R
import com.x.q.NativeStringDecoder
import kotlinx.coroutines.delay

class DelayedAdSlot : AdProvider() {
    override val type = 8

    override val spannedText: SpannedText get() {
        return SpannedText(decodeText(byteArrayOf(), 24), null)
    }

    /**
     * A new list of seven requests is built per call; each loader suspends for its own random wait
     * from randomDelay and does nothing else.
     */
    override fun getAdRequests(): List<AdRequest> = arrayListOf(
        AdRequest(id = NativeStringDecoder.decodeString(byteArrayOf(), 93), loader = { delay(randomDelay()) }),
        AdRequest(id = decodeText(byteArrayOf(), 100), loader = { delay(randomDelay()) }),
        AdRequest(id = decodeText(byteArrayOf(), 26), loader = { delay(randomDelay()) }),
        AdRequest(id = decodeText(byteArrayOf(), 147), loader = { delay(randomDelay()) }),
        AdRequest(id = decodeText(byteArrayOf(), 148), loader = { delay(randomDelay()) }),
        AdRequest(id = decodeText(byteArrayOf(), 216), loader = { delay(randomDelay()) }),
        AdRequest(id = decodeText(byteArrayOf(), 23), loader = { delay(randomDelay()) })
    )

    override val spanStyleInfo get() = SpanStyleInfo(
        R.drawable.cfx,
        NativeStringDecoder.decodeString(byteArrayOf(), 46),
        NativeStringDecoder.decodeString(byteArrayOf(), 100),
        decodeText(byteArrayOf(), 18),
        R.color.ucg
    )

    override fun showDefault(activity: FragmentActivity, viewGroup: ViewGroup, onEnd: (Boolean) -> Unit) {
        // The end callback reaches the fragment only through the handler wrapper, and the fragment
        // is placed into the container identified by viewGroup's id.
        val fragment = EpisodeListFragment.newInstance(BooleanHandler10(onEnd))
        FragmentHelper.showFragment(activity.supportFragmentManager, fragment, viewGroup.id)
    }

    override fun confirmImmediately(activity: FragmentActivity, viewGroup: ViewGroup, onEnd: (Boolean) -> Unit) {
        // When disabled, the base class decides what happens and onEnd is passed to it unchanged.
        if (enabled) {
            val fragment = SplashFragment().apply {
                this.onEnd = BooleanHandler11(onEnd)
            }
            FragmentHelper.showFragment(activity.supportFragmentManager, fragment, viewGroup.id)
        } else {
            super.confirmImmediately(activity, viewGroup, onEnd)
        }
    }

    // Random wait of 100 to 200 ms between the simulated steps.
    private fun randomDelay() = (100..200).random().toLong()

    override val labeledSpan: LabeledSpan get() = if (enabled) {
        LabeledSpan(
            decodeText(byteArrayOf(), 8),
            decodeText(byteArrayOf(), 210)
        )
    } else {
        // The range is inclusive, so tabCount is 2 to 6 and the tag text can change between reads
        // of labeledSpan.
        val tabCount = (2..6).random()
        val label = decodeText(byteArrayOf(), 205)
        val builder = StringBuilder()
        // The builder is filled here first and then consumed below, so these two calls must stay
        // in this order.
        TextHelper.appendDecoded(byteArrayOf(), 54, builder, tabCount)
        LabeledSpan(
            label = label,
            tag = TextHelper.toStringAfterDecoded(byteArrayOf(), 149, builder)
        )
    }

    override val delegate: AdSlot2
        get() {
            val slot = AdSlot2(
                R.drawable.pzv,
                8,
                decodeText(byteArrayOf(), 68),
                decodeText(byteArrayOf(), 24)
            )
            // The drawable, the type 8 and the texts are fixed, and only this raw resource depends
            // on enabled.
            slot.retries = if (enabled) R.raw.z_a else R.raw.vsc
            slot.label = NativeStringDecoder.decodeString(byteArrayOf(), 107)
            return slot
        }
}
