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

    override fun getDelegate() = AdSlot2(
        imageRes = R.drawable.gfr,
        nameRes = 0,
        label = decodeText(byteArrayOf(), 157),
        recordKey = decodeText(byteArrayOf(), 141)
    ).apply {
        retries = R.raw.wn9
        setLabel(NativeStringDecoder.decode(byteArrayOf(), 45))
    }

    override fun createIconBlock() = SpanStyleInfo(
        imageRes = R.drawable.dny,
        shape = NativeStringDecoder.decode(byteArrayOf(), 248),
        valColor = NativeStringDecoder.decode(byteArrayOf(), 23),
        labColor = decodeText(byteArrayOf(), 44),
        textColor = R.color.ucg
    )

    override fun createLabelBlock() = if (isAlternate) {
        AdCopy(
            title = NativeStringDecoder.decode(byteArrayOf(), 228),
            desc = NativeStringDecoder.decode(byteArrayOf(), 46),
            buttonText = NativeStringDecoder.decode(byteArrayOf(), 202),
            buttonColor = R.color.aa9,
        )
    } else {
        val value = (5..15).random()
        val builder = StringBuilder()
        TextHelper.appendLabelAndValue(byteArrayOf(), 151, builder, value)
        val text = TextHelper.completeText(byteArrayOf(), 27, builder)
        val spanBuilder = SpanBuilder()
        spanBuilder.setText(text)
        spanBuilder.foregroundColor(R.color.ucg, value.toString())
        AdCopy(
            title = NativeStringDecoder.decode(byteArrayOf(), 249),
            desc = "",
            buttonText = NativeStringDecoder.decode(byteArrayOf(), 160),
            buttonColor = R.color.ucg,
            content = spanBuilder.spannable
        )
    }

    override fun createHintBlock() = if (isAlternate) {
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
        spanBuilder.textSize(18, value.toString())
        spanBuilder.textStyle(1, value.toString())
        LabeledSpan("", desc, spanBuilder.spannable)
    }

    override fun createPrompt() = if (isAlternate) {
        StyledSpanInfo(
            imageRes = R.drawable.lk0,
            name = NativeStringDecoder.decode(byteArrayOf(), 19),
            prefix = "",
            adButtonText = decodeText(byteArrayOf(), 87),
            rawRes = R.raw.pmb,
            iconRes = R.drawable.nns,
        )
    } else {
        StyledSpanInfo(
            imageRes = R.drawable.b42,
            name = NativeStringDecoder.decode(byteArrayOf(), 202),
            prefix = decodeText(byteArrayOf(), 244),
            adButtonText = decodeText(byteArrayOf(), 34),
            rawRes = R.raw.p6,
            iconRes = R.drawable.qi7,
        )
    }

    override fun getType() = 0

    override fun showBanner(activity: FragmentActivity, container: ViewGroup, listener: (Boolean) -> Unit) {
        FragmentHelper.show(
            activity.supportFragmentManager,
            ChargeFragment.newInstance(ItemAdapter(listener)),
            container
        )
    }

    override fun showInterstitial(activity: FragmentActivity, container: ViewGroup, listener: (Boolean) -> Unit) {
        FragmentHelper.show(
            activity.supportFragmentManager,
            ChargeGridFragment.newInstance(ChargeRepository(listener)),
            container
        )
    }
}
