/*
 * Binds each ChargeRepository into a stats row, using count as the icon's drawable resource and
 * name and label as the two texts.
 */
package app.charge.adapter2

import app.base.adapter.BaseAdapter
import app.charge.databinding.IconStatsBinding
import app.drawable.items.ChargeRepository
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.huandg.charge.R

/**
 * 统计横向列表适配器
 */
class IconStatsProvider : BaseAdapter<ChargeRepository, BaseDataBindingHolder<IconStatsBinding>>(R.layout.bk9) {

  /**
   * Registering z8y lets the list's child-click listener receive taps on that view in every row.
   */
  init {
    // 为子项添加点击事件
    addChildClickViewIds(R.id.z8y)
  }

  override fun convert(holder: BaseDataBindingHolder<IconStatsBinding>, item: ChargeRepository) {
    val binding = holder.dataBinding ?: return
    item.let {
      // 图标
      binding.icon.setImageResource(it.count)
      // 数量与总计
      binding.countText.text = "${it.name}"
      binding.totalText.text = "${it.label}"
    }
  }
}
