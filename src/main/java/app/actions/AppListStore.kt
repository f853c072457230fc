/*
 * Supplies a charge page with id 14, built from decoded text fields and a frame-ranged animation
 * resource. It shows a record list fragment as the primary page and a charge fragment as the
 * secondary one, each placed into the given container through FragmentNavigator. Id 14 is also
 * appended to the inherited allowed page ids.
 */
package app.actions

import android.graphics.Color
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.ad2.BaseChargePage
import app.cache.SpanStyler
import app.cache.model.AnimationSpec
import app.cache.model.CacheItemType
import app.cache.model.DialogOptions
import app.cache.model.Itinerary
import app.cache.model.TransferTask
import app.download.model.ResultCallback
import app.items.list.fragment.ItemListFragment2 as RecordListFragment
import app.memory.clean.ui.MemoryCleanFragment as ChargeFragment
import app.res.about.FragmentNavigator
import app.util.crypto.decodeText
import com.huandg.charge.R
import com.x.q.NativeStringDecoder

class AppListStore : BaseChargePage() {

    override fun getIconRes(): Int = R.drawable.v5t

    override fun createConfig(): TransferTask {
        // The summary is styled by SpanStyler.styleFirstMatch with size 30 and a color from
        // Color.parseColor, which throws IllegalArgumentException if the decoded text is not a
        // valid color string.
        return TransferTask(
            id = 14,
            name = decodeText(byteArrayOf(), 100),
            url = decodeText(byteArrayOf(), 96),
            title = decodeText(byteArrayOf(), 116),
            statusText = NativeStringDecoder.decode(byteArrayOf(), 28),
            extraInfo = decodeText(byteArrayOf(), 122),
            note = decodeText(byteArrayOf(), 203),
            detailText = decodeText(byteArrayOf(), 161),
            category = decodeText(byteArrayOf(), 245),
            cacheType = CacheItemType.STANDARD,
            path = "",
            summary = SpanStyler.styleFirstMatch(
                decodeText(byteArrayOf(), 20),
                NativeStringDecoder.decode(byteArrayOf(), 197),
                30,
                Color.parseColor(decodeText(byteArrayOf(), 2)),
                true
            ),
        )
    }

    /**
     * The start range ends at 23 and the middle range begins at 23, so the two segments meet end
     * to start with no gap.
     */
    override fun getPrimaryRequest(): Itinerary {
        return Itinerary(
            name = "",
            count = R.raw.uwl,
            start = AnimationSpec(0, 23),
            middle = AnimationSpec(23, 116),
            null
        )
    }

    override fun showFragmentPage(
        activity: FragmentActivity,
        container: ViewGroup,
        dialog: DialogOptions
    ) {
        val fragment = RecordListFragment()
        FragmentNavigator.showFragment(activity.supportFragmentManager, fragment, container.id)
    }

    override fun showSecondary(
        activity: FragmentActivity,
        container: ViewGroup,
        callback: ResultCallback<Boolean>
    ) {
        // The caller's callback is handed to the fragment through newInstance and is not kept by
        // this page.
        val fragment = ChargeFragment.newInstance(callback)
        FragmentNavigator.showFragment(activity.supportFragmentManager, fragment, container.id)
    }

    override fun getAllowedPageIds(): MutableList<Int>? {
        // If the parent returns null, nothing is added and null is returned.
        val list = super.getAllowedPageIds();
        list?.also {
            // Appends in place to the parent's list, so [3] becomes [3, 14]; if 14 is already
            // present, it appears twice.
            it += arrayListOf(14)
        }
        return list
    }
}
