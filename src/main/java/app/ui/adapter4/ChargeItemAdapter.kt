package app.ui.adapter4

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.cache.slot.Slot
import app.charge.databinding.ItemBinding
import app.charge.ui.base.BaseBindingAdapter
import app.charge.ui.binding.ClickUtils
import com.bumptech.glide.Glide
import com.huandg.charge.R

// The first page of a page's list (slot index 0); its icon loads with the hosting fragment.
class ChargeItemAdapter(private val fragment: Fragment) : BaseBindingAdapter<Slot>() {

    var isEnabled: Boolean = false

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return ChargeItemViewHolder(inflater.inflate(R.layout.m09, parent, false))
    }

    inner class ChargeItemViewHolder(itemView: View) : BindingViewHolder<Slot, ItemBinding>(itemView) {

        init {
            ClickUtils.setThrottledClick(itemView) {
                itemClickListener?.onItemClick(it, layoutPosition, adapter.items[layoutPosition] as Slot)
            }
        }

        override fun bind(item: Slot) = with(binding) {
            val page = item.target
            Glide.with(fragment).load(page.getIconRes()).into(ivIcon)
            tvTitle.text = page.getConfig().title
            tvSubtitle.text = page.getConfig().summary
            tvDescription.text = page.getConfig().detailText
        }
    }
}
