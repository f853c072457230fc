/*
 * Builds a new ItemAdapter on every call and registers a ChargeItemAdapter as the renderer for
 * MediaItem entries, so no two callers share an adapter.
 */
package com.zenvafen.selection

import app.charge.ui.host.ItemAdapter
import app.charge.ui.model.MediaItem
import app.ui.chargeadapter.ChargeItemAdapter

object ConverterRegistryFactory : () -> ItemAdapter {

    override fun invoke(): ItemAdapter {
        val adapter = ItemAdapter()
        val renderer = ChargeItemAdapter()
        adapter.register(MediaItem::class.java, renderer)

        return adapter
    }
}
