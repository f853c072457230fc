package app.http.cookie;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/** Makes calls for requests; the connections, pools and threads are OkHttp's. */
public class HttpClient {

    public final OkHttpClient client;
    // Run in order on each call before it is sent.
    public final List<Interceptor2> interceptors;

    public HttpClient() {
        this(new HttpClientBuilder());
    }

    public HttpClient(HttpClientBuilder builder) {
        this.client = builder.builder.build();
        this.interceptors = new ArrayList<>(builder.interceptors);
    }

    public HttpCall newCall(Request3 request) {
        return new HttpCall(this, request);
    }

    public static class HttpClientBuilder {
        final OkHttpClient.Builder builder;
        final List<Interceptor2> interceptors = new ArrayList<>();

        public HttpClientBuilder() {
            this.builder = new OkHttpClient.Builder();
        }

        public HttpClientBuilder(HttpClient client) {
            this.builder = client.client.newBuilder();
            this.interceptors.addAll(client.interceptors);
        }

        public HttpClientBuilder addInterceptor(Interceptor2 interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        public HttpClientBuilder connectTimeout(long timeout, TimeUnit unit) {
            builder.connectTimeout(timeout, unit);
            return this;
        }

        public HttpClientBuilder readTimeout(long timeout, TimeUnit unit) {
            builder.readTimeout(timeout, unit);
            return this;
        }

        public HttpClientBuilder writeTimeout(long timeout, TimeUnit unit) {
            builder.writeTimeout(timeout, unit);
            return this;
        }
    }
}
