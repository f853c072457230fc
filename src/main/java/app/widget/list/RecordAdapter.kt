package app.widget.list

import app.core.ui.list.adapter.BaseAdapter
import app.databinding.util.DateUtils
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
    isRecyclable = false
    dataBinding?.apply {
     amountText.text = item.amount.toString()

     infoText.text =
      DateUtils.getWeekdayName(item.timestamp) + "\n" + DateUtils.formatDate(
       item.timestamp,
       NativeStringDecoder.decode(byteArrayOf(), 204)
      )
     if (DateUtils.isToday(Date(item.timestamp))) {
      progressView.setProgressColor(R.color.charge_today)
     }
     progressView.setMaxProgress(maxProgress)

     progressView.setProgress(item.amount)
     progressView.setOnProgressChangeListener(BottomMarginListener(this));// 设置监听器
    }
   }
  }
 }
