/*
 * Binds one list row by casting the item to AdProvider and filling the primary and secondary text
 * from its delegate's placement and unitId and the icon from its priority as a drawable resource.
 */
package app.charge.adapter

import app.common.ui.list.adapter.BaseAdapter
import app.ui.callback.action.AdProvider
import app.ui.databinding2.ImageTextPairBindingBase
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.huandg.charge.R

class TextIconItemProvider : BaseAdapter(R.layout.sp1) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        // The cast assumes a data-binding holder, and a null binding skips the row without error.
        val binding = (holder as BaseDataBindingHolder<*>).dataBinding as ImageTextPairBindingBase?
        val res = item as AdProvider
        binding?.apply {
            val delegate = res.delegate
            primaryText.setText(delegate.placement)
            secondaryText.setText(delegate.unitId)
            iconView.setImageResource(delegate.priority)
        }
    }
}
