package app.data.loader

import app.download.model.ItemDetails
import app.junk.entity.JunkEntity
import io.reactivex.rxjava3.functions.Consumer

/**
 * One way of scanning the junk rules of each package (plain files or the granted document tree).
 */
interface ScanTask {

    fun scanGroups(groups: Map<String, List<JunkEntity>>, consumer: Consumer<ItemDetails>, what: Int)

    fun stop()
}
