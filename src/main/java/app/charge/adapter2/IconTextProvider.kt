/*
 * Binds each CountedLabel into an icon-and-title row: count is passed as a drawable resource id
 * and label becomes the title.
 */
package app.charge.adapter2

import app.base.adapter.BaseAdapter
import app.charge.databinding.IconTextBinding
import app.drawable.items.CountedLabel
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.huandg.charge.R

/**
 * 图标+标题列表适配器
 */
class IconTextProvider : BaseAdapter<CountedLabel, BaseDataBindingHolder<IconTextBinding>>(R.layout.b24) {

  override fun convert(holder: BaseDataBindingHolder<IconTextBinding>, item: CountedLabel) {
    // Rows without a data binding are left unbound.
    val binding = holder.dataBinding ?: return
    item.let {
      binding.icon.setImageResource(it.count)
      binding.title.text = it.label
    }
  }
}
