/*
 * Turns each click in the nested grid into an ItemTypeLogAction that holds the clicked adapter,
 * the position and the owning AdViewHolder, and passes it to AdFrequencyGate.runTracked.
 */
package app.banner.indicator

import android.view.View
import ad.lifecycle.AdFrequencyGate
import com.chad.library.adapter.base.BaseQuickAdapter as BaseAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener as ApiClientFactory
import oOO00Oo.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo.oOO0OOoo_2

class Transaction2(val adapter: AdViewHolder) :
    ApiClientFactory {

    override fun onItemClick(
        adapter: BaseAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The parameter shadows the property, so this.adapter is the outer AdViewHolder; a clicked
        // adapter that is not an oOO0OOoo_2 makes the cast throw.
        AdFrequencyGate.runTracked(
            ItemTypeLogAction(adapter as oOO0OOoo_2<*, *>, position, this.adapter)
        )
    }
}
