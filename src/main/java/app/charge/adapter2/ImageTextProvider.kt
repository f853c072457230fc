/*
 * Binds each DrawableItem into a row with an image loaded by Glide, a title, and two
 * byte-formatted figures taken from expiresAt and lastOpenedAt.
 */
package app.charge.adapter2

import app.base.adapter.BaseAdapter
import app.charge.databinding.ImageTextBinding
import app.display.util.TrafficMonitor
import app.drawable.items.DrawableItem
import com.bumptech.glide.Glide as ImageLoader
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.huandg.charge.R

/**
 * 图片+文本列表适配器
 */
class ImageTextProvider : BaseAdapter<DrawableItem, BaseDataBindingHolder<ImageTextBinding>>(R.layout.kq2) {

  override fun convert(holder: BaseDataBindingHolder<ImageTextBinding>, item: DrawableItem) {
    val binding = holder.dataBinding ?: return
    item.let {
      // Glide loads the icon asynchronously and ties the request to the view, so a recycled row
      // shows the vxw placeholder until its own image arrives.
      ImageLoader.with(context)
        .load(it.icon)
        .placeholder(R.drawable.vxw)
        .into(binding.icon)

      binding.title.text = it.title

      binding.expiresText.text = TrafficMonitor.formatBytes(item.expiresAt)
      binding.lastOpenedText.text = TrafficMonitor.formatBytes(item.lastOpenedAt)
    }
  }
}
