/*
 * Shows a TabEntry's icon drawable in each row's image view through the row's data binding.
 */
package app.ui.charge.adapter

import app.tab.model.TabEntry
import app.ui.databinding2.ShapeImageBinding2
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.huandg.charge.R
import app.common.ui.list.adapter.BaseAdapter

class ImageItemProvider : BaseAdapter(R.layout.kpn) {

    override fun convert(holder: BaseViewHolder, item: Any) {

        // Casting throws if the holder is not a data-binding holder; a null binding leaves the row
        // unchanged.
        val vb = (holder as BaseDataBindingHolder<*>).dataBinding as ShapeImageBinding2?
        val value = item as TabEntry
        vb?.apply {
            image.setImageDrawable(value.icon)
        }
    }
}
