package app.http.cookie;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/** Makes calls for requests; the connections, pools and threads are OkHttp's. */
public class HttpClient {

    public final OkHttpClient client;

    public HttpClient() {
        this(new HttpClientBuilder());
    }

    public HttpClient(HttpClientBuilder builder) {
        this.client = builder.builder.build();
    }

    public HttpCall newCall(Request3 request) {
        return new HttpCall(this, request);
    }

    public static class HttpClientBuilder {
        final OkHttpClient.Builder builder;

        public HttpClientBuilder() {
            this.builder = new OkHttpClient.Builder();
        }

        public HttpClientBuilder(HttpClient client) {
            this.builder = client.client.newBuilder();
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
