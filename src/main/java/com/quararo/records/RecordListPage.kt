package com.quararo.records

import android.widget.TextView
import app.charge.ui.model.MediaItem

/**
 * The records list page as its row action (ItemSelectAction) and title property (TitleObserver) use it: only what
 * they call. The page itself stands nowhere in the tree and nothing creates one.
 */
interface RecordListPage {

    fun binding(): Binding

    fun onItemSelected(item: MediaItem)

    /** The page's binding as the title property writes it. */
    interface Binding {
        val titleView: TextView
    }
}
