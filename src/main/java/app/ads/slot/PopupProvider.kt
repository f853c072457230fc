/*
 * Supplies the ad content and display behavior for ad type 2. Each property is rebuilt on every
 * read from decoded text and resource ids, and most of them pick one of two variants by the
 * inherited `enabled` flag. Both show methods place a fragment into a container id that
 * `TextHelper.getGroupId` resolves from the activity's fragment manager and the given container.
 * `showDefault` wires `onClose` into a `ChargeGridFragment`, while `confirmImmediately` shows a
 * `MainListFragment`.
 */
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
    /**
     * Fixed at 2, the same value passed as the second argument of the `AdSlot2` built in
     * `delegate`.
     */
    override val type: Int
        get() = 2

    /**
     * Getter with no backing field, so each read decodes again and follows the current `enabled`
     * value: enabled uses color `aa9`, disabled uses `ucg`.
     */
    override val adCopy: AdCopy
        get() =
            if (enabled) {
                AdCopy(
                    decodeText(byteArrayOf(), 131),
                    decodeText(byteArrayOf(), 254),
                    decodeText(byteArrayOf(), 96),
                    R.color.aa9
                )
            } else {
                AdCopy(
                    decodeText(byteArrayOf(), 75),
                    decodeText(byteArrayOf(), 58),
                    decodeText(byteArrayOf(), 81),
                    R.color.ucg
                )
            }

    /**
     * Unlike the other content properties, this one ignores `enabled` and always returns the same
     * shape, sharing color `ucg` with the disabled copy.
     */
    override val spanStyleInfo: SpanStyleInfo
        get() =
            SpanStyleInfo(
                R.drawable.lt0,
                NativeStringDecoder.decode(byteArrayOf(), 28),
                NativeStringDecoder.decode(byteArrayOf(), 60),
                NativeStringDecoder.decode(byteArrayOf(), 35),
                R.color.ucg
            )

    /**
     * Both variants share raw resource `ypc`; the enabled variant passes an empty string where the
     * disabled one decodes its third text.
     */
    override val styledSpanInfo: StyledSpanInfo get() =
        if (enabled) {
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

    override val labeledSpan: LabeledSpan get() =
        if (enabled) {
            LabeledSpan(
                NativeStringDecoder.decode(byteArrayOf(), 207),
                decodeText(byteArrayOf(), 198)
            )
        } else {
            LabeledSpan(
                decodeText(byteArrayOf(), 124),
                NativeStringDecoder.decode(byteArrayOf(), 134)
            )
        }

    /**
     * A fresh `AdSlot2` is created per read, so the `retries` and `label` set in `apply` exist
     * only on that returned instance, and caller edits are not kept.
     */
    override val delegate: AdSlot2 get() = AdSlot2(
        R.drawable.gdz,
        2,
        NativeStringDecoder.decode(byteArrayOf(), 165),
        decodeText(byteArrayOf(), 188)
    ).apply {
        retries = R.raw.m_6
        label = decodeText(byteArrayOf(), 121)
    }

    override fun showDefault(
        activity: FragmentActivity,
        container: ViewGroup,
        onClose: (Boolean) -> Unit
    ) {
        // The same fragment manager is passed to `getGroupId` and `showFragment`, so the container
        // id is resolved against the manager that shows the popup.
        val popup = ChargeGridFragment.newInstance(BooleanHandler06(onClose))
        val fm = activity.supportFragmentManager
        FragmentHelper.showFragment(
            fragmentManager = fm,
            fragment = popup,
            containerId = TextHelper.getGroupId(byteArrayOf(), 127, fm, container)
        )
    }

    override fun confirmImmediately(
        activity: FragmentActivity,
        container: ViewGroup,
        onClose: (Boolean) -> Unit
    ) {
        // The callback is built but not handed to the fragment.
        BooleanHandler07(onClose)
        // Built with the no-argument constructor, so nothing from `onClose` reaches this fragment.
        val fallback = MainListFragment()
        val fm = activity.supportFragmentManager
        FragmentHelper.showFragment(
            fragmentManager = fm,
            fragment = fallback,
            containerId = TextHelper.getGroupId(byteArrayOf(), 236, fm, container)
        )
    }
}
