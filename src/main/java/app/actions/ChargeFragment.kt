package app.actions

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.download.model.ResultCallback
import app.cache.model.AnimationSpec
import app.cache.model.ConditionalAction
import app.cache.model.Itinerary
import app.cache.model.MenuSection
import app.cache.model.TransferTask
import app.ad2.BaseChargePage
import app.main.feature.pages.charge.rules.ResultMode
import app.charge.ui.guide.GuideFragment
import app.res.about.FragmentNavigator
import app.util.crypto.text.codec.decodeText
import com.huandg.charge.R
import com.x.q.StringProtector
import kotlinx.coroutines.delay
import kotlin.random.Random

open class ChargeFragment : BaseChargePage() {

    companion object {
        const val ID = 24
    }

    override fun getIconRes(): Int = R.drawable.yed

    override fun getPrimaryRequest(): Itinerary? {
        return Itinerary(
            "",
            R.raw.a6e,
            AnimationSpec(0, 100),
            AnimationSpec(0, 100),
            AnimationSpec(100, 151),
        )
    }

    override fun getExtraLabels(): List<String> {
        return arrayListOf()
    }

    override fun createConfig(): TransferTask {
        val title = decodeText(byteArrayOf(), 24)
        val subtitle = StringProtector.decode(byteArrayOf(), 189)
        val label = StringProtector.decode(byteArrayOf(), 93)
        val description = StringProtector.decode(byteArrayOf(), 200)
        val detail = decodeText(byteArrayOf(), 251)

        // Preset text in preset mode, otherwise a summary built from random values
        val content: CharSequence =
            if (ResultMode.getInstance().isPreset()) {
                decodeText(byteArrayOf(), 54)
            } else {
                val random = Random
                super.formatSizeSummary(
                    (409600L..716800L).random(random),
                    (400L..700L).random(random),
                )
            }
        val status = decodeText(byteArrayOf(), 234)

        return TransferTask(
            ID,
            title,
            subtitle,
            label,
            "",
            description,
            detail,
            content,
            status,
            label = decodeText(byteArrayOf(), 2),
        )
    }

    override fun getAllowedPageIds(): MutableList<Int>? {
        val list = super.getAllowedPageIds()
        val extra = arrayListOf(ID)
        list?.addAll(extra)
        return list
    }

    override fun getFallbackRequest(): MenuSection? {
        val actions = ArrayList<ConditionalAction>()
        actions.add(
            ConditionalAction(decodeText(byteArrayOf(), 183)) {
                delay(700L)
                true
            }
        )
        actions.add(
            ConditionalAction(decodeText(byteArrayOf(), 218)) {
                delay(700L)
                true
            }
        )
        actions.add(
            ConditionalAction(decodeText(byteArrayOf(), 53)) {
                delay(700L)
                true
            }
        )
        setRandomDelay()
        return MenuSection(StringProtector.decode(byteArrayOf(), 223), "", actions)
    }

    // Updates the status text: preset text in preset mode, otherwise a summary with a random count
    private fun setRandomDelay() {
        getConfig().statusText = (
            if (ResultMode.getInstance().isPreset()) {
                StringProtector.decode(byteArrayOf(), 197)
            } else {
                super.formatSizeSummary(0L, (400L..700L).random(Random))
            }
        )
    }

    override fun showSecondary(activity: FragmentActivity, group: ViewGroup, callback: ResultCallback<Boolean>) {
        val fragment = GuideFragment.newInstance(callback)
        FragmentNavigator.showFragment(activity.supportFragmentManager, fragment, group.id)
    }

    override fun needsPermission(): Boolean {
        return true
    }
}
