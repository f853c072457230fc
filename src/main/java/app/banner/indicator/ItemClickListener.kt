/*
 * On a click in the nested list, reads the clicked entry as an AdProvider and opens its ad screen
 * inside AdFrequencyGate.runTracked.
 */
package app.banner.indicator

import android.view.View
import ad.lifecycle.AdFrequencyGate
import app.ui.callback.action.AdProvider
import oOO00Oo.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo.oOO0OOoo_2
import oOO00Oo.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo.O00O0O00.oOO00Oo_2

class ItemClickListener(
    val provider: BannerListProvider
) : oOO00Oo_2 {
    override fun ooOoOooo(
        adapter: oOO0OOoo_2<*, *>,
        view: View,
        position: Int
    ) {
        AdFrequencyGate.runTracked {
            // The cast throws if the adapter data holds anything other than an AdProvider.
            val item = adapter.o0o00o00()[position] as AdProvider
            item.openAdScreen(provider.oOO00Oo(), item.type)
        }
    }
}
