package app.actions

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.cache.model.AnimationSpec
import app.cache.model.CacheItemType
import app.cache.model.Itinerary
import app.cache.model.TransferTask
import app.ad2.BaseChargePage
import app.charge.ui.animation.ChargeAnimationFragment
import app.res.about.FragmentNavigator
import app.download.model.ResultCallback
import app.util.crypto.text.codec.decodeText
import com.huandg.charge.R
import com.x.q.NativeStringDecoder

open class ChargeCardPage2 : BaseChargePage() {

    override fun createConfig() = TransferTask(
        pageCode = 9,
        themeColor = NativeStringDecoder.decode(byteArrayOf(), 85),
        headTitle = NativeStringDecoder.decode(byteArrayOf(), 177),
        normalLabel = NativeStringDecoder.decode(byteArrayOf(), 79),
        normalContent = NativeStringDecoder.decode(byteArrayOf(), 157),
        lowLabel = decodeText(byteArrayOf(), 225),
        highLabel = NativeStringDecoder.decode(byteArrayOf(), 184),
        fullLabel = NativeStringDecoder.decode(byteArrayOf(), 67),
        charResult = decodeText(byteArrayOf(), 147),
        content = CacheItemType.CARD,
        connect = decodeText(byteArrayOf(), 85),
        isBack = true
    )

    override val allowedPageIds: MutableList<Int>?
        get() = super.allowedPageIds?.apply {
            addAll(arrayListOf(9))
        }

    override val primaryRequest: Itinerary?
        get() = Itinerary(
            bg = "",
            anim = R.raw.ziz,
            enText = null,
            startText = AnimationSpec(0, 27),
            endText = null
        )

    override val iconRes: Int
        get() = R.drawable.gop

    override fun showSecondary(
        activity: FragmentActivity,
        container: ViewGroup,
        callback: ResultCallback<Boolean?>
    ) {
        val fragment = ChargeAnimationFragment.create(callback)
        FragmentNavigator.showFragment(
            activity.supportFragmentManager,
            fragment,
            container.id
        )
    }

}
