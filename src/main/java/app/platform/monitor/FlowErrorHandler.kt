/*
 * Takes the collector and throwable of a failed List<AppConfig> flow through a suspend invoke
 * operator and acts only on SyncManager's sync state.
 */
package app.platform.monitor

import app.pages.flow.AppConfig
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow 收集中的错误处理器
 *
 * 不重新抛出异常，只重置 SyncManager 的同步状态。
 */
class FlowErrorHandler() {

    suspend operator fun invoke(collector: FlowCollector<List<AppConfig>>, e: Throwable) {
        SyncManager.syncState().reset()
    }
}
