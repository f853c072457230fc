/*
 * Renders PageSpec items with the charge_header layout; each bind passes the item to the data
 * binding, then records the holder's adapter position in the item.
 */
package app.ui.adapter4

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.cache.model.PageSpec
import app.charge.databinding.ChargeHeaderBinding
import app.charge.ui.base.BaseBindingAdapter
import com.huandg.charge.R

class ChargeHeaderAdapter :
    BaseBindingAdapter<PageSpec>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ChargeHeaderViewHolder {
        val view = inflater.inflate(R.layout.charge_header, parent, false)
        return ChargeHeaderViewHolder(view)
    }

    inner class ChargeHeaderViewHolder(view: View) : BindingViewHolder<PageSpec, ChargeHeaderBinding>(view) {
        override fun bind(item: PageSpec) {
            binding.setItem(item)
            // The item is changed on every bind, so kind holds the position from the most recent
            // bind rather than a fixed index.
            item.kind = adapterPosition
        }
    }
}
