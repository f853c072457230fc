/*
 * Shows MediaItem entries in a RecyclerView. Each row is inflated into a StatusViewHolder, which
 * forwards throttled clicks with the position and the item from adapter.items. bind loads the row
 * image from the item's subtitle and shows a placeholder only when the item's path equals a fixed
 * comparison value.
 */
package app.charge.ui.row

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.charge.ui.base.BaseBindingAdapter
import app.charge.ui.binding.ClickUtils
import app.charge.ui.databinding.StatusBinding
import app.charge.ui.model.MediaItem
import com.huandg.charge.R
import com.bumptech.glide.Glide

class StatusAdapter : BaseBindingAdapter<MediaItem>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.qkw, parent, false)
        return StatusViewHolder(view)
    }

    inner class StatusViewHolder(itemView: View) : BindingViewHolder<MediaItem, StatusBinding>(itemView) {

        init {
            ClickUtils.setThrottledClick(itemView) { view ->
                itemClickListener?.onItemClick(view, layoutPosition, adapter.items[layoutPosition] as MediaItem)
            }
        }

        override fun bind(item: MediaItem) {
            // The image source is item.subtitle, not item.path. thumbnail(0.33f) first shows a
            // version at a third of the target size, and centerCrop fills the view by cropping the
            // overflow.
            Glide.with(binding.imageView)
                .asDrawable()
                .load(item.subtitle)
                .thumbnail(0.33f)
                .centerCrop()
                .into(binding.imageView)

            // Placeholder shows only when the path matches the marker value
            if (item.path == oOO00Oo.oOO0OOoo.oO00oOo0.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo(byteArrayOf(), 105)) {
                // Visibility is set in both branches because holders are reused across items.
                binding.placeholder.visibility = View.VISIBLE
            } else {
                binding.placeholder.visibility = View.GONE
            }
        }
    }
}
