package app.ads.slot

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.databinding.util.FragmentHelper
import app.ads.model.AdCopy
import app.ads.model.AdSlot2
import app.ads.model.LabeledSpan
import app.ads.model.SpanStyleInfo
import app.ads.model.StyledSpanInfo
import app.charge.ui.progress.ChargeGridFragment
import app.ui.callback.action.AdProvider
import app.ui.finish.MainListFragment
import app.util.crypto.strings.decodeText
import app.text.builder.TextHelper
import com.huandg.charge.R
import com.x.q.NativeStringDecoder

class PopupProvider : AdProvider() {
    override val type: Int
        get() = 2

    override val style: AdCopy
        get() =
            if (useNewConfig) {
                AdCopy(
                    titleText = decodeText(byteArrayOf(), 131),
                    subtitleText = decodeText(byteArrayOf(), 254),
                    moreButtonText = decodeText(byteArrayOf(), 96),
                    backgroundRes = R.color.aa9
                )
            } else {
                AdCopy(
                    titleText = decodeText(byteArrayOf(), 75),
                    subtitleText = decodeText(byteArrayOf(), 58),
                    moreButtonText = decodeText(byteArrayOf(), 81),
                    backgroundRes = R.color.ucg
                )
            }

    override val buttonConfig: SpanStyleInfo
        get() =
            SpanStyleInfo(
                backgroundRes = R.drawable.lt0,
                titleStyleTag = NativeStringDecoder.decode(byteArrayOf(), 28),
                technicalName = NativeStringDecoder.decode(byteArrayOf(), 60),
                primaryButtonText = NativeStringDecoder.decode(byteArrayOf(), 35),
                secondaryColorRes = R.color.ucg
            )

    override fun getPrimaryConfig(): StyledSpanInfo =
        if (useNewConfig) {
            StyledSpanInfo(
                R.drawable.x8,
                decodeText(byteArrayOf(), 141),
                "",
                decodeText(byteArrayOf(), 56),
                R.raw.ypc,
                R.drawable.cay
            )
        } else {
            StyledSpanInfo(
                R.drawable.oem,
                NativeStringDecoder.decode(byteArrayOf(), 59),
                NativeStringDecoder.decode(byteArrayOf(), 183),
                decodeText(byteArrayOf(), 224),
                R.raw.ypc,
                R.drawable.pjl
            )
        }

    override fun getSecondaryConfig(): LabeledSpan =
        if (useNewConfig) {
            LabeledSpan(
                titleTag = NativeStringDecoder.decode(byteArrayOf(), 207),
                technicalName = decodeText(byteArrayOf(), 198)
            )
        } else {
            LabeledSpan(
                titleTag = decodeText(byteArrayOf(), 124),
                technicalName = NativeStringDecoder.decode(byteArrayOf(), 134)
            )
        }

    override fun getDelegate(): AdSlot2 = AdSlot2(
        R.drawable.gdz,
        2,
        NativeStringDecoder.decode(byteArrayOf(), 165),
        decodeText(byteArrayOf(), 188)
    ).apply {
        retries = R.raw.m_6
        param = decodeText(byteArrayOf(), 121)
    }

    override fun showPopup(
        activity: FragmentActivity,
        container: ViewGroup,
        onClose: (Boolean) -> Unit
    ) {
        val popup = ChargeGridFragment.newInstance(BooleanHandler06(onClose))
        val fm = activity.supportFragmentManager
        FragmentHelper.showFragment(
            fm = fm,
            fragment = popup,
            containerId = TextHelper.getGroupId(byteArrayOf(), 127, fm, container)
        )
    }

    override fun showFallbackPopup(
        activity: FragmentActivity,
        container: ViewGroup,
        onClose: (Boolean) -> Unit
    ) {
        // The callback is built but not handed to the fragment.
        AppListStore(onClose)
        val fallback = MainListFragment()
        val fm = activity.supportFragmentManager
        FragmentHelper.showFragment(
            fm = fm,
            fragment = fallback,
            containerId = TextHelper.getGroupId(byteArrayOf(), 236, fm, container)
        )
    }
}
