/*
 * Lists CachedPage items with the charge_record layout. Each bind fills the icon, title, optional
 * extra text and subtitle from the item's source. Taps on the action icon are passed to the
 * listener held in disposables, together with the tapped view, the row position and the item.
 */
package app.ui.adapter4

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.cache.StorageUtils
import app.cache.model.CachedPage
import app.charge.databinding.ChargeRecordBinding
import app.charge.ui.base.BaseBindingAdapter
import app.charge.ui.binding.ClickUtils
import com.huandg.charge.R

class ChargeRecordAdapter :
    BaseBindingAdapter<CachedPage>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ChargeRecordViewHolder {
        val view = inflater.inflate(R.layout.charge_record, parent, false)
        return ChargeRecordViewHolder(view)
    }

    inner class ChargeRecordViewHolder(view: View) : BindingViewHolder<CachedPage, ChargeRecordBinding>(view), View.OnClickListener {

        init {
            ClickUtils.setThrottledClickListener(binding.actionIcon, this)
        }

        override fun bind(item: CachedPage) {
            binding.setItem(item)
            binding.iconView.setImageDrawable(item.source.icon) // 设置图标

            binding.titleText.text = item.source.title // 设置标题

            // A null style and a null second value both become an empty string, so either one
            // hides the extra text below.
            val textInfo = item.source.style?.second ?: ""

            if (textInfo.isNotEmpty()) {
                binding.extraText.visibility = View.VISIBLE
                binding.extraText.text = textInfo
            } else {
                binding.extraText.visibility = View.GONE
            }

            binding.subtitleText.text = StorageUtils.formatSize(item.source.timestamp) // 设置副标题
        }

        override fun onClick(view: View) {
            // The item is read from the adapter's list at layoutPosition and cast to CachedPage;
            // if disposables is null, the tap is dropped.
            disposables?.onItemClick(
                view,
                layoutPosition,
                this@ChargeRecordAdapter.adapter.items[layoutPosition] as CachedPage
            )
        }
    }
}
