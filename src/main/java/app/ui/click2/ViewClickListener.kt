/*
 * Click listener that ignores the clicked view and invokes the title bar's onBackClick callback.
 */
package app.ui.click2

import android.view.View
import com.telledor.widget.TitleBarView

class ViewClickListener(val target: TitleBarView) : View.OnClickListener {
    override fun onClick(v: View?) {
        val targetView = target
        targetView.onBackClick.invoke()
    }
}
