/*
 * Renders one group per item, a Pair of a title and its RecordEntry list, showing the summed
 * amount, the title styled with the first entry's weekday, and a nested list of the entries,
 * scrolled to the last one.
 */
package app.charge.adapter2

import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.adapter.BaseAdapter
import app.charge.databinding.BaseListBinding
import app.display.util.DateFormatter
import app.display.util.RecordManager
import app.display.util.SpanBuilder
import app.drawable.items.RecordEntry
import app.util.crypto.decodeText
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.huandg.charge.R
import com.x.q.NativeStringDecoder

/**
 * 带嵌套 RecyclerView 的分组列表适配器
 */
class NestedListProvider : BaseAdapter<Pair<String, List<RecordEntry>>, BaseDataBindingHolder<BaseListBinding>>(R.layout.zi_) {

    override fun convert(holder: BaseDataBindingHolder<BaseListBinding>, item: Pair<String, List<RecordEntry>>) {
        val binding = holder.dataBinding ?: return
        val (title, list) = item

        val total = RecordManager.sumAmounts(list)
        binding.totalText.text = "${NativeStringDecoder.decode(byteArrayOf(), 254)}${total.toDouble()}"

        // The weekday is read from list[0], so each group's list must hold at least one entry.
        val weekday = DateFormatter.weekdayName(list[0].timestamp())
        // Size 13 and the parsed color apply only to the weekday part of the combined text.
        val span = SpanBuilder()
            .text("$title${decodeText(byteArrayOf(), 37)}$weekday")
            .absoluteSize(13, weekday)
            .foregroundColor(Color.parseColor(decodeText(byteArrayOf(), 128)), weekday)
            .build()
        binding.summaryText.text = span

        // 设置嵌套 RecyclerView
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // A fresh adapter per bind keeps a recycled row from showing another group's entries.
        val adapter = ChargeRecordAdapter()
        binding.recyclerView.adapter = adapter
        adapter.setList(list)
        val itemCount = list.size
        // For three entries this scrolls to position 2.
        if (itemCount > 0) {
            binding.recyclerView.scrollToPosition(itemCount - 1)
        }
    }
}
