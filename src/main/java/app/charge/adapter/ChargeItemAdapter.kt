/*
 * Binds IconItem rows into a ShapeImageTextBinding layout: the item's title goes to the subtitle
 * view, its icon to the image, and its selected flag chooses the detail text, title text and
 * detail background.
 */
package app.charge.adapter

import androidx.core.content.res.ResourcesCompat
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.huandg.charge.R
import com.x.q.NativeStringDecoder
import app.ui.databinding2.ShapeImageTextBinding
import app.core.viewmodel.AppContextHolder
import app.common.ui.list.adapter.BaseAdapter

class ChargeItemAdapter: BaseAdapter(R.layout.zz7){
    override fun convert(holder: BaseViewHolder, item: Any) {
        // These casts throw ClassCastException for any other holder or item type, so the adapter's
        // data must hold only IconItem values.
        holder as BaseDataBindingHolder<*>
        item as IconItem
        (holder.dataBinding as ShapeImageTextBinding?)?.apply {
            subtitle.text = item.title
            icon.setImageDrawable(item.icon)
            detail.text = if (item.selected) NativeStringDecoder.decodeString(byteArrayOf(),242) else NativeStringDecoder.decodeString(byteArrayOf(),115)
            title.text = if (item.selected) NativeStringDecoder.decodeString(byteArrayOf(),186) else NativeStringDecoder.decodeString(byteArrayOf(),33)
            // Selected rows get t4k as detail background, others yn1; passing null loads the
            // drawable without a theme.
            detail.background = ResourcesCompat.getDrawable(
                AppContextHolder.application.resources,
                if (item.selected) R.drawable.t4k else R.drawable.yn1,
                null
            )
        }
    }
}
