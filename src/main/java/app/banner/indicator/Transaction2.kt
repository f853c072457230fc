package app.banner.indicator

import android.view.View
import ad.lifecycle.AdFrequencyGate
import app.adapter.base.BaseAdapter
import app.adapter.base.listener.ApiClientFactory

class Transaction2(val adapter: AdViewHolder) :
    ApiClientFactory {

    override fun onItemClick(
        adapter: BaseAdapter<*, *>,
        view: View,
        position: Int
    ) {
        AdFrequencyGate.runTracked(
            ItemClickAction(adapter,position,this.adapter)
        )
    }
}
