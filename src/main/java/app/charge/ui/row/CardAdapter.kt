/*
 * Shows ResourceRecord entries as cards in a RecyclerView. onCreateViewHolder inflates one row
 * layout and wraps it in a CardViewHolder. That holder's init hooks up a throttled click that
 * reports the position and the record to itemClickListener. Its bind fills the views for one
 * record: either a rounded, size-capped image or a placeholder, then the title and a remote badge.
 */
package app.charge.ui.row

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.charge.ui.base.BaseBindingAdapter
import app.device.DisplayUtils
import app.charge.ui.binding.ClickUtils
import app.charge.ui.databinding.CardBinding
import app.charge.ui.model.ResourceRecord
import com.huandg.charge.R
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class CardAdapter : BaseBindingAdapter<ResourceRecord>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.qb_, parent, false)
        return CardViewHolder(view)
    }

    inner class CardViewHolder(itemView: View) : BindingViewHolder<ResourceRecord, CardBinding>(itemView) {

        init {
            // The record is looked up in adapter.items at layoutPosition when the click happens,
            // not when the holder is created, so it matches the row's current position. If no
            // itemClickListener is set, the click does nothing.
            ClickUtils.setThrottledClick(itemView) { view ->
                itemClickListener?.onItemClick(view, layoutPosition, adapter.items[layoutPosition] as ResourceRecord)
            }
        }

        override fun bind(item: ResourceRecord) {
            // Corner transform with an 8dp radius
            val cornerRadius = DisplayUtils.dpToPx(8f)
            val cornerTransform = RoundedCorners(cornerRadius)
            
            // Square target size of 300dp
            val diameter = DisplayUtils.dpToPx(300f)
            
            // override makes Glide decode the image at diameter by diameter pixels instead of the
            // view's size, and the corners are rounded on that decoded bitmap.
            val targetTransformer = RequestOptions.bitmapTransform(cornerTransform)
                .override(diameter, diameter)
            
            // Control visibility: show placeholderView if no artwork, contentView if has artwork
            if (item.path.isNullOrEmpty()) {
                // No resource - show placeholderView
                binding.placeholderView.visibility = View.VISIBLE
                // Both views are set on every bind because a recycled holder keeps the visibility
                // left by its previous item.
                binding.contentView.visibility = View.GONE
            } else {
                // Has resource - show contentView
                binding.placeholderView.visibility = View.GONE
                binding.contentView.visibility = View.VISIBLE
                
                // The same drawable is shown while the image loads and again if loading fails.
                Glide.with(binding.imageView)
                    .asDrawable()
                    .load(item.path)
                    .apply(targetTransformer)
                    .placeholder(R.drawable.bxm)
                    .error(R.drawable.bxm)
                    .into(binding.imageView)
            }
            
            // Set title
            binding.titleView.text = item.title

            // Both branches set the badge, so a recycled row never keeps a stale badge.
            if (item.isRemote) {
                binding.remoteBadge.visibility = View.VISIBLE
            } else {
                binding.remoteBadge.visibility = View.GONE
            }
        }
    }
}
