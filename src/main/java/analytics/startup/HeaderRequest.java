package analytics.startup;

import android.content.Context;

import core.CoreMarker;
import errors.CodedException;

import java.util.HashMap;

/** Posts a header sync (for the app [appKey] names) to its address and tells its callback how it went (a failure by its HTTP code). */
public final class HeaderRequest implements Runnable {
    private final String url;
    private final String body;
    private final CoreMarker callback;
    private final Context context;

    public HeaderRequest(String url, String appKey, String body, CoreMarker callback, Context context) {
        this.url = url;
        this.body = body;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void run() {
        HashMap<String, String> headers = HttpHelper.buildHeaders();
        int code;
        try {
            HttpHelper.requestText(1, url, headers, body.getBytes(), 30000);
            code = 200;
        } catch (Exception e) {
            Logger2.log(url, e);
            code = e instanceof CodedException ? ((CodedException) e).code : -1;
        }
        if (code == 200) {
            ((SyncCallback) callback).onSuccess();
        } else {
            ((SyncCallback) callback).onFailure(code);
        }
    }
}
