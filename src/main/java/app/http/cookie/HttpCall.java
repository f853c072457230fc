package app.http.cookie;

import java.io.IOException;

import app.http.connection.StreamHandle;
import app.http.exchange.RetryHandler;
import app.http.exchange.StreamCodec;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** A call of the client: the request is sent through OkHttp and its answer read back into a VodResponse. */
public final class HttpCall implements AppListStore {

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

    @Override
    public void enqueue(final ResponseCallback callback) {
        okhttp3.Request request;
        try {
            okhttp3.Request.Builder builder = new okhttp3.Request.Builder()
                    .url(originalRequest.url.httpUrl)
                    .headers(originalRequest.headers.toOkHttp());
            builder.method(originalRequest.method, originalRequest.body == null ? null : originalRequest.body.toOkHttp());
            request = builder.build();
        } catch (IOException e) {
            callback.onFailure(this, e);
            return;
        }
        Call call = client.client.newCall(request);
        task.call = call;
        retryHandler.streamHandle = new StreamHandle(new StreamCodec(call));
        if (task.cancelled || retryHandler.canceled) call.cancel();
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                callback.onFailure(HttpCall.this, e);
            }

            @Override
            public void onResponse(Call c, Response response) throws IOException {
                VodResponse.Builder builder = new VodResponse.Builder();
                builder.request = originalRequest;
                builder.statusCode = response.code();
                builder.message = response.message();
                Headers2.HeadersBuilder headers = new Headers2.HeadersBuilder();
                for (int i = 0; i < response.headers().size(); i++) {
                    headers.namesAndValues.add(response.headers().name(i));
                    headers.namesAndValues.add(response.headers().value(i));
                }
                builder.headers = new Route(headers);
                try (ResponseBody body = response.body()) {
                    okhttp3.MediaType type = body.contentType();
                    builder.body = new ResponseBody2(type == null ? null : new MediaType(type), body.bytes());
                } catch (IOException e) {
                    callback.onFailure(HttpCall.this, e);
                    return;
                }
                callback.onResponse(HttpCall.this, builder.build());
            }
        });
    }

    @Override
    public void cancel() {
        task.cancelled = true;
        retryHandler.canceled = true;
        Call call = task.call;
        if (call != null) call.cancel();
    }
}
