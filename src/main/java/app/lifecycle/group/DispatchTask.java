/*
 * A Runnable that reports its request as done to GroupManager; DelayedHandler posts it after the
 * request's delay.
 */
package app.lifecycle.group;

import com.common.strings.TextDecoder;

public final class DispatchTask implements Runnable {
    public final UriRequest request;

    public DispatchTask(UriRequest request) {
        this.request = request;
    }

    @Override
    public final void run() {
        GroupManager.notifyRequestDone(request, TextDecoder.decode(new byte[]{}, 218));
    }
}
