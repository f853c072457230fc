package app.dp.init

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.ad.view2.AdViewRenderer
import app.charge.ui.list.adapter.AltItemAdapter
import app.charge.ui.list.adapter.CardItemAdapter
import app.charge.ui.list.adapter.CardItemDelegate
import app.charge.ui.list.adapter.ContainerAdapter
import app.charge.ui.list.adapter.DetailItemAdapter
import app.charge.ui.list.adapter.ItemAdapter
import app.charge.ui.result.ad.template.AdTemplateOne
import app.charge.ui.result.ad.template.AdTemplateTwo
import app.feed.model.Section
import app.reader.chapter.model.ChapterInfo
import com.drakeet.multitype.MultiTypeAdapter

/**
 * What a content list shows: its content items, each in the layout of its style (ChapterInfo.pageCount: 4 three
 * pictures, 3 a video cover, 1 one picture, 5 text only, else the full item), and the ad sections set between
 * them, whose loads are told to the list's module; and the ad templates of a section's two slots.
 */
object ItemSource {

    fun attachAdapter(activity: FragmentActivity, adapter: MultiTypeAdapter) {
        adapter.register(ChapterInfo::class).to(
            ItemAdapter(), CardItemAdapter(), CardItemDelegate(), DetailItemAdapter(), AltItemAdapter()
        ).withLinker { _, item ->
            when (item.pageCount) {
                1 -> 1
                3 -> 2
                4 -> 3
                5 -> 4
                else -> 0
            }
        }
    }

    fun bind(activity: FragmentActivity, owner: LifecycleOwner, adapter: MultiTypeAdapter, name: String) {
        adapter.register(Section::class, ContainerAdapter(owner) { loaded ->
            ModuleDispatcher.dispatchAttach(name, activity, loaded.value)
        })
    }

    fun toItems(items: List<ChapterInfo>): List<Any> = ArrayList<Any>(items)

    fun leftItem(position: Int): AdViewRenderer = AdTemplateOne()

    fun rightItem(position: Int): AdViewRenderer = AdTemplateTwo()

    fun leftItemAt(position: Int): AdViewRenderer = leftItem(position)

    fun rightItemAt(position: Int): AdViewRenderer = rightItem(position)
}
