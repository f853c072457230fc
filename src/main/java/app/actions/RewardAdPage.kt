/*
 * Configures one charge page: page id 10, its icon, a permission requirement, a primary itinerary
 * with two animation ranges, and a TransferTask built from string resources. The three show
 * methods each put a different charge fragment into the given container through FragmentNavigator
 * and pass the caller's callback to it. onFinish works out a total in a launched coroutine, stores
 * it in the result data, and only then calls the caller's function.
 */
package app.actions

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.ad2.BaseChargePage
import app.ad2.ItemRegistry
import app.cache.StorageUtils
import app.cache.model.AnimationSpec
import app.cache.model.Itinerary
import app.cache.model.TransferTask
import app.charge.ui.result.ChargeFragment
import app.charge.ui.result.ChargeFragment2
import app.charge.ui.result.ChargeProgressFragment
import app.device.ResourceHelper as StringResources
import app.playlist.queue.PlaylistQueue
import app.download.model.ResultCallback
import app.res.about.FragmentNavigator
import app.util.crypto.decodeText
import app.util3.CoroutineLauncher
import com.huandg.charge.R
import com.x.q.NativeStringDecoder

class RewardAdPage : BaseChargePage() {

    override fun getIconRes(): Int = R.drawable.l_5
    /**
     * Only id 10 is allowed, the same id passed first to the TransferTask in createConfig.
     */
    override fun getAllowedPageIds(): MutableList<Int> = arrayListOf(10)
    // With either setting on, one random page is taken from the loaded ids instead.
    override fun refreshPageIds(): List<Int>? = if (ItemRegistry.SettingsHelperInstance.settings().isEnabled() || ItemRegistry.SettingsHelperInstance.settings().isCompactMode()) super.loadPageIds()?.shuffled()?.take(1) else super.refreshPageIds()
    override fun needsPermission(): Boolean = true
    /**
     * The second animation range starts at frame 65, where the first one ends.
     */
    override fun getPrimaryRequest(): Itinerary = Itinerary("", R.raw.u36, null, AnimationSpec(0, 65), AnimationSpec(65, 92))

    /**
     * A new task is built on each call, and it starts paused.
     */
    override fun createConfig(): TransferTask {
        return TransferTask(
            10,
            decodeText(byteArrayOf(), 1),
            StringResources.getString(R.string.nr4),
            StringResources.getString(R.string.xy3),
            "",
            StringResources.getString(R.string.e8b),
            StringResources.getString(R.string.hvt),
            "",
            category = StringResources.getString(R.string.dwp),
            paused = true,
            label = NativeStringDecoder.decode(byteArrayOf(), 161),
            extraInfo = decodeText(byteArrayOf(), 225),
        )
    }

    override fun getExtraLabels(): List<String> = arrayListOf(
        StringResources.getString(R.string.g4b),
        StringResources.getString(R.string.s1b),
    )

    /**
     * The fragment is shown in the container found by group.id, and the callback passed to it
     * carries the Boolean result.
     */
    override fun showPrimaryAd(activity: FragmentActivity, group: ViewGroup, callback: ResultCallback<Boolean>) =
        FragmentNavigator.instance.showFragment(activity.supportFragmentManager, ChargeFragment.newInstance(callback), group.id)

    override fun showSecondary(activity: FragmentActivity, group: ViewGroup, callback: ResultCallback<Boolean>) =
        FragmentNavigator.instance.showFragment(activity.supportFragmentManager, ChargeFragment2.newInstance(callback), group.id)

    override fun showTertiary(activity: FragmentActivity, group: ViewGroup, callback: ResultCallback<Boolean>) =
        FragmentNavigator.instance.showFragment(activity.supportFragmentManager, ChargeProgressFragment.newInstance(callback), group.id)

    /**
     * The function runs inside the coroutine, so the caller sees the totals in getResultData()
     * only once it is invoked.
     */
    override fun onFinish(function: (() -> Unit)?) {
        var group: Long = 0
        var formatStorage = ""
        CoroutineLauncher.launch {
            // Adds up each active item's id, so with no items the total stays 0.
            PlaylistQueue.isActive().forEachItem { group += it.id }
            // The short size and its unit are joined with no separator.
            formatStorage = StorageUtils.formatSizeShort(group) + StorageUtils.sizeUnit(group)
            getResultData().setTotalSize(group)
            getResultData().setTotalSizeText(formatStorage)
            function?.invoke()
        }
    }
}
