/*
 * Binds ChapterInfo items into detail rows that show up to three page previews. bind sets the
 * heading and name. It hides the preview container when pages is null or empty; otherwise it shows
 * the container and loads pages 0–2 into cover, coverTwo and coverThree. Finally it gives a lazily
 * built ViewBundle to the item's pageObserver.
 */
package app.charge.ui.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.feature.chapter.databinding.ItemDetailBinding
import app.image.loader.impl2.ImageRequestBuilder
import app.reader.chapter.model.ChapterInfo
import app.reader.chapter.model.ViewBundle
import app.ui.binding3.BindingListAdapter
import com.huandg.charge.R

class DetailItemAdapter : BindingListAdapter<ChapterInfo>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return DetailItemViewHolder(inflater.inflate(R.layout.mjd, parent, false))
    }

    inner class DetailItemViewHolder(view: View) : BindingViewHolder<ChapterInfo, ItemDetailBinding>(view) {

        // Root view and tracked child views handed to the item's observer
        private val viewState = lazy {
            ViewBundle(
                view.rootView,
                arrayListOf(binding.heading, binding.name, binding.container),
                arrayListOf()
            )
        }

        override fun bind(item: ChapterInfo) {
            binding.heading.text = item.heading
            binding.name.text = item.name

            val pages = item.pages
            if (pages.isNullOrEmpty()) {
                binding.container.visibility = View.GONE
            } else {
                // This must be set again here, because a recycled holder may still be GONE from an
                // earlier item that had no pages.
                binding.container.visibility = View.VISIBLE

                // Indexing is safe because the branch above has already ruled out an empty list.
                ImageRequestBuilder.getInstance().loadIntoViewWithSize(binding.cover, pages[0])
                // A missing page loads an empty string. With two pages, cover gets pages[0],
                // coverTwo gets pages[1] and coverThree gets "".
                ImageRequestBuilder.getInstance().loadIntoViewWithSize(binding.coverTwo, pages.getOrNull(1).orEmpty())
                ImageRequestBuilder.getInstance().loadIntoViewWithSize(binding.coverThree, pages.getOrNull(2).orEmpty())
            }

            // Called even when the container is GONE, and the bundle still lists the container.
            item.pageObserver?.apply { accept(viewState.value) }
        }
    }
}
