/*
 * Delivers a successful result on whichever thread runs it, passing the response callback's
 * request and the holder's data to onSuccess.
 */
package app.net.request;

import app.net.callback2.RequestCallback;
import app.report.model.ValueHolder;

public class CallbackRunnable implements Runnable {

    public final ReportResponseCallback responseCallback;
    public final ValueHolder holder;

    public CallbackRunnable(ReportResponseCallback responseCallback, ValueHolder holder) {
        this.responseCallback = responseCallback;
        this.holder = holder;
    }

    @Override
    public void run() {
        final ReportResponseCallback outer = this.responseCallback;
        final RequestCallback callback = outer.callback;
        // A null callback means nobody is listening, so the result is simply dropped.
        if (callback != null) {
            callback.onSuccess(outer.reportRequest, this.holder);
        }
    }
}
