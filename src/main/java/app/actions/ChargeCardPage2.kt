/*
 * Describes one charge page to its base class BaseChargePage: a transfer task, the page ids it
 * accepts, the animation to play and its icon. For its secondary view it places a
 * ChargeAnimationFragment into a container the caller supplies. It passes on the caller's result
 * callback unchanged.
 */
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

    /**
     * Task id 9, card cache type, created in a paused state; each text field is produced by a
     * decoder call on its own number.
     */
    override fun createConfig() = TransferTask(
        id = 9,
        url = NativeStringDecoder.decode(byteArrayOf(), 85),
        name = NativeStringDecoder.decode(byteArrayOf(), 177),
        path = NativeStringDecoder.decode(byteArrayOf(), 79),
        title = NativeStringDecoder.decode(byteArrayOf(), 157),
        summary = decodeText(byteArrayOf(), 225),
        statusText = NativeStringDecoder.decode(byteArrayOf(), 184),
        detailText = NativeStringDecoder.decode(byteArrayOf(), 67),
        category = decodeText(byteArrayOf(), 147),
        cacheType = CacheItemType.CARD,
        note = decodeText(byteArrayOf(), 85),
        paused = true
    )

    /**
     * If the parent returns null, this returns null and no id is added. Otherwise id 9 is appended
     * to the parent's list in place, so it appears twice if the parent already held it.
     */
    override fun getAllowedPageIds(): MutableList<Int>? =
        super.getAllowedPageIds()?.apply {
            addAll(arrayListOf(9))
        }

    /**
     * Only the middle segment is set, AnimationSpec(0, 27); start and end are null.
     */
    override fun getPrimaryRequest(): Itinerary? =
        Itinerary(
            name = "",
            count = R.raw.ziz,
            start = null,
            middle = AnimationSpec(0, 27),
            end = null
        )

    override fun getIconRes(): Int =
        R.drawable.gop

    override fun showSecondary(
        activity: FragmentActivity,
        container: ViewGroup,
        callback: ResultCallback<Boolean>
    ) {
        val fragment = ChargeAnimationFragment.create(callback)
        // The fragment is placed by the container's view id, so the container must be reachable by
        // that id in this activity's fragment manager.
        FragmentNavigator.showFragment(
            activity.supportFragmentManager,
            fragment,
            container.id
        )
    }

}
