/*
 * Binds one MineMenuItem to a data-binding row. The title and subtitle text are copied into the
 * row, and the visible flag toggles the icon.
 */
package app.battery.mine

import androidx.core.view.isVisible
import app.ui.databinding2.ImageTextBinding
import app.battery.mine.MineFragment.MineMenuItem
import app.common.adapter.BaseAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.huandg.charge.R

class MineItemProvider : BaseAdapter<MineMenuItem>(R.layout.fpm) {
    override fun convert(holder: BaseViewHolder, item: MineMenuItem) {
        // The holder must be a BaseDataBindingHolder. If its binding is null, apply is skipped and
        // the row keeps its old content.
        holder as BaseDataBindingHolder<*>
        val binding = holder.dataBinding as ImageTextBinding?
        binding?.apply {
            titleText.text = item.title
            subtitleText.text = item.subtitle
            iconImage.isVisible = item.visible
        }
    }
}
