package com.quararo.records

import app.di.provider.tracking.AnalyticsTracker
import app.charge.ui.model.MediaItem

// Moves the item from the active list to the removed list, refreshes both adapters and notifies the listener
suspend fun RecordListPage.addItem(item: MediaItem){
    activeItems().remove(item)

    this.onItemsChanged()
    this.primaryAdapter().setItems(this.activeItems())
    secondaryAdapter().setItems(this.activeItems())

    secondaryAdapter().notifyDataSetChanged()
    this.primaryAdapter().notifyDataSetChanged()


    AnalyticsTracker.track();
    removedItems().add(item)
    updateRemovedItems(removedItems())
    itemListener()?.onItemRemoved?.invoke(item)
    refreshView()

}
