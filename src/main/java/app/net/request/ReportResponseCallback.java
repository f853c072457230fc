/*
 * Turns the outcome of an asynchronous HTTP call into a notification for a RequestCallback.
 * Cancelled calls, unsuccessful responses, unexpected errors and transport failures go through the
 * request's notifyListener, with either -1 or the HTTP status as the code. A successful body is
 * read as text, wrapped in a ValueHolder and posted to the request's handler as a
 * CallbackRunnable. The finally block always attempts to close the response body in onResponse.
 */
package app.net.request;

import app.http.cookie.RequestCall;
import app.http.cookie.HttpCall;
import app.http.cookie.ResponseCallback;
import app.http.cookie.VodResponse;
import app.net.callback2.RequestCallback;
import app.report.model.ReportBuilder;
import app.report.model.ValueHolder;
import app.text.builder.TextHelper;
import app.text.decoder.ByteStringDecoder;
import com.x.q.NativeStringDecoder;

import java.io.IOException;
import java.net.SocketException;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReportResponseCallback implements ResponseCallback {

    /**
     * The request supplies notifyListener and the handler used for delivery; the callback may be
     * null.
     */
    public final ReportRequest reportRequest;
    public final RequestCallback callback;

    public ReportResponseCallback(ReportRequest reportRequest, RequestCallback callback) {
        this.reportRequest = reportRequest;
        this.callback = callback;
    }

    @Override
    public void onResponse(RequestCall call, VodResponse response) throws IOException {
        try {
            // Cancellation is checked first, so a cancelled call never reports success even when a
            // response arrived; it is reported with code -1.
            if (((HttpCall) call).task.cancelled) {
                IOException err = new IOException(NativeStringDecoder.decodeString(new byte[]{}, 204));
                this.reportRequest.notifyListener(this.callback, -1, NativeStringDecoder.decodeString(new byte[]{}, 24), err);
                return;
            }

            if (!response.isSuccessful()) {
                // An unsuccessful response is reported with its own status code and message and no
                // exception.
                this.reportRequest.notifyListener(this.callback, response.statusCode, response.message, null);
                return;
            }

            // With no callback there is nothing to deliver, so the body is not read, though the
            // finally block still closes it.
            if (this.callback != null) {
                Object data = null;

                if ((Class<?>) String.class == JSONObject.class) {
                    if (response.body != null) {
                        try {
                            String jsonText = StreamUtil.readBodyString(response.body);
                            data = new JSONObject(jsonText);
                        } catch (Throwable ignored) {
                        }
                    }
                } else if ((Class<?>) String.class == JSONArray.class) {
                    if (response.body != null) {
                        try {
                            String jsonText = StreamUtil.readBodyString(response.body);
                            data = new JSONArray(jsonText);
                        } catch (Throwable ignored) {
                        }
                    }
                } else {
                    // readBodyString returns null for a missing or unreadable body, so the
                    // holder's data can be null.
                    data = StreamUtil.readBodyString(response.body);
                }

                ValueHolder holder = new ValueHolder(this.reportRequest, data);

                if (response.headers != null) {
                    HashMap<String, String> hdrMap = new HashMap<>();
                    int size = response.headers.size();
                    for (int i = 0; i < size; i++) {
                        String name = response.headers.name(i);
                        String val = response.headers.value(i);
                        hdrMap.put(name, val);
                    }
                }

                // Success is posted to the handler rather than called directly, so onSuccess runs
                // on the handler's thread instead of the thread that called onResponse.
                this.reportRequest.handler.post(new CallbackRunnable(this, holder));
            }
        } catch (Throwable e) {
            // Any unexpected error is reported with code -1 and a message ending in the
            // exception's toString.
            String msg = NativeStringDecoder.decodeString(new byte[]{}, 30)
                    + ByteStringDecoder.decodeBytes(new byte[]{}, 80)
                    + e.toString();
            this.reportRequest.notifyListener(this.callback, -1, msg, e);
        } finally {
            try {
                // Closing is guarded because the body may be null or close may throw; ignoring
                // that keeps the finally block from replacing the result already reported.
                response.body.close();
            } catch (Throwable ignore) {
            }
        }
    }

    @Override
    public void onFailure(RequestCall call, IOException e) {
        if (!(e instanceof SocketException)) {
            ReportBuilder<?> r = this.reportRequest;
            if (r.status < 0) {
                Objects.requireNonNull(r);
            }
        }
        String msg = TextHelper.newBuilderWith(ByteStringDecoder.decodeBytes(new byte[]{}, 2))
                .append(NativeStringDecoder.decodeString(new byte[]{}, 77))
                .append(e.toString())
                .toString();
        // Transport failures always report code -1, with the exception's toString at the end of
        // the message.
        this.reportRequest.notifyListener(this.callback, -1, msg, e);
    }
}
