package app.actions

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.download.model.ResultCallback
import app.main.feature.model.ActionList
import app.cache.model.AnimationSpec
import app.cache.model.ConditionalAction
import app.main.feature.model.EntryConfig
import app.main.feature.model.EntryType
import app.main.feature.model.FrameRange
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

    override val iconRes: Int get() = R.drawable.yed

    override fun animationSpec(): AnimationSpec {
        return AnimationSpec(
            "",
            R.raw.a6e,
            FrameRange(0, 100),
            FrameRange(0, 100),
            FrameRange(100, 151),
        )
    }

    override fun hintLines(): List<String> {
        return arrayListOf()
    }

    override fun createConfig(): EntryConfig {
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
                super.formatSummary(
                    (409600L..716800L).random(random),
                    (400L..700L).random(random),
                )
            }
        val status = decodeText(byteArrayOf(), 234)

        return EntryConfig(
            ID,
            title,
            subtitle,
            label,
            "",
            description,
            detail,
            content,
            status,
            type = EntryType.SCAN,
            actionText = decodeText(byteArrayOf(), 2),
        )
    }

    override fun getFocusGroup(): MutableList<Int>? {
        val list = super.getFocusGroup()
        val extra = arrayListOf(ID)
        list?.addAll(extra)
        return list
    }

    override fun actionList(): ActionList {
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
        return ActionList(StringProtector.decode(byteArrayOf(), 223), "", actions)
    }

    // Updates the status text: preset text in preset mode, otherwise a summary with a random count
    private fun setRandomDelay() {
        statusText().update(
            if (ResultMode.getInstance().isPreset()) {
                StringProtector.decode(byteArrayOf(), 197)
            } else {
                super.formatSummary(0L, (400L..700L).random(Random))
            }
        )
    }

    override fun showContent(activity: FragmentActivity, group: ViewGroup, callback: ResultCallback<Boolean>) {
        val fragment = GuideFragment.newInstance(callback)
        FragmentNavigator.showFragment(activity.supportFragmentManager, fragment, group.id)
    }

    override fun needsPermission(): Boolean {
        return true
    }
}
