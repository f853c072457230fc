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
import util.image.view.ViewUtils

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
                getOnItemClickListener()?.onItemClick(it, layoutPosition, adapter.items[layoutPosition])
            }
            // 文本点击
            ClickUtils.setThrottledClick(binding.tvTitle) {
                getOnItemClickListener()?.onItemClick(it, layoutPosition, adapter.items[layoutPosition])
            }
        }

        override fun bind(data: Slot) = with(binding) {
            val page = data.target

            ViewUtils.loadImage(ivIcon, page.iconRes)
            tvTitle.text = page.config.title
            tvSubtitle.text = page.config.subtitle
            tvDescription.text = page.config.description
        }
    }
}
