/*
 * Binds ChapterInfo items into card rows. onCreateViewHolder inflates each row into a
 * CardItemViewHolder, whose bind sets the heading and name, loads the first page as the cover, and
 * then passes a cached ViewBundle to the item's pageObserver if it has one.
 */
package app.charge.ui.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.feature.chapter.databinding.ItemCardBinding
import app.image.loader.impl2.ImageRequestBuilder
import app.reader.chapter.model.ChapterInfo
import app.reader.chapter.model.ViewBundle
import app.ui.binding3.BindingListAdapter
import com.huandg.charge.R

class CardItemAdapter : BindingListAdapter<ChapterInfo>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return CardItemViewHolder(inflater.inflate(R.layout.yd6, parent, false))
    }

    inner class CardItemViewHolder(view: View) : BindingViewHolder<ChapterInfo, ItemCardBinding>(view) {

        // Root view and tracked child views handed to the item's observer
        private val viewState = lazy {
            // Because of lazy, this bundle is built on the first bind and then reused for every
            // later item bound to this holder.
            ViewBundle(
                view.rootView,
                arrayListOf(binding.heading, binding.cover, binding.name),
                arrayListOf()
            )
        }

        override fun bind(item: ChapterInfo) {
            binding.heading.text = item.heading
            binding.name.text = item.name

            // Null or empty pages give an empty string, so the cover load call still runs. For
            // example, pages = null loads "".
            val cover = item.pages?.firstOrNull().orEmpty()

            ImageRequestBuilder.getInstance().loadIntoViewWithSize(binding.cover, cover)

            // Runs on every bind, after the text and cover are set; it is skipped when
            // pageObserver is null.
            item.pageObserver?.apply { accept(viewState.value) }
        }
    }
}
