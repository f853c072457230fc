/*
 * Click listener that runs the histogram view's more-detail action on any tap.
 */
package app.widget.list

import android.view.View
import com.telretra.HistogramView

 class ClickHandler(val dialog: HistogramView) : View.OnClickListener {
  override fun onClick(v: View?) {
   HistogramView.DEFAULT_VALUE
   dialog.moreDetailAction.invoke()
  }
 }
