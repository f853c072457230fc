/*
 * Handles item clicks in a list of eat records. It opens a ResultDialog for the clicked record
 * inside the fragment's child fragment manager, under a tag that StringDecoder produces.
 */
package app.charge.ui

import android.view.View
import app.charge.model.EatRecord
import app.charge.model.MealSlot
import app.util.crypto.strings.codec.StringDecoder
import app.base.adapter.BaseAdapter as BaseRecyclerAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class ItemClickListener(val fragment: HotRecordFragment) :
    OnItemClickListener {
    override fun onItemClick(adapter: BaseRecyclerAdapter<*, *>, view: View, position: Int) {

        val item = adapter.data[position]
        // The cast throws ClassCastException if the adapter's data at this position is not an
        // EatRecord.
        val realId = (item as EatRecord)
        ResultDialog(MealSlot(0, realId)).showForResult(
            fragment.childFragmentManager,
            StringDecoder.decode(byteArrayOf(), 82)
        )
    }
}
