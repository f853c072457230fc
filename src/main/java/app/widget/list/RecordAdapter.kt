/*
 * Binds each charge item into a data-bound row that shows its amount, a weekday-and-date caption,
 * and a progress bar scaled to the shared maxProgress and recolored for today.
 */
package app.widget.list

import app.common.adapter.BaseAdapter
import app.databinding.util.formatDate
import app.databinding.util.getWeekdayName
import app.databinding.util.isToday
import app.widget.databinding.item.ItemBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.huandg.charge.R
import com.x.q.NativeStringDecoder
import java.util.Date

 class RecordAdapter : BaseAdapter<ChargeItem>(R.layout.item_charge) {
  var maxProgress = 0
  override fun convert(holder: BaseViewHolder, item: ChargeItem) {
   with(holder) {
    this as BaseDataBindingHolder<ItemBinding>
    // Holders are not reused, so today's color, which is set but never cleared, cannot leak into
    // other rows.
    setIsRecyclable(false)
    dataBinding?.apply {
     amountText.text = item.amount.toString()

     infoText.text =
      getWeekdayName(item.timestamp) + "\n" + formatDate(
       item.timestamp,
       NativeStringDecoder.decode(byteArrayOf(), 204)
      )
     if (isToday(Date(item.timestamp))) {
      progressView.setProgressColor(R.color.charge_today)
     }
     progressView.maxProgress = maxProgress

     progressView.progress = item.amount
     // Moves amountText's margin whenever the bar reports new spacing.
     progressView.setOnProgressChangeListener(BottomMarginListener(this));// 设置监听器
    }
   }
  }
 }
