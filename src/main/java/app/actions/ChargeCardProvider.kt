package app.actions

import android.graphics.Color
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.download.model.ResultCallback
import app.res.about.FragmentNavigator
import app.cache.model.AnimationSpec
import app.cache.model.CacheItemType
import app.cache.model.Itinerary
import app.cache.model.TransferTask
import app.ad2.BaseChargePage
import app.progress.viewmodel.ChargeFragment
import app.cache.SpanStyler
import app.util.crypto.text.decode.decodeText
import com.huandg.charge.R
import com.x.q.NativeStringDecoder

class ChargeCardProvider : BaseChargePage() {

    override fun getPrimaryRequest(): Itinerary =
        Itinerary("", R.raw.rmh, null, AnimationSpec(0, 31), null)

    override fun getIconRes(): Int = R.drawable.y5j

    override fun createConfig(): TransferTask {
        return TransferTask(
            id = 11,
            url = NativeStringDecoder.decode(byteArrayOf(), 42),
            name = decodeText(byteArrayOf(), 7),
            path = decodeText(byteArrayOf(), 104),
            title = "",
            summary = decodeText(byteArrayOf(), 34),
            statusText = decodeText(byteArrayOf(), 156),
            detailText = NativeStringDecoder.decode(byteArrayOf(), 214),
            category = decodeText(byteArrayOf(), 16),
            cacheType = CacheItemType.CHARGING,
            note = SpanStyler.styleFirstMatch(
                decodeText(byteArrayOf(), 52),
                decodeText(byteArrayOf(), 191),
                30,
                Color.parseColor(NativeStringDecoder.decode(byteArrayOf(), 233)),
                true
            ),
        )
    }

    override fun getAllowedPageIds(): MutableList<Int>? {
        val original = super.getAllowedPageIds()
        val extra = arrayListOf(11)
        // The parent's list is extended in place and returned as is.
        (original as MutableList<Int>?)?.addAll(extra)
        return original
    }

    override fun showSecondary(
        host: FragmentActivity,
        container: ViewGroup,
        callback: ResultCallback<Boolean>
    ) {
        val chargeFragment = ChargeFragment.newInstance(callback)
        val supportFragmentManager = host.supportFragmentManager
        FragmentNavigator.showFragment(
            supportFragmentManager,
            chargeFragment,
            container.id
        )
    }
}
