/*
 * Sends every click on the view to the host activity's back handling.
 */
package app.ui.click

import android.view.View
import com.jalrato.HostActivity

class BackClickListener(private val activity: HostActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
