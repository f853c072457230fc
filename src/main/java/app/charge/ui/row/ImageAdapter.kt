/*
 * Shows recycled items as a list of images: each holder loads the item's original file into its
 * image view. Items of one decoded mime type also get a tap overlay, and a tap passes the item to
 * the adapter's click listener.
 */
package app.charge.ui.row

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.charge.ui.base.BaseBindingAdapter
import app.charge.ui.databinding.SummaryItemViews
import app.recyclebin.model.RecycledItem
import com.bumptech.glide.Glide as ImageLoader
import app.util.crypto.text.codec.TextDecoder
import com.huandg.charge.R

class ImageAdapter : BaseBindingAdapter<RecycledItem>() {

    inner class ItemViewHolder(view: View) :
        BindingViewHolder<RecycledItem, SummaryItemViews>(view) {
        override fun bind(item: RecycledItem) {
            // Glide first shows a thumbnail at a third of the target size, then the full image
            // from the original path.
            ImageLoader
                .with(binding.imageView)
                .load(item.originalPath)
                .thumbnail(0.33f)
                .into(binding.imageView)
            // The overlay is reset on every bind, so a recycled holder never keeps a visible
            // overlay or listener from the item it showed before.
            if (item.mimeType == TextDecoder.decodeText(byteArrayOf(), 196)) {
                binding.clickView.visibility = View.VISIBLE
                binding.clickView.setOnClickListener {
                    onItemClick(it)
                }
            } else {
                binding.clickView.visibility = View.GONE
            }
        }

        // Reports the item at this holder's current position to the adapter's listener, if any.
        private fun onItemClick(view: View) {
            val listener = this@ImageAdapter.itemClickListener
            if (listener != null) {
                // The position is read when the tap happens, not at bind time, so it follows moves
                // made since binding; it indexes the adapter's item list directly.
                val position = layoutPosition
                val item = this@ImageAdapter.adapter.items[position] as RecycledItem
                listener.onItemClick(view, position, item)
            }
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val binding = inflater.inflate(R.layout.oce, parent, false)
        return ItemViewHolder(binding)
    }
}
