package net.client;

import android.os.Handler;
import android.os.Looper;

import app.cache.util.DefaultToastInfo;
import app.http.cookie.HttpClient;
import app.net.request.Transaction2;
import app.net.request.UrlRequestHandler;
import app.net.request.UserAgentInterceptor;

/** The one HTTP client the report requests and the player's net tasks share (each request gets the user agent, goes
 * to the address the content SDK's monitor gives and is counted by it, and has its body sealed when the session asks),
 * and the main thread's handler that their callbacks are posted to. */
public class HttpClientHolder {

    private static volatile HttpClientHolder instance;

    public final HttpClient httpClient = new HttpClient(new HttpClient.HttpClientBuilder()
            .addInterceptor(UserAgentInterceptor.INSTANCE)
            .addInterceptor(new UrlRequestHandler(DefaultToastInfo.NAME))
            .addInterceptor(Transaction2.INSTANCE));
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static HttpClientHolder getInstance() {
        if (instance == null) {
            synchronized (HttpClientHolder.class) {
                if (instance == null) {
                    instance = new HttpClientHolder();
                }
            }
        }
        return instance;
    }
}
