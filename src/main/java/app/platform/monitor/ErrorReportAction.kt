/*
 * Handles a failed request by logging the throwable and stopping the timer to get the elapsed
 * cost. It then sends detail and network events for the request's space and session, and finally
 * notifies the optional callback.
 */
package app.platform.monitor

import app.ads.sdk.core.config.loader.AdEventCallback
import app.pages.flow.FlowRequest
import app.ads.loader.store.EventReporter
import app.net.json.ApiResponseException
import app.router.startup.util.Clock
import app.sequence.store.SessionTask
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder

/**
 * 错误上报动作
 *
 * 记录错误、计算耗时、上报事件，并回调通知
 */
class ErrorReportAction(
    private val timer: Clock.ElapsedTimer,
    private val viewHolder: FlowRequest,
    private val sessionTask: SessionTask,
    private val callback: AdEventCallback?,
) {
    suspend operator fun invoke(e: Throwable) {
        SyncManager.loggerOf(SyncManager).error(NativeStringDecoder.decodeString(byteArrayOf(), 189), NativeStringDecoder.decodeString(byteArrayOf(), 32), e)
        val reqCost = timer.stop()
        // ApiResponseException maps to codeUnauthorized and any other throwable maps to
        // codeBadRequest, and both reports carry the same code and reason.
        val code = if (e is ApiResponseException) EventReporter.codeUnauthorized else EventReporter.codeBadRequest
        val reason = e.message ?: decodeText(byteArrayOf(), 28)
        EventReporter.reportDetail(viewHolder.spaceId, null, sessionTask.sessionId(), code, reason)
        EventReporter.reportNetwork(
            viewHolder.spaceId, null, null, reqCost, sessionTask.sessionId(), code, reason
        )
        // If a callback is present, it receives the fixed code 500005.
        callback?.onError(500005, NativeStringDecoder.decodeString(byteArrayOf(), 206) + e.message)
    }
}
