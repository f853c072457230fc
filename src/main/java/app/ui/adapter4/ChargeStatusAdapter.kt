/*
 * Shows ChargeItem rows from ChargeFragment2 in the charge_status layout. It sets the title text
 * and a checked or unchecked icon directly on the views and registers no click listener, so a
 * change to selected shows only when the row is bound again.
 */
package app.ui.adapter4

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.charge.databinding.ChargeStatusBinding2
import app.charge.ui.base.BaseBindingAdapter
import app.charge.ui.result.ChargeFragment2.ChargeItem
import com.huandg.charge.R

class ChargeStatusAdapter : BaseBindingAdapter<ChargeItem>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ChargeStatusViewHolder {
        val view = inflater.inflate(R.layout.charge_status, parent, false)
        return ChargeStatusViewHolder(view)
    }

    inner class ChargeStatusViewHolder(view: View) : BindingViewHolder<ChargeItem, ChargeStatusBinding2>(view) {

        override fun bind(item: ChargeItem) {
            binding.titleText.text = item.title
            // 更新选择状态
            if (item.selected) {
                binding.checkIcon.setImageResource(R.drawable.ic_checked) // 选中图标
            } else {
                binding.checkIcon.setImageResource(R.drawable.ic_unchecked) // 未选中图标
            }
        }
    }
}
