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

class DialogConfigProvider : AdProvider() {

    override fun getType()            = 1

    override fun getDelegate(): AdSlot2 = AdSlot2(
        iconRes = R.drawable.b61,
        sortOrder = 1,
        id = NativeStringDecoder.decode(byteArrayOf(), 94),
        descriptionText = NativeStringDecoder.decode(byteArrayOf(), 16),
    ).apply {
        retries = R.raw.c0u
        setLabel(NativeStringDecoder.decode(byteArrayOf(), 227))
    }

    override fun getIconConfig(): SpanStyleInfo = SpanStyleInfo(
        R.drawable.mj3,
        decodeText(byteArrayOf(), 163),
        NativeStringDecoder.decode(byteArrayOf(), 179),
        NativeStringDecoder.decode(byteArrayOf(), 22),
        R.color.ucg,
    )

    override fun createSpannedConfig(): LabeledSpan {
        val rand = (5..15).random()                             // 1. 先给随机数
        val text = decodeText(byteArrayOf(), 108) + rand + ""
        val label = decodeText(byteArrayOf(), 12)
        // highlight the random number inside the text
        val builder = SpanBuilder()
        builder.setText(text)
        builder.absoluteSize(18, "$rand")
        builder.style(1, "$rand")
        return LabeledSpan(
            "",
            label,
            builder.spannable
        )
    }

    override fun getPrimaryConfig(): StyledSpanInfo = if (useAlternate) StyledSpanInfo(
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

    override fun getTitleConfig(): SpannedText = SpannedText(
        decodeText(byteArrayOf(), 175),
        null
    )

    override fun getColorConfig(): AdCopy = if (useAlternate) AdCopy(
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

    override fun showFirstDialog(
        host: FragmentActivity,
        container: ViewGroup,
        onRewarded: (earned: Boolean) -> Unit) {
        val frag = EpisodeListFragment.newInstance(onRewarded)
        val manager = host.supportFragmentManager
        FragmentHelper.showFragment(
            manager = manager,
            fragment = frag,
            containerId = TextHelper.containerId(byteArrayOf(), 42, manager, container),
        )
    }

    override fun showSecondDialog(
        host: FragmentActivity,
        container: ViewGroup,
        onRewarded: (earned: Boolean) -> Unit) {
        val frag = ChargeFragment.newInstance(onRewarded)
        val manager = host.supportFragmentManager
        FragmentHelper.showFragment(
            manager = manager,
            fragment = frag,
            containerId = TextHelper.containerId(byteArrayOf(), 162, manager, container),
        )
    }

    override fun showThirdDialog(
        host: FragmentActivity,
        container: ViewGroup,
        onRewarded: (earned: Boolean) -> Unit
    ) {
        val dialog = CoolingFragment()
        dialog.callback = onRewarded
        FragmentHelper.showFragment(
            manager = host.supportFragmentManager,
            fragment = dialog,
            containerId = container.id
        )
    }
}
