/*
 * Binds RecordEntry rows, mapping each title to an icon and hiding the divider on the one selected
 * row.
 */
package app.charge.adapter2

import android.view.View
import app.base.adapter.BaseAdapter
import app.charge.databinding.ChargeItemBinding
import app.display.util.RecordManager
import app.drawable.items.RecordEntry
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.huandg.charge.R
import com.x.q.NativeStringDecoder

class ChargeRecordAdapter : BaseAdapter<RecordEntry, BaseDataBindingHolder<ChargeItemBinding>>(R.layout.hvu) {
    /**
     * Starts at -1, which no adapter position matches, so no divider is hidden until it is set.
     */
    private var selectedPosition: Int = -1

    override fun convert(holder: BaseDataBindingHolder<ChargeItemBinding>, item: RecordEntry) {
        val binding = holder.dataBinding ?: return
        // Titles missing from the map leave the icon as it was.
        val iconResId = RecordManager.getIndexByKey()[item.title]
        if (iconResId != null) {
            binding.icon.setImageResource(iconResId)
        }
        binding.title.text = item.title
        // An amount of 5 shows as the prefix followed by 5.0.
        binding.amount.text = NativeStringDecoder.decodeString(byteArrayOf(), 160) + item.amount.toDouble()

        if (holder.adapterPosition == selectedPosition) {
            binding.divider.visibility = View.GONE
        }
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }
}
