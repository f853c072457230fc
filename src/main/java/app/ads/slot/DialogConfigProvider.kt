package app.ads.slot

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.ads.model.AdCopy
import app.ads.model.AdSlot2
import app.ads.model.LabeledSpan
import app.ads.model.SpanStyleInfo
import app.ads.model.SpannedText
import app.ads.model.StyledSpanInfo
import app.ads.reward.ui.ChargeFragment
import app.charge.ui.progress.EpisodeListFragment
import app.databinding.util.FragmentHelper
import app.databinding.util.SpanBuilder
import app.text.builder.TextHelper
import app.ui.callback.action.AdProvider
import app.ui.cooling.fragment.CoolingFragment
import app.util.crypto.decodeText
import com.huandg.charge.R
import com.x.q.NativeStringDecoder

/**
 * Provides an AdProvider's slot, text and style data, plus three ways to put a fragment into the
 * given container, each handed the caller's onRewarded callback.
 */
class DialogConfigProvider : AdProvider() {

    override val type            = 1

    /**
     * As a getter, it builds a new AdSlot2 on every read, so retries and the label are set on that
     * new object each time.
     */
    override val delegate: AdSlot2 get() = AdSlot2(
        R.drawable.b61,
        1,
        NativeStringDecoder.decode(byteArrayOf(), 94),
        NativeStringDecoder.decode(byteArrayOf(), 16),
    ).apply {
        retries = R.raw.c0u
        setLabel(NativeStringDecoder.decode(byteArrayOf(), 227))
    }

    override val spanStyleInfo: SpanStyleInfo get() = SpanStyleInfo(
        R.drawable.mj3,
        decodeText(byteArrayOf(), 163),
        NativeStringDecoder.decode(byteArrayOf(), 179),
        NativeStringDecoder.decode(byteArrayOf(), 22),
        R.color.ucg,
    )

    override val labeledSpan: LabeledSpan get() {
        // The range is inclusive, so rand is one of 5 through 15, and each read of labeledSpan
        // picks again: one read may give 7, the next 12.
        val rand = (5..15).random()                             // 1. 先给随机数
        // Because rand is appended after the decoded prefix, the text always ends with its digits,
        // for example the prefix followed by "12".
        val text = decodeText(byteArrayOf(), 108) + rand + ""
        val label = decodeText(byteArrayOf(), 12)
        // highlight the random number inside the text
        val builder = SpanBuilder()
        builder.setText(text)
        // Both absoluteSize and style target the substring "$rand", which relies on the number
        // being present in text, as the previous lines ensure.
        builder.absoluteSize(18, "$rand")
        builder.style(1, "$rand")
        return LabeledSpan(
            "",
            label,
            builder.spannable
        )
    }

    /**
     * The enabled flag picks one of two StyledSpanInfo values on each read; both use R.raw.xi_,
     * and only the enabled one passes an empty third string.
     */
    override val styledSpanInfo: StyledSpanInfo get() = if (enabled) StyledSpanInfo(
        R.drawable.lk4,
        decodeText(byteArrayOf(), 199),
        "",
        decodeText(byteArrayOf(), 31),
        R.raw.xi_,
        R.drawable.nns,
    ) else StyledSpanInfo(
        R.drawable.q7p,
        NativeStringDecoder.decode(byteArrayOf(), 165),
        NativeStringDecoder.decode(byteArrayOf(), 45),
        decodeText(byteArrayOf(), 130),
        R.raw.xi_,
        R.drawable.pjl,
    )

    /**
     * The second argument is always null here, whatever enabled is.
     */
    override val spannedText: SpannedText get() = SpannedText(
        decodeText(byteArrayOf(), 175),
        null
    )

    /**
     * The enabled flag switches the copy as it does for styledSpanInfo; the disabled copy uses
     * R.color.ucg, the same color as spanStyleInfo.
     */
    override val adCopy: AdCopy get() = if (enabled) AdCopy(
        NativeStringDecoder.decode(byteArrayOf(), 137),
        NativeStringDecoder.decode(byteArrayOf(), 88),
        decodeText(byteArrayOf(), 252),
        R.color.aa9,
    ) else AdCopy(
        NativeStringDecoder.decode(byteArrayOf(), 106),
        NativeStringDecoder.decode(byteArrayOf(), 55),
        NativeStringDecoder.decode(byteArrayOf(), 236),
        R.color.ucg
    )

    override fun showDefault(
        host: FragmentActivity,
        container: ViewGroup,
        onRewarded: (earned: Boolean) -> Unit) {
        // The target id comes from TextHelper.containerId with this manager and container, not
        // from container.id as in confirmImmediately.
        val frag = EpisodeListFragment.newInstance(onRewarded)
        val manager = host.supportFragmentManager
        FragmentHelper.showFragment(
            fragmentManager = manager,
            fragment = frag,
            containerId = TextHelper.containerId(byteArrayOf(), 42, manager, container),
        )
    }

    override fun showAlternate(
        host: FragmentActivity,
        container: ViewGroup,
        onRewarded: (earned: Boolean) -> Unit) {
        // This mirrors showDefault with ChargeFragment and a different number passed to
        // containerId.
        val frag = ChargeFragment.newInstance(onRewarded)
        val manager = host.supportFragmentManager
        FragmentHelper.showFragment(
            fragmentManager = manager,
            fragment = frag,
            containerId = TextHelper.containerId(byteArrayOf(), 162, manager, container),
        )
    }

    override fun confirmImmediately(
        host: FragmentActivity,
        container: ViewGroup,
        onRewarded: (earned: Boolean) -> Unit
    ) {
        val dialog = CoolingFragment()
        // The callback is wrapped and attached before showFragment runs, so it is in place when
        // the fragment is added.
        dialog.resultCallback = BooleanHandler12(onRewarded)
        FragmentHelper.showFragment(
            fragmentManager = host.supportFragmentManager,
            fragment = dialog,
            containerId = container.id
        )
    }
}
