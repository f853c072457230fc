/*
 * Binds one list row by casting the item to AdRequest and setting the avatar image from its
 * priority, title and caption from its id and tag, and one fixed badge drawable on every row.
 */
package app.charge.adapter

import app.ads.model.AdRequest
import app.common.ui.list.adapter.BaseAdapter
import app.ui.databinding2.AvatarBadgeBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.huandg.charge.R

class CardItemProvider : BaseAdapter(R.layout.nvq) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        // The cast assumes a data-binding holder, and a null binding leaves the row untouched.
        val binding = (holder as BaseDataBindingHolder<*>).dataBinding as AvatarBadgeBinding?
        val country = item as AdRequest
        binding?.apply {
            avatar.setImageResource(country.priority)
            title.setText(country.id)
            caption.setText(country.tag)
            badge.setImageResource(R.drawable.rm4)
        }
    }
}
