package app.actions

import android.graphics.Color
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.ad2.BaseChargePage
import app.cache.model.DialogOptions
import app.cache.model.Ranking
import app.cache.model.TransferTask
import app.charge.ui.detail.ItemListFragment
import app.charge.ui.fragment.ChargeFragment
import app.device.SpanStyler
import app.download.model.ResultCallback
import app.res.about.FragmentNavigator
import app.util.crypto.decodeText
import app.text.builder.TextHelper.getGroupId
import app.util.strings.toStringAfterDecoded
import com.huandg.charge.R
import com.x.q.NativeStringDecoder

class ChargeCardPage : BaseChargePage() {

    var items: List<Ranking>? = null

    override fun createConfig(): TransferTask {

        return TransferTask(
            id = 19,
            url = decodeText(byteArrayOf(),21),
            name = NativeStringDecoder.decodeString(byteArrayOf(),246),
            path = NativeStringDecoder.decodeString(byteArrayOf(),67),
            title = NativeStringDecoder.decodeString(byteArrayOf(),211),
            summary = decodeText(byteArrayOf(),188),
            statusText = NativeStringDecoder.decodeString(byteArrayOf(),232),
            detailText = toStringAfterDecoded(byteArrayOf(),181,
                StringBuilder().append(decodeText(byteArrayOf(),185)).append((10..20).random())),
            category = decodeText(byteArrayOf(),85),
            note = SpanStyler.instance.styleOne(
                decodeText(byteArrayOf(),102),
                decodeText(byteArrayOf(),20),
                30,
                Color.parseColor(NativeStringDecoder.decodeString(byteArrayOf(),88)),
                true
            ),
            paused = true
        )
    }

    override fun getAllowedPageIds(): MutableList<Int>? {
        // Appends this page's id to the list provided by the base class
        val allowed = super.getAllowedPageIds()
        val extra = arrayListOf(19)
        allowed?.addAll(extra)
        return allowed
    }

    override fun getIconRes(): Int = R.drawable.ic_charge_card

    override fun showSecondary(
        activity: FragmentActivity,
        parent: ViewGroup,
        listener: ResultCallback<Boolean>
    ) {

        val fragment = ChargeFragment.create(listener)
        val fragmentManager = activity.supportFragmentManager
        FragmentNavigator.instance.showFragment(
            fragmentManager,
            fragment,
            getGroupId(byteArrayOf(),156,fragmentManager,parent)
        )

    }

    override fun showPrimaryAd(
        activity: FragmentActivity,
        parent: ViewGroup,
        listener: ResultCallback<Boolean>
    ) {
        listener.accept(true)

    }

    override fun showTertiary(
        activity: FragmentActivity,
        parent: ViewGroup,
        listener: ResultCallback<Boolean>
    ) {
        listener.accept(true)
    }

    override fun showFragmentPage(
        activity: FragmentActivity,
        parent: ViewGroup,
        config: DialogOptions
    ) {
        FragmentNavigator.instance.showFragment(
            activity.supportFragmentManager,
            ItemListFragment(),
            parent.id
        )
    }
}
