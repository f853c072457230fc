package app.dialog2

import android.app.AlertDialog
import android.content.Context
import com.huandg.charge.R

// Tells the user that the page asked for can't be opened on this device.
object CancelDialogHelper {

    @JvmStatic
    fun show(context: Context) {
        AlertDialog.Builder(context)
            .setMessage(R.string.page_unavailable)
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
