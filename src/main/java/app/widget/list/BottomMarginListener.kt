/*
 * Keeps an item's amount label clear of its progress bar by resetting the label's bottom margin
 * whenever the bar reports new spacing.
 */
package app.widget.list

import android.view.ViewGroup
import app.core.viewmodel.AppContextHolder
import app.widget.databinding.item.ItemBinding
import com.widget.progress.VerticalProgressView

 class BottomMarginListener(val item: ItemBinding) :
  VerticalProgressView.OnProgressChangeListener {
  override fun onProgressChanged(spacing: Int) {
   // At density 3.0 the gap is 6.5 truncated to 6 px.
   val params =
    (item.amountText.layoutParams as ViewGroup.MarginLayoutParams)
   // 2dp converted to pixels, on top of the reported spacing
   params.bottomMargin =
    (2 * AppContextHolder.getApplication()
     .getResources().getDisplayMetrics().density + 0.5f).toInt() + spacing


   item.amountText.layoutParams = params
  }
 }
