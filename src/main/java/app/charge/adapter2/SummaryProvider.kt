/*
 * Binds each WeightedName into a row showing its name and its weight after a decoded prefix
 * string.
 */
package app.charge.adapter2

import app.base.adapter.BaseAdapter
import app.charge.databinding.SummaryBinding
import app.drawable.items.WeightedName
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.huandg.charge.R
import com.x.q.NativeStringDecoder

/**
 * 名称与权重列表适配器
 */
class SummaryProvider : BaseAdapter<WeightedName, BaseDataBindingHolder<SummaryBinding>>(R.layout.ekx) {

  override fun convert(holder: BaseDataBindingHolder<SummaryBinding>, item: WeightedName) {
    val binding = holder.dataBinding ?: return
    item.let {
      binding.nameText.text = it.name
      // weight is appended through string templating, so it shows in its default toString form.
      binding.weightText.text = "${NativeStringDecoder.decode(byteArrayOf(), 136)}${it.weight}"
    }
  }
}
