/*
 * A Runnable that passes a request and its builder through the adapter, then either schedules a
 * delayed completion or reports completion at once. The delay path is taken only when delays are
 * enabled on the state, a listener is present and the request's delay is positive.
 */
package app.lifecycle.group;

import app.core.request.model.RequestState;
import app.core.util.Logger2;
import app.util.crypto.text.decode.StringDecoder;

public final class StartTask implements Runnable {
    public final RequestState state;

    public final UriRequest request;

    public final ItemAdapter adapter;

    public final Builder builder;

    public final LifecycleListener listener;

    public StartTask(RequestState state, UriRequest request, ItemAdapter adapter, Builder builder, LifecycleListener listener) {
        this.state = state;
        this.request = request;
        this.adapter = adapter;
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public final void run() {

        if (state.delayEnabled) {
            Logger2.INSTANCE.info(StringDecoder.decode(new byte[]{}, 22), request.requestId);
        }

        // This runs before the branch, so processing happens whether or not completion is delayed.
        adapter.process(request, builder);

        // 开启延迟、有监听器且延迟大于零时交给延迟处理，否则直接通知完成
        if (state.delayEnabled && listener != null && request.delayMillis > 0) {
            // For example, with delays enabled, a listener set and delayMillis 500, completion
            // arrives through DispatchTask about 500 ms later.
            DelayedHandler.scheduleDelayed(request);
        } else {
            // A zero delay or a null listener lands here, so completion is reported on this thread
            // right away.
            GroupManager.notifyRequestDone(request, StringDecoder.decode(new byte[]{}, 96));
        }
    }
}
