/*
 * Advances a queue of RequestListener objects one step per call. The head listener is removed and
 * given the request, or the completion callback runs once the queue is empty. Each call consumes
 * one entry, so repeated calls with the same queue visit the listeners in order.
 */
package app.lifecycle.group;

import androidx.annotation.NonNull;

import app.router.core.state.RequestStateTable;
import app.core.request.model.RequestState;
import app.core.util.Logger2;
import app.util.crypto.Base64XorKt;

import java.util.Queue;

public class ResultDispatcher {
    // 这个函数的主要目标就是将请求交给队列中的下一个监听器处理，并且在队列为空时结束整个流程。
    public static void dispatch(@NonNull Queue<RequestListener> listeners,
                                UriRequest uriRequest, RequestListener.Completion callback) {
        // 使用 poll() 方法取出队列头部的监听器，并将其移除。
        RequestListener receiver = listeners.poll();
        if (receiver == null) {
            // 如果监听器队列为空（poll() 返回 null），表示所有监听器都已经处理完毕。
            // 此时，打印一条日志，并调用 onComplete() 方法结束整个流程。
            Logger2.INSTANCE.warn(Base64XorKt.decodeText(new byte[] {  }, 182), uriRequest.requestId);
            callback.onComplete();
        } else { // 如果监听器队列不为空，表示还有下一个监听器需要处理：
            // 先调用 init()，再从 'requestStates' 中取出该监听器对应的状态
            RequestStateTable.init();
            // The state is looked up by the listener's exact runtime class; if the table has no
            // entry for it, requestState is null and the logging line throws NullPointerException.
            RequestState requestState = RequestStateTable.requestStates.get(receiver.getClass());
            Logger2.INSTANCE.warn(Base64XorKt.decodeText(new byte[] {  }, 173), receiver.getClass().getSimpleName(), uriRequest.requestId, requestState.name, requestState.code);
            // The listener gets the request only after the log line, so a failed state lookup
            // prevents onReady from running.
            receiver.onReady(uriRequest);
        }
    }
}
