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

    override fun createConfig() = TransferTask(
        pageCode = 22,
        themeColor = NativeStringDecoder.decode(byteArrayOf(), 171),
        headTitle = ResourceHelper.getString(R.string.eo),
        normalLabel = ResourceHelper.getString(R.string.luh),
        normalContent = "",
        lowLabel = ResourceHelper.getString(R.string.zsr),
        highLabel = ResourceHelper.getString(R.string.u5),
        fullLabel = ResourceHelper.getString(R.string.z0q),
        charResult = decodeText(byteArrayOf(), 61),
        content = CacheItemType.TIP,
        connect = SpanStyler.colorAllOptionalBold(
            context = ResourceHelper.getString(R.string.k2u),
            keywords = arrayOf(ResourceHelper.getString(R.string.qfu)),
            color = Color.parseColor(decodeText(byteArrayOf(), 39)),
            bold = true
        ),
        isBack = false,
        watermarkRes = NativeStringDecoder.decode(byteArrayOf(), 109),
        swatchRes = NativeStringDecoder.decode(byteArrayOf(), 161)
    )

    override val allowedPageIds: MutableList<Int>?
        get() = arrayListOf(22)

    override val description: String
        get() = decodeText(byteArrayOf(), 44)

    // Picks one of two animations by device identity when enabled
    override val primaryRequest: Itinerary?
        get() = if (ItemRegistry.SettingsHelperInstance.getInstance().isEnabled()) {
            when (DeviceIdentity.identityCode() % 2) {
                1 -> Itinerary(
                    bg = "",
                    anim = R.raw.ht5,
                    enText = AnimationSpec(0, 139),
                    startText = AnimationSpec(0, 139),
                    endText = AnimationSpec(0, 139)
                )

                0 -> Itinerary(
                    bg = "",
                    anim = R.raw.her,
                    enText = null,
                    startText = AnimationSpec(1, 75),
                    endText = AnimationSpec(100, 126)
                )

                else -> null
            }
        } else {
            Itinerary(
                bg = "",
                anim = R.raw.svh,
                enText = AnimationSpec(0, 139),
                startText = AnimationSpec(0, 139),
                endText = AnimationSpec(0, 139)
            )
        }

    override val iconRes: Int
        get() = R.drawable.zey

    override val extraLabels: List<String>
        get() = arrayListOf(ResourceHelper.getString(R.string.qlk), ResourceHelper.getString(R.string.mpt))

    override val fallbackRequest: MenuSection
        get() = MenuSection(
            title = ResourceHelper.getString(R.string.w9d),
            action = "",
            stages = arrayListOf(
                ConditionalAction(
                    name = ResourceHelper.getString(R.string.ibv),
                    check = {
                        delay(700L)
                        true
                    }
                ),
                ConditionalAction(
                    name = ResourceHelper.getString(R.string.pad),
                    check = {
                        delay(700L)
                        true
                    }
                ),
                ConditionalAction(
                    name = ResourceHelper.getString(R.string.gkl),
                    check = {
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
        super.showFragmentPage(activity, container, immersive)
        FlagHolder.setEnabled(true)
    }
}
