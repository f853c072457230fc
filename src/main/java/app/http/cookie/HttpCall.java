package app.http.cookie;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.http.chain.RealInterceptorChain;
import app.http.connection.StreamHandle;
import app.http.exchange.RetryHandler;
import app.http.exchange.StreamCodec;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** A call of the client: the request goes through the client's interceptors, is sent through OkHttp and its answer
 * read back into a VodResponse. */
public final class HttpCall implements RequestCall {

    /** The running exchange and whether it was cancelled. */
    public static final class Task {
        public volatile boolean cancelled;
        volatile Call call;
    }

    public final HttpClient client;
    public final Request3 originalRequest;
    public final Task task = new Task();
    public final RetryHandler retryHandler = new RetryHandler();

    public HttpCall(HttpClient client, Request3 originalRequest) {
        this.client = client;
        this.originalRequest = originalRequest;
    }

    @Override
    public Request3 request() {
        return originalRequest;
    }

    // The client's interceptors run first, on OkHttp's threads; the last step sends the request through OkHttp.
    @Override
    public void enqueue(final ResponseCallback callback) {
        final List<Interceptor2> interceptors = new ArrayList<>(client.interceptors);
        interceptors.add(new Interceptor2() {
            @Override
            public VodResponse intercept(Chain chain) throws IOException {
                return send(((RealInterceptorChain) chain).request);
            }
        });
        client.client.dispatcher().executorService().execute(new Runnable() {
            @Override
            public void run() {
                VodResponse response;
                try {
                    response = new RealInterceptorChain(interceptors, 0, originalRequest, null, null, null).proceed(originalRequest);
                } catch (IOException e) {
                    callback.onFailure(HttpCall.this, e);
                    return;
                }
                try {
                    callback.onResponse(HttpCall.this, response);
                } catch (IOException ignored) {
                    // the callback's own failure is not handed back to it
                }
            }
        });
    }

    VodResponse send(Request3 sent) throws IOException {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder()
                .url(sent.url.httpUrl)
                .headers(sent.headers.toOkHttp());
        builder.method(sent.method, sent.body == null ? null : sent.body.toOkHttp());
        Call call = client.client.newCall(builder.build());
        task.call = call;
        retryHandler.streamHandle = new StreamHandle(new StreamCodec(call));
        if (task.cancelled || retryHandler.canceled) call.cancel();
        try (Response response = call.execute()) {
            VodResponse.Builder answer = new VodResponse.Builder();
            answer.request = sent;
            answer.statusCode = response.code();
            answer.message = response.message();
            Headers2.HeadersBuilder headers = new Headers2.HeadersBuilder();
            for (int i = 0; i < response.headers().size(); i++) {
                headers.namesAndValues.add(response.headers().name(i));
                headers.namesAndValues.add(response.headers().value(i));
            }
            answer.headers = new Route(headers);
            ResponseBody body = response.body();
            okhttp3.MediaType type = body.contentType();
            answer.body = new ResponseBody2(type == null ? null : new MediaType(type), body.bytes());
            return answer.build();
        }
    }

    @Override
    public void cancel() {
        task.cancelled = true;
        retryHandler.canceled = true;
        Call call = task.call;
        if (call != null) call.cancel();
    }
}
