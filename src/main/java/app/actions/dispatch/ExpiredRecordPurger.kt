/*
 * Moves stale recycled gallery records and their stored files out of the way in the background,
 * then reports how many went. perform gets a DAO from ServiceProvider2, launches a coroutine on
 * the IO dispatcher and returns at once. Inside the coroutine it ages each record with
 * StorageUtil.daysSince, and for each record past the limit it deletes the stored path and then
 * the DAO row.
 */
package app.actions.dispatch

import app.actions.ActionHandler
import app.di.provider.tracking.AnalyticsTracker
import app.cache.StorageUtils
import app.di.provider.StorageUtil
import app.di.provider.ServiceProvider2
import app.net.logging.facade.LogFacade
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 文件名: ExpiredRecordPurger
 * 描述: 过期记录清理处理器。负责清理超过 7 天的过期记录。
 */
class ExpiredRecordPurger : ActionHandler {

    companion object {
        @JvmField
        val TAG = NativeStringDecoder.decodeString(byteArrayOf(), 40)
    }

    override fun perform(): Boolean {
        val dao = ServiceProvider2.instance.createGalleryDao()
        GlobalScope.launch(Dispatchers.IO) {
            val allItems = dao.getAll()
            LogFacade.errorFormatted(
                decodeText(byteArrayOf(), 40),
                decodeText(byteArrayOf(), 44) + allItems.size
            )

            var expiredCount = 0
            allItems.forEach { item ->
                val recycledTime = item.recycledTime
                val daysSinceRecycled = StorageUtil.daysSince(recycledTime)

                // Strictly greater than: a record at exactly 7 days is kept, one at 8 is purged.
                if (daysSinceRecycled > 7) {
                    LogFacade.errorFormatted(
                        decodeText(byteArrayOf(), 56),
                        decodeText(byteArrayOf(), 184) + item.originalPath
                    )
                    expiredCount++
                    StorageUtils.deletePath(item.originalPath)
                    dao.delete(item)
                }
            }

            // Analytics fires only when at least one record was removed, and it sends the count as
            // text.
            if (expiredCount > 0) {
                AnalyticsTracker.trackEntry(expiredCount.toString())
            }
        }
        // The caller gets true before any record is examined, so this result says nothing about
        // the purge.
        return true
    }
}
