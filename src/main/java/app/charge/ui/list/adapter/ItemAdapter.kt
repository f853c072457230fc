package app.charge.ui.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.reader.chapter.model.ChapterInfo
import app.reader.chapter.model.ViewBundle
import app.image.loader.impl2.ImageLoader
import app.ui.binding3.BindingListAdapter
import app.charge.ui.list.databinding.ItemBinding
import app.util.crypto.text.decoder.impl.StringDecryptor
import com.huandg.charge.R
import com.x.q.TextDecryptor

internal class ItemAdapter :
    BindingListAdapter<ChapterInfo>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        return inflater.inflate(R.layout.fgc, parent, false).let {
            ItemViewHolder(it)
        }
    }

    internal inner class ItemViewHolder(itemView: View) :
        BindingViewHolder<ChapterInfo, ItemBinding>(itemView) {
        private val viewState by lazy {
            ViewBundle(
                anchor = itemView.rootView,
                primaryViews = arrayListOf<View>().apply {
                    add(binding.headingText)
                    add(binding.coverImage)
                    add(binding.nameText)
                    add(binding.avatarImage)
                    add(binding.actionButton)
                },
                secondaryViews = arrayListOf<View>().apply {
                    add(binding.pageCountText)
                }
            )
        }
        init {
            binding.clickButton.setOnClickListener {
                val position = this@ItemViewHolder.layoutPosition
                val item = adapter.items[position] as ChapterInfo
                item.visible = true
                adapter.notifyItemChanged(position)
            }
        }


        override fun bind(item: ChapterInfo) {
            if (item.visible) {
                binding.headingText.visibility = View.GONE
                binding.coverImage.visibility = View.GONE
                binding.extraText.visibility = View.GONE
                binding.nameText.visibility = View.GONE
                binding.pageCountText.visibility = View.GONE
                binding.avatarImage.visibility = View.GONE
                binding.actionButton.visibility = View.GONE
                binding.clickButton.visibility = View.GONE
                return
            } else {
                binding.headingText.visibility = View.VISIBLE
                binding.coverImage.visibility = View.VISIBLE
                binding.extraText.visibility = View.VISIBLE
                binding.nameText.visibility = View.VISIBLE
                binding.pageCountText.visibility = View.VISIBLE
                binding.avatarImage.visibility = View.VISIBLE
                binding.actionButton.visibility = View.VISIBLE
                binding.clickButton.visibility = View.VISIBLE

                val heading = item.heading
                if (heading.isNullOrEmpty()) {
                    binding.headingText.visibility = View.GONE
                } else {
                    binding.headingText.visibility = View.VISIBLE
                    binding.headingText.text = heading
                }

                val pages = item.pages
                val url =
                    if (!pages.isNullOrEmpty()) pages[0] else ""

                ImageLoader.instance.loadIntoView(binding.coverImage, url)

                binding.nameText.text = item.author ?: StringDecryptor.decodeText(byteArrayOf(), 161)

                binding.actionButton.text = if (item.enabled) {
                    StringDecryptor.decodeText(byteArrayOf(), 188)
                } else {
                    TextDecryptor.decrypt(byteArrayOf(), 241)
                }

                ImageLoader.instance.loadIntoView(binding.avatarImage, item.path ?: "")
            }
            item.pageObserver?.accept(viewState)
        }
    }
}
