package net.client;

import android.os.Handler;
import android.os.Looper;

import app.http.cookie.HttpClient;

/** The one HTTP client the report requests and the player's net tasks share, and the main thread's handler that
 * their callbacks are posted to. */
public class HttpClientHolder {

    private static volatile HttpClientHolder instance;

    public final HttpClient httpClient = new HttpClient();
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
