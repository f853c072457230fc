/*
 * Binds each list row from a Pair holding a title and an optional description. A missing
 * description leaves the text empty and makes the title bold.
 */
package app.battery.health.ui

import android.graphics.Typeface
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.huandg.charge.R
import app.battery.health.databinding.Transaction2
import app.common.ui.list.adapter.BaseAdapter

class HealthItemAdapter : BaseAdapter(R.layout.nt2) {

    /**
     * Items must be Pairs. The cast throws otherwise, even before the binding is checked. A null
     * data binding skips the row.
     */
    override fun convert(holder: BaseViewHolder, item: Any) {
        val dh = holder as BaseDataBindingHolder<*>
        val binding = dh.dataBinding as Transaction2?
        val pair = item as Pair<CharSequence?, String?>
        if (binding == null) return

        binding.titleText.text = pair.first
        binding.descText.text = pair.second ?: ""
        
        // Title is bold when the row has no description
        binding.titleText.typeface = if (pair.second == null) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }
}
