/*
 * Supplies the display content for one ad slot and two ways to show a fragment in a caller's
 * container. Five properties use getters, so their objects are rebuilt on every read. The
 * `enabled` flag picks between two variants for the copy, labeled span and styled span. When it is
 * false, the text carries a random number from 5 to 15 that a SpanBuilder highlights.
 * showAlternate and showDefault both wrap the listener in a handler and pass the new fragment to
 * FragmentHelper.showFragment under the container's id.
 */
package app.ads.slot

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.ads.model.AdCopy
import app.ads.model.AdSlot2
import app.ads.model.LabeledSpan
import app.ads.model.SpanStyleInfo
import app.ads.model.StyledSpanInfo
import app.ads.reward.ui.ChargeFragment
import app.ui.callback.action.AdProvider
import app.charge.ui.progress.ChargeGridFragment
import app.databinding.util.FragmentHelper
import app.databinding.util.SpanBuilder
import app.text.builder.TextHelper
import app.util.crypto.decodeText
import com.huandg.charge.R
import com.x.q.NativeStringDecoder

class PromoDialogProvider : AdProvider() {

    /**
     * Because this is a getter, each access builds a new AdSlot2 and reruns the apply block, so
     * retries and the label are set on a fresh object every time.
     */
    override val delegate get() = AdSlot2(
        R.drawable.gfr,
        0,
        decodeText(byteArrayOf(), 157),
        decodeText(byteArrayOf(), 141)
    ).apply {
        retries = R.raw.wn9
        setLabel(NativeStringDecoder.decode(byteArrayOf(), 45))
    }

    override val spanStyleInfo get() = SpanStyleInfo(
        R.drawable.dny,
        NativeStringDecoder.decode(byteArrayOf(), 248),
        NativeStringDecoder.decode(byteArrayOf(), 23),
        decodeText(byteArrayOf(), 44),
        R.color.ucg
    )

    override val adCopy get() = if (enabled) {
        AdCopy(
            NativeStringDecoder.decode(byteArrayOf(), 228),
            NativeStringDecoder.decode(byteArrayOf(), 46),
            NativeStringDecoder.decode(byteArrayOf(), 202),
            R.color.aa9,
        )
    } else {
        // Drawn anew on every read of adCopy, so two reads can show different numbers, for example
        // 7 and then 12.
        val value = (5..15).random()
        val builder = StringBuilder()
        TextHelper.appendLabelAndValue(byteArrayOf(), 151, builder, value)
        val text = TextHelper.completeText(byteArrayOf(), 27, builder)
        val spanBuilder = SpanBuilder()
        spanBuilder.setText(text)
        // The number is targeted by its string form, for example "9" when value is 9.
        spanBuilder.color(R.color.ucg, value.toString())
        AdCopy(
            NativeStringDecoder.decode(byteArrayOf(), 249),
            "",
            NativeStringDecoder.decode(byteArrayOf(), 160),
            R.color.ucg,
            spanBuilder.spannable
        )
    }

    override val labeledSpan get() = if (enabled) {
        LabeledSpan(
            NativeStringDecoder.decode(byteArrayOf(), 53),
            NativeStringDecoder.decode(byteArrayOf(), 39)
        )
    } else {
        val value = (5..15).random()
        val builder = StringBuilder()
        TextHelper.appendLabelAndValue(byteArrayOf(), 76, builder, value)
        val text = TextHelper.finishText(byteArrayOf(), 6, builder)
        // The description uses its own random number; only the first one is highlighted in the span.
        val descValue = (5..15).random()
        val descBuilder = StringBuilder()
        TextHelper.appendTextAndValue(byteArrayOf(), 45, descBuilder, descValue)
        val desc = TextHelper.finishText(byteArrayOf(), 249, descBuilder)
        val spanBuilder = SpanBuilder()
        spanBuilder.setText(text)
        // The same string target gets both size 18 and style 1, so the number stands out from the
        // rest of the text.
        spanBuilder.absoluteSize(18, value.toString())
        spanBuilder.style(1, value.toString())
        // The title is empty here, so the spannable built from text carries the visible headline
        // while desc stays plain.
        LabeledSpan("", desc, spanBuilder.spannable)
    }

    /**
     * Each branch supplies its own drawables, raw resource and texts; no argument is shared
     * between the two variants.
     */
    override val styledSpanInfo get() = if (enabled) {
        StyledSpanInfo(
            R.drawable.lk0,
            NativeStringDecoder.decode(byteArrayOf(), 19),
            "",
            decodeText(byteArrayOf(), 87),
            R.raw.pmb,
            R.drawable.nns,
        )
    } else {
        StyledSpanInfo(
            R.drawable.b42,
            NativeStringDecoder.decode(byteArrayOf(), 202),
            decodeText(byteArrayOf(), 244),
            decodeText(byteArrayOf(), 34),
            R.raw.p6,
            R.drawable.qi7,
        )
    }

    /**
     * Unlike the getters above, this is a fixed value stored once per instance.
     */
    override val type = 0

    /**
     * Creates a new ChargeFragment on each call, with the listener wrapped in BooleanHandler08.
     * The fragment is placed through the activity's supportFragmentManager under container.id, so
     * the container needs an id.
     */
    override fun showAlternate(activity: FragmentActivity, container: ViewGroup, listener: (Boolean) -> Unit) {
        FragmentHelper.showFragment(
            activity.supportFragmentManager,
            ChargeFragment.newInstance(BooleanHandler08(listener)),
            container.id
        )
    }

    /**
     * Same steps as showAlternate, but it builds a ChargeGridFragment with a BooleanHandler09
     * wrapper.
     */
    override fun showDefault(activity: FragmentActivity, container: ViewGroup, listener: (Boolean) -> Unit) {
        FragmentHelper.showFragment(
            activity.supportFragmentManager,
            ChargeGridFragment.newInstance(BooleanHandler09(listener)),
            container.id
        )
    }
}
