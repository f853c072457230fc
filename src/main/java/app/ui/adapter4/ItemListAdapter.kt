package app.ui.adapter4

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cache.slot.Slot
import app.charge.databinding.ItemBinding
import app.charge.ui.base.BaseBindingAdapter
import app.charge.ui.binding.ClickUtils
import com.huandg.charge.R
import common.view.util.ViewUtils

class ItemListAdapter : BaseBindingAdapter<Slot>() {

    var enabled: Boolean = true

    // -------------------- 创建 ViewHolder --------------------
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView = inflater.inflate(R.layout.m09, parent, false)
        return ItemViewHolder(itemView)
    }

    inner class ItemViewHolder(itemView: View) : BindingViewHolder<Slot, ItemBinding>(itemView) {

        init {
            // 整行点击
            ClickUtils.setThrottledClick(itemView) {
                itemClickListener?.onItemClick(it, layoutPosition, adapter.items[layoutPosition] as Slot)
            }
            // 文本点击
            ClickUtils.setThrottledClick(binding.tvTitle) {
                itemClickListener?.onItemClick(it, layoutPosition, adapter.items[layoutPosition] as Slot)
            }
        }

        override fun bind(data: Slot) = with(binding) {
            val page = data.target

            ViewUtils.loadImage(ivIcon, page.getIconRes())
            tvTitle.text = page.getConfig().title
            tvSubtitle.text = page.getConfig().summary
            tvDescription.text = page.getConfig().detailText
        }
    }
}
