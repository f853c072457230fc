/*
 * Loads the item list from the page source, hands it to the widget provider, then refreshes every
 * widget on the main thread. A missing payload is treated as an empty list, and each run reports
 * success.
 */
package app.clock.worker

import app.log.format.JsonLogger
import app.cache.core.work.TaskBase
import app.widget.util.RefreshConfig
import app.widget.update.WidgetManager
import app.sync.content.PageSource
import app.util.crypto.string.decodeText
import com.soltano.widget.WidgetProvider
import com.secure.text.StringCipher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 内容刷新 Worker
 */
class ChannelSyncWorker : TaskBase() {

    companion object {
        @JvmField
        val TAG: String = decodeText(byteArrayOf(), 235)
    }

    override fun getTag() = decodeText(byteArrayOf(), 214)

    /**
     * 刷新默认超时时间
     */
    override fun getBackoffDelay(attemptCount: Int): Long {
        // attemptCount is ignored, so every retry waits the same configured timeout.
        return RefreshConfig.getInstance().timeoutMillis
    }

    override suspend fun execute(): Boolean {
        // 记录执行
        JsonLogger.info(StringCipher.decode(byteArrayOf(), 252), decodeText(byteArrayOf(), 179))
        val data = PageSource.getInstance().load().payload?.items
        // A null payload or null items collapse to an empty list, so setEntries never receives
        // null.
        WidgetProvider.setEntries(data.orEmpty())
        // 通知 UI 线程更新
        withContext(Dispatchers.Main) {
            // Widgets are updated first and then notified of changed data, both on the main
            // dispatcher.
            WidgetManager.updateAllWidgets()
            WidgetManager.notifyDataChanged()
        }

        return true
    }
}
