/*
 * Binds one list row by casting the item to AdProvider and copying its delegate's placement and
 * unitId into the title and caption and its priority into the icon as a drawable resource.
 */
package app.charge.adapter

import app.common.ui.list.adapter.BaseAdapter
import app.ui.callback.action.AdProvider
import app.ui.databinding2.TitleIconBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.huandg.charge.R

class DetailItemProvider : BaseAdapter(R.layout.ags) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        // The cast assumes a data-binding holder, and a null binding skips the row.
        val binding = (holder as BaseDataBindingHolder<*>).dataBinding as TitleIconBinding?
        val res = item as AdProvider
        binding?.apply {
            val delegate = res.delegate
            title.setText(delegate.placement)
            caption.setText(delegate.unitId)
            icon.setImageResource(delegate.priority)
        }
    }
}
