/*
 * Supplies the page-specific hooks of BaseChargePage: two of the three show steps report success
 * without displaying anything, while the secondary step hands a wrapped callback to
 * FragmentNavigator. It adjusts which page ids apply and builds the TransferTask config, icon,
 * animation itinerary and description. showFragmentPage places a fresh ChargeFragment in the
 * caller's container.
 */
package app.actions

import android.graphics.Color
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.ad2.BaseChargePage
import app.ad2.SettingsHelper
import app.cache.SpanStyler
import app.cache.download.DownloadCallbacks
import app.cache.model.AnimationSpec
import app.cache.model.DialogOptions
import app.cache.model.Itinerary
import app.cache.model.TransferTask
import app.charge.ui.detail.ChargeFragment
import app.device.ResourceHelper
import app.download.model.ResultCallback
import app.res.about.FragmentNavigator
import app.text.builder.TextHelper
import app.util.crypto.decodeText
import com.huandg.charge.R
import com.x.q.NativeStringDecoder
import kotlin.random.Random

class ChildRule : BaseChargePage()  {


    override fun showTertiary(
        activity: FragmentActivity,
        container: ViewGroup,
        callback: ResultCallback<Boolean>
    ) {
        // Success is reported synchronously and nothing is added to the container, so the caller
        // carries on as if this step had finished.
        callback.accept(true)
    }

    override fun getAllowedPageIds(): MutableList<Int>? {
        // When the base returns null the result stays null and 12 is not added; otherwise 12 is
        // appended in place to the base list, e.g. [3, 5] becomes [3, 5, 12], with no check for
        // duplicates.
        val baseIds = super.getAllowedPageIds()
        val extraIds = arrayListOf(12)
        return baseIds?.apply { addAll(extraIds) }
    }


    // When enabled, pick a single random id from the candidate list instead of the default list.
    override fun refreshPageIds(): List<Int>? {
        val controller = SettingsHelper.getInstance().isEnabled()
        // When enabled, a null candidate list gives null, an empty one gives an empty list, and
        // any other gives exactly one element.
        return if (controller) super.loadPageIds()?.shuffled()?.take(1) else super.refreshPageIds()
    }

    override fun showSecondary(
        activity: FragmentActivity,
        container: ViewGroup,
        callback: ResultCallback<Boolean>
    ) {
         // FragmentNavigator gets only the wrapped form of the caller's callback, never the
         // original.
         val wrappedCallback = DownloadCallbacks.instance.wrap(callback)
         FragmentNavigator.showFragment(activity.supportFragmentManager, wrappedCallback, TextHelper.getGroupId(byteArrayOf(), 9, activity.supportFragmentManager, container))
    }


    override fun createConfig(): TransferTask {
        // The first argument, 12, is the same id that getAllowedPageIds appends. The eighth
        // argument ends with Random.nextInt(10, 21), a number from 10 to 20 inclusive, so it can
        // differ on each call.
        return app.cache.model.TransferTask(
            12,
            NativeStringDecoder.decodeString(byteArrayOf(), 82),
            ResourceHelper.getString7(R.string.eew),
            ResourceHelper.getString7(R.string.ir_),
            NativeStringDecoder.decodeString(byteArrayOf(), 149),
            ResourceHelper.getString7(R.string.ybx),
            ResourceHelper.getString7(R.string.zul),
           TextHelper.appendAndReturn(byteArrayOf(), 108, StringBuilder().append(NativeStringDecoder.decodeString(byteArrayOf(), 132)).append(Random.nextInt(10, 21))),
            category = NativeStringDecoder.decodeString(byteArrayOf(), 223),
            note = SpanStyler.colorAllOptionalBold(
                ResourceHelper.getString7(R.string.i33),
                arrayOf(ResourceHelper.getString7(R.string.zk4)),
                Color.parseColor(NativeStringDecoder.decodeString(byteArrayOf(), 236)),
                true
            ),
            paused = true
        )

    }
    override fun getIconRes(): Int = R.drawable.hda

    override fun getPrimaryRequest(): Itinerary {
        // The three AnimationSpec ranges over R.raw.opv are contiguous, each starting where the
        // previous one ends: 0–33, 33–52 and 52–69.
        return Itinerary(
            "",
            R.raw.opv,
            AnimationSpec(0, 33),
            AnimationSpec(33, 52),
            AnimationSpec(52, 69)
        )
    }


    override fun getDescription(): String {
        return decodeText(byteArrayOf(), 225)
    }


    override fun showFragmentPage(
        activity: FragmentActivity,
        container: ViewGroup,
        dialogOptions: DialogOptions
    ) {
        // Each call creates a new ChargeFragment and places it by container.id; dialogOptions is
        // not read.
        FragmentNavigator.showFragment(
            activity.supportFragmentManager,
            ChargeFragment(),
            container.id
        )
    }

    override fun showPage(
        activity: FragmentActivity,
        container: ViewGroup,
        dialogOptions: DialogOptions
    ) {
        super.showPage(activity, container, dialogOptions)

    }


    override fun showPrimaryAd(
        activity: FragmentActivity,
        container: ViewGroup,
        callback: ResultCallback<Boolean>
    ) {
        // Like showTertiary, this accepts true at once without using activity or container.
        callback.accept(true)
    }
}
