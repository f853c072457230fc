/*
 * Shows media items as thumbnail rows. Each holder loads item.subtitle into imageView with a
 * reduced preview first, and shows clickView only when item.path equals text produced by
 * decodeText. Taps on the whole row pass through a throttled handler to the base adapter's
 * itemClickListener, with the item looked up by layout position at tap time.
 */
package app.charge.ui.row

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.charge.ui.base.BaseBindingAdapter
import app.charge.ui.binding.ClickUtils
import app.charge.ui.model.MediaItem
import app.charge.ui.databinding.SummaryItemViews
import app.util.crypto.decodeText
import com.huandg.charge.R
import com.bumptech.glide.Glide as ImageLoader

/**
 * 媒体项目适配器
 * 显示缩略图，点击 itemView 交给基类回调
 */
class SummaryAdapter :
    BaseBindingAdapter<MediaItem>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.oce, parent, false)
        return SummaryViewHolder(view)
    }

    inner class SummaryViewHolder(itemView: View) : BindingViewHolder<MediaItem, SummaryItemViews>(itemView) {

        init {
            // Set once in init; layoutPosition is read inside the lambda so it reflects the row's
            // position when tapped.
            ClickUtils.setThrottledClick(itemView) { view ->
                val position = layoutPosition
                itemClickListener?.onItemClick(
                    view,
                    position,
                    adapter.items[position] as MediaItem
                )
            }
        }

        override fun bind(item: MediaItem) {
            // thumbnail(0.33f) first shows a copy at one third of the target size until the full
            // image is ready.
            ImageLoader.with(binding.imageView)
                .load(item.subtitle)
                .thumbnail(0.33f)
                .into(binding.imageView)

            // Visibility is set in both branches, so reused holders do not carry over the last
            // item's state.
            if (item.path == decodeText(byteArrayOf(), 32)) {
                binding.clickView.visibility = View.VISIBLE
            } else {
                binding.clickView.visibility = View.GONE
            }
        }
    }
}
