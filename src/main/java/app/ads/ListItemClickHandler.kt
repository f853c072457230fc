/*
 * Handles a click on an adapter row by casting that row's entry to DialogConfig and running its
 * onConfirm action.
 */
package app.ads

import android.view.View
import app.provider.config.DialogConfig
import oOO00Oo.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo.oOO0OOoo_2

object ListItemClickHandler : oOO00Oo.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo.O00O0O00.oOO00Oo_2 {
    override fun ooOoOooo(adapter: oOO0OOoo_2<*, *>, view: View, position: Int) {
        // Runs the action of the clicked item
        val item = adapter.o0o00o00()[position] as DialogConfig
        item.onConfirm.invoke()
    }
}
