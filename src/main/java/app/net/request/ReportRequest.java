/*
 * Builds an HTTP request from the inherited url, headers and params, then sends it asynchronously
 * through a shared client. Headers become a Route, and params become an encoded FormBody that
 * turns the request into a POST. The response goes to a ReportResponseCallback, which reports back
 * to the given RequestCallback, and the start time is stamped through the handler before the call
 * is enqueued.
 */
package app.net.request;

import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

import app.http.cookie.RequestCall;
import app.http.cookie.CookieCheck;
import app.http.cookie.FormBody;
import app.http.cookie.HttpCall;
import app.http.cookie.HttpClient;
import app.http.cookie.HttpUrl2;
import app.http.cookie.Request3;
import app.http.cookie.Route;
import app.net.callback2.RequestCallback;
import app.report.model.ReportBuilder;
import app.text.decoder.ByteStringDecoder;
import com.x.q.NativeStringDecoder;
import net.client.HttpClientHolder;

import java.util.ArrayList;
import java.util.Map;

public class ReportRequest extends ReportBuilder<ReportRequest> {

    public HttpClient client;
    public Handler handler;

    /**
     * Client and handler both come from the HttpClientHolder singleton, so every ReportRequest
     * uses the same client and posts to the same handler.
     */
    public ReportRequest() {
        CookieCheck.check(ByteStringDecoder.decodeBytes(new byte[]{}, 197));
        this.client = HttpClientHolder.getInstance().httpClient;
        this.handler = HttpClientHolder.getInstance().mainHandler;
    }

    public void enqueue(RequestCallback callback) {
        Request3.Builder requestBuilder = new Request3.Builder();
        requestBuilder.urlString(url);

        Route headers = null;
        // Headers are set only when the map is non-empty; otherwise the builder gets no headers
        // call at all.
        if (this.headers != null && !this.headers.isEmpty()) {
            Map<String, String> p = this.headers;
            if (p != null && !p.isEmpty()) {
                Route.HeadersBuilder builder = new Route.HeadersBuilder();
                for (String key : p.keySet()) {
                    String v = p.get(key);
                    builder.add(key, v);
                }
                headers = new Route(builder);
            }
            if (headers != null) {
                requestBuilder.headers(headers);
            }
        }

        FormBody formBody = null;
        if (params != null && !params.isEmpty()) {
            Map<String, String> fp = params;
            try {
                ArrayList<String> names = new ArrayList<>();
                ArrayList<String> values = new ArrayList<>();

                // Encoded names and values go into two parallel lists in the same order, so index
                // i of each list forms one form field.
                for (String fKey : fp.keySet()) {
                    // Null or empty keys are skipped, while a null value is sent as an empty
                    // string, so a map {"a": null} yields the field a with an empty value.
                    if (!TextUtils.isEmpty(fKey)) {
                        String fVal = fp.get(fKey);
                        if (fVal == null) {
                            fVal = "";
                        }
                        String cName = HttpUrl2.encodeComponent(fKey, ByteStringDecoder.decodeBytes(new byte[]{}, 124), false, false, true, true, null);
                        names.add(cName);
                        values.add(HttpUrl2.encodeComponent(fVal, NativeStringDecoder.decodeString(new byte[]{}, 161), false, false, true, true, null));
                    }
                }
                // Any failure while encoding is swallowed and leaves formBody null, so the request
                // goes out without a body instead of throwing.
                formBody = new FormBody(names, values);
            } catch (Throwable ignore) {
            }
            // Only a successfully built body makes the request a POST; without params the builder
            // is left as it was.
            if (formBody != null) {
                requestBuilder.post(formBody);
            }
        }

        Request3 request = requestBuilder.build();

        // startTime is written on the handler's thread using elapsedRealtime, so later durations
        // are not affected by wall-clock changes.
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                callback.startTime = SystemClock.elapsedRealtime();
            }
        });

        RequestCall call = this.client.newCall(request);
        // The response callback carries both this request and the listener, so the result can be
        // routed back through notifyListener and this request's handler.
        ReportResponseCallback responseCallback = new ReportResponseCallback(this, callback);
        ((HttpCall) call).enqueue(responseCallback);
    }
}
