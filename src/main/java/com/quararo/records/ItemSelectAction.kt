/*
 * A function object that, when invoked, passes its stored item to the owning page's
 * onItemSelected.
 */
package com.quararo.records

import app.charge.ui.model.MediaItem

class ItemSelectAction(private val owner: RecordListPage,
    private val item: MediaItem) : () -> Unit {

    override fun invoke() = playItem()
    fun playItem() {
        owner.onItemSelected(item)
    }
}
