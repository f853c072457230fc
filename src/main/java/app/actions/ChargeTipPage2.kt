/*
 * Describes a tip page to BaseChargePage, mostly from string resources, with a note that has one
 * highlighted part. It accepts only page id 22. It chooses its animation from a settings flag and,
 * when the flag is on, from the parity of the device identity code. It offers a fallback menu of
 * three actions that each pass after a short delay. Showing the page also switches on a shared
 * FlagHolder flag.
 */
package app.actions

import android.graphics.Color
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.feature.charge.device.DeviceIdentity
import app.cache.model.AnimationSpec
import app.cache.model.CacheItemType
import app.cache.model.ConditionalAction
import app.cache.model.DialogOptions
import app.cache.model.Itinerary
import app.cache.model.MenuSection
import app.cache.model.TransferTask
import app.ad2.BaseChargePage
import app.ad2.ItemRegistry
import app.cache.sampling.FlagHolder
import app.device.ResourceHelper
import app.cache.SpanStyler
import app.util.crypto.text.codec.decodeText
import com.huandg.charge.R
import com.x.q.NativeStringDecoder
import kotlinx.coroutines.delay

open class ChargeTipPage2 : BaseChargePage() {

    /**
     * Task id 22 with the tip cache type, not paused. Color.parseColor throws
     * IllegalArgumentException if the decoded color text cannot be parsed, which would fail the
     * whole config.
     */
    override fun createConfig() = TransferTask(
        id = 22,
        url = NativeStringDecoder.decode(byteArrayOf(), 171),
        name = ResourceHelper.getString(R.string.eo),
        path = ResourceHelper.getString(R.string.luh),
        title = "",
        summary = ResourceHelper.getString(R.string.zsr),
        statusText = ResourceHelper.getString(R.string.u5),
        detailText = ResourceHelper.getString(R.string.z0q),
        category = decodeText(byteArrayOf(), 61),
        cacheType = CacheItemType.TIP,
        note = SpanStyler.colorAllOptionalBold(
            text = ResourceHelper.getString(R.string.k2u),
            parts = arrayOf(ResourceHelper.getString(R.string.qfu)),
            color = Color.parseColor(decodeText(byteArrayOf(), 39)),
            bold = true
        ),
        paused = false,
        extraInfo = NativeStringDecoder.decode(byteArrayOf(), 109),
        label = NativeStringDecoder.decode(byteArrayOf(), 161)
    )

    /**
     * Returns a new list holding only 22, so any ids from the parent are dropped.
     */
    override fun getAllowedPageIds(): MutableList<Int> =
        arrayListOf(22)

    override fun getDescription(): String =
        decodeText(byteArrayOf(), 44)

    // Picks one of two animations by device identity when enabled
    override fun getPrimaryRequest(): Itinerary? =
        if (ItemRegistry.SettingsHelperInstance.getInstance().isEnabled()) {
            // Kotlin's % keeps the sign of the dividend. An identity code of 7 gives 1, 4 gives 0,
            // and -3 gives -1, which falls to the else branch and yields no request.
            when (DeviceIdentity.identityCode() % 2) {
                // Odd codes use one raw resource with the same AnimationSpec(0, 139) for start,
                // middle and end.
                1 -> Itinerary(
                    name = "",
                    count = R.raw.ht5,
                    start = AnimationSpec(0, 139),
                    middle = AnimationSpec(0, 139),
                    end = AnimationSpec(0, 139)
                )

                // Even codes have no start segment, a middle of (1, 75) and an end of (100, 126).
                0 -> Itinerary(
                    name = "",
                    count = R.raw.her,
                    start = null,
                    middle = AnimationSpec(1, 75),
                    end = AnimationSpec(100, 126)
                )

                else -> null
            }
        } else {
            // With the setting off, device identity is ignored and a third raw resource is used,
            // again with the same spec on all three segments.
            Itinerary(
                name = "",
                count = R.raw.svh,
                start = AnimationSpec(0, 139),
                middle = AnimationSpec(0, 139),
                end = AnimationSpec(0, 139)
            )
        }

    override fun getIconRes(): Int =
        R.drawable.zey

    override fun getExtraLabels(): List<String> =
        arrayListOf(ResourceHelper.getString(R.string.qlk), ResourceHelper.getString(R.string.mpt))

    /**
     * Each predicate suspends for 700 ms and then returns true, so all three actions pass; run one
     * after another they take about 2.1 s. Because delay is cancellable, cancelling the caller's
     * coroutine makes a predicate throw CancellationException instead of returning.
     */
    override fun getFallbackRequest(): MenuSection =
        MenuSection(
            title = ResourceHelper.getString(R.string.w9d),
            subtitle = "",
            items = arrayListOf(
                ConditionalAction(
                    name = ResourceHelper.getString(R.string.ibv),
                    predicate = {
                        delay(700L)
                        true
                    }
                ),
                ConditionalAction(
                    name = ResourceHelper.getString(R.string.pad),
                    predicate = {
                        delay(700L)
                        true
                    }
                ),
                ConditionalAction(
                    name = ResourceHelper.getString(R.string.gkl),
                    predicate = {
                        delay(700L)
                        true
                    }
                )
            )
        )


    override fun showFragmentPage(
        activity: FragmentActivity,
        container: ViewGroup,
        immersive: DialogOptions
    ) {
        // The parent shows the page first; if it throws, the flag below is never set.
        super.showFragmentPage(activity, container, immersive)
        FlagHolder.INSTANCE.setEnabled(true)
    }
}
