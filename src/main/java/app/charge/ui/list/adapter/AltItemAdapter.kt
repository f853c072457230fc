/*
 * Shows each ChapterInfo as a row of three text views in a RecyclerView list. onCreateViewHolder
 * inflates the row layout and wraps it in a holder. bind copies heading, tag and name into the
 * texts, then hands a lazily built ViewBundle of those views to the item's pageObserver, if one is
 * set.
 */
package app.charge.ui.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.reader.chapter.model.ChapterInfo
import app.reader.chapter.model.ViewBundle
import app.ui.binding3.BindingListAdapter
import app.charge.ui.list.databinding.AltItemBinding
import com.huandg.charge.R

internal class AltItemAdapter : BindingListAdapter<ChapterInfo>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        return inflater.inflate(R.layout.azi, parent, false).let {
            AltItemViewHolder(it)
        }
    }

    internal inner class AltItemViewHolder(itemView: View) :
        BindingViewHolder<ChapterInfo, AltItemBinding>(itemView) {

        /**
         * Built on first bind and reused for every item later bound to this holder, so the
         * observer gets the same bundle for a given row view. The secondary list stays empty.
         */
        private val viewState by lazy {
            ViewBundle(
                itemView.rootView,
                primaryViews = arrayListOf<View>().apply {
                    add(binding.titleText)
                    add(binding.subtitleText)
                    add(binding.footerText)
                },
                secondaryViews = arrayListOf()
            )
        }

        override fun bind(item: ChapterInfo) {
            binding.titleText.text = item.heading
            binding.subtitleText.text = item.tag
            binding.footerText.text = item.name
            // Runs after the texts are assigned, so the bundle's views already hold this item's
            // content.
            item.pageObserver?.accept(viewState)
        }
    }
}
