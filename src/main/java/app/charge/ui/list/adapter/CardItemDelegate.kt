/*
 * Binds ChapterInfo items into list rows. It inflates the row layout, sets the heading and name
 * text, and loads the first page as the cover image. It then hands the item's optional page
 * observer a bundle of the row's views.
 */
package app.charge.ui.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.charge.ui.databinding.ChapterItemBinding
import app.image.loader.impl2.ImageRequestBuilder
import app.reader.chapter.model.ChapterInfo
import app.reader.chapter.model.ViewBundle
import app.ui.binding3.BindingListAdapter
import com.huandg.charge.R

class CardItemDelegate : BindingListAdapter<ChapterInfo>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.cic, parent, false)
        return CardViewHolder(view)
    }

    inner class CardViewHolder(view: View): BindingViewHolder<ChapterInfo, ChapterItemBinding>(view) {

        /**
         * The bundle is built on first use inside bind. It holds the row's root view, the heading,
         * name and cover views, and an empty second list.
         */
        private val viewsLazy = lazy {
            val views = arrayListOf<View>(binding.heading, binding.name, binding.cover)
            val ex = arrayListOf<View>()
            ViewBundle(view.rootView, views, ex)
        }

        private val viewsHelper: ViewBundle by viewsLazy

        override fun bind(item: ChapterInfo) {
            binding.heading.text = item.heading
            binding.name.text = item.name
            val pages = item.pages
            // A null or empty page list falls back to an empty string; otherwise the first page is
            // used, so pages [a, b] give a.
            val cover = if (pages.isNullOrEmpty()) "" else pages[0]
            ImageRequestBuilder.getInstance().loadIntoView(binding.cover, cover)
            // This runs after the text and cover are set, and every later bind of this holder
            // passes the same bundle instance.
            item.pageObserver?.accept(viewsHelper)
        }

    }

}
