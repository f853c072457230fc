/*
 * Binds recycled items into list rows: each row shows a thumbnail loaded from the item's original
 * path, the days since recycling, a background that depends on selection and a divider whose
 * visibility depends on the item's mime type. Each view holder registers two throttled click
 * handlers when it is created. One on the whole row reports to the base adapter's
 * itemClickListener, and one on rowLayout reports to rowClickListener. Both look the item up by
 * layout position. Selection is read from the SelectionManager singleton during bind, so a row
 * shows a selection change only after it is rebound.
 */
package app.charge.ui.row

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.charge.ui.base.BaseBindingAdapter
import app.charge.ui.binding.ClickUtils
import app.charge.recyclebin.selection.SelectionManager
import app.databinding10.ChargeViewBindings.ChargeItemViews
import app.device.ResourceHelper
import app.di.provider.StorageUtil
import app.recyclebin.model.RecycledItem
import app.util.crypto.decodeText
import com.huandg.charge.R
import com.bumptech.glide.Glide as ImageLoader

/**
 * 回收站项目适配器
 * 整行点击交给基类回调，行布局点击交给 rowClickListener
 */
class ChargeAdapter : BaseBindingAdapter<RecycledItem>() {
    /**
     * Callback used by rowClickListener; it receives the tapped view, its layout position and the
     * item at that position in the adapter's items.
     */
    interface ItemClickListener<T> {
        fun onItemClick(view: View, position: Int, item: T)
    }

    // 行布局（rowLayout）的点击回调
    var rowClickListener: ItemClickListener<RecycledItem>? = null

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val itemView = inflater.inflate(R.layout.ssg, parent, false)
        return ChargeViewHolder(itemView)
    }

    inner class ChargeViewHolder(itemView: View) :
        BindingViewHolder<RecycledItem, ChargeItemViews>(itemView) {

        init {
            // Registered once per holder instead of in bind, so a reused holder keeps one handler;
            // layoutPosition is read at tap time so it matches the row's current place.
            ClickUtils.setThrottledClick(itemView) { view ->
                val position = layoutPosition
                itemClickListener?.onItemClick(
                    view,
                    position,
                    adapter.items[position] as RecycledItem
                )
            }
            ClickUtils.setThrottledClick(binding.rowLayout) { view ->
                val position = layoutPosition
                rowClickListener?.onItemClick(
                    view,
                    position,
                    adapter.items[position] as RecycledItem
                )
            }
        }

        override fun bind(item: RecycledItem) {
            // 根据 item 是否已被选中设置背景
            if (SelectionManager.getInstance().selectedItems.value?.contains(item) == true) {
                binding.selectedBackground.setBackgroundResource(R.drawable.ad9)
            } else {
                binding.selectedBackground.setBackgroundResource(R.drawable.bk6)
            }

            // Skipped when recycledTime is null; otherwise the day count from
            // StorageUtil.daysSince fills the mbn format string.
            item.recycledTime?.let {
                val elapsed = StorageUtil.daysSince(it)
                binding.sizeText.text = String.format(
                    ResourceHelper.getString(R.string.mbn),
                    elapsed
                )
            }

            ImageLoader.with(binding.thumbnail)
                .asDrawable()
                .load(item.originalPath)
                .into(binding.thumbnail)

            // Both branches set the divider's visibility, so a reused holder never keeps the
            // previous item's setting.
            if (item.mimeType == decodeText(byteArrayOf(), 229)) {
                binding.divider.visibility = View.VISIBLE
            } else {
                binding.divider.visibility = View.GONE
            }
        }
    }
}
