/*
 * Builds Retrofit services on OkHttp clients that are created lazily and kept in four slots, one
 * for each combination of redirect following and forced cache headers. init must store a context
 * before the first client is built, because the disk cache directory is taken from it. All clients
 * share one disk cache and one header interceptor, so setAuthToken changes requests on every
 * client at once. isDebuggable and the customizer are read only when a slot is first filled, so
 * they shape only clients built after they are set.
 */
package app.net;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.x.q.NativeStringDecoder;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

import app.cache.AdConfigReader;
import app.net.logging.sink.AdBase;
import app.net.logging.sink.BaseNativeAd;
import app.net.logging.sink.LoggingInterceptor;
import app.net.logging.facade.LogFacade;
import app.util.crypto.Base64XorKt;
import app.text.builder.TextHelper;

import app.storage.GsonHolder;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ServiceFactory {

    public static boolean isDebuggable;

    /**
     * Lets callers wrap the Gson converter and the RxJava call adapter that createService installs
     * on every Retrofit builder.
     */
    public interface AdapterHook {
        CallAdapter.Factory wrapCallAdapter(CallAdapter.Factory factory);
        Converter.Factory wrapConverter(Converter.Factory factory);
    }

    private static ClientCustomizer customizer;
    private static AdapterHook adapterHook;

    /**
     * Used when no hook is set; it returns both factories unchanged.
     */
    private static final AdapterHook noopHook = new AdapterHook() {
        @Override
        public CallAdapter.Factory wrapCallAdapter(CallAdapter.Factory factory) {
            return factory;
        }

        @Override
        public Converter.Factory wrapConverter(Converter.Factory factory) {
            return factory;
        }
    };

    public static final String DEFAULT_TAG = NativeStringDecoder.decodeString(new byte[]{}, 59);
    /**
     * Slots are chosen by cacheIndex; a slot stays null until createClient first fills it.
     */
    private static OkHttpClient[] clientCache = new OkHttpClient[4];
    private static Cache httpCache;
    /**
     * 10 * 1024 * 1024 = 10485760 bytes for the shared disk cache.
     */
    private static final long CACHE_SIZE = 10 * 1024 * 1024;
    public static final int RETRY_LIMIT = 12;
    /**
     * A single instance is added to every client, so a token set here reaches requests on all
     * slots.
     */
    private static final HeaderInterceptor headerInterceptor;

    /**
     * Joins a decoded prefix with the device SDK level; it becomes the header base value that
     * setToken appends to.
     */
    private static final String USER_AGENT = TextHelper.buildWithSuffix(new byte[]{75}, 238,
            new StringBuilder().append(Base64XorKt.decodeText(new byte[]{}, 121)).append(Build.VERSION.SDK_INT));

    private static final int CACHE_MAX_AGE_DAYS = 28;

    /**
     * Runs only on clients built with cacheControl. It rewrites a header on the server response so
     * the shared disk cache keeps the response for a fixed time.
     */
    private static final Interceptor cacheControlInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Response response = chain.proceed(request);
            // When the ad config says to bypass, the response passes through with its own headers.
            if (AdConfigReader.shouldBypassCache(getContext())) {
                return response;
            }
            // 28 days converts to 2419200 seconds, which is appended to the decoded header value
            // prefix.
            long maxAge = TimeUnit.DAYS.toSeconds(CACHE_MAX_AGE_DAYS);
            return response.newBuilder()
                    .header(NativeStringDecoder.decodeString(new byte[]{}, 228), Base64XorKt.decodeText(new byte[]{}, 124) + maxAge)
                    .build();
        }
    };

    static {
        headerInterceptor = new HeaderInterceptor(USER_AGENT);
    }

    private ServiceFactory() {
    }

    public static void setClientCustomizer(ClientCustomizer newCustomizer) {
        customizer = newCustomizer;
    }

    public static void setAuthToken(String token) {
        headerInterceptor.setToken(token);
    }

    /**
     * Synchronized so two threads cannot both fill the same slot or open the shared disk cache
     * twice. Cached clients are returned as built, ignoring later changes to the customizer or
     * isDebuggable.
     */
    public static synchronized OkHttpClient createClient(boolean followRedirects, boolean cacheControl) {
        int cacheIndex = cacheIndex(followRedirects, cacheControl);
        OkHttpClient client = clientCache[cacheIndex];
        if (client == null) {
            // Every request connects directly and ignores system proxy settings; a failed
            // connection attempt is not reported to the selector.
            OkHttpClient.Builder builder = new OkHttpClient.Builder().proxySelector(new ProxySelector() {
                @Override
                public List<Proxy> select(URI uri) {
                    return Collections.singletonList(Proxy.NO_PROXY);
                }

                @Override
                public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
                }
            });

            // Application interceptors run in the order added, so the cache and logging
            // interceptors see requests that already carry the header.
            builder.addInterceptor(headerInterceptor);

            if (cacheControl) {
                builder.addInterceptor(cacheControlInterceptor);
            }


            // 各槽位的客户端共用一个磁盘缓存，同一目录只开一次
            if (httpCache == null) {
                File cachedir = new File(getContext().getCacheDir(), Base64XorKt.decodeText(new byte[]{}, 35));
                httpCache = new Cache(cachedir, CACHE_SIZE);
            }
            builder.cache(httpCache);

            // Read into a local once, so the null check and the call see the same customizer even
            // if setClientCustomizer runs on another thread.
            ClientCustomizer currentCustomizer = customizer;
            if (currentCustomizer != null) {
                currentCustomizer.customizeClient(builder);
            }

            // The logging interceptor is added last, after the customizer's interceptors, so it
            // sees every header they add.
            if (isDebuggable) {
                LogFacade.debug(Base64XorKt.decodeText(new byte[]{}, 77));
                builder.addInterceptor(new LoggingInterceptor.InterceptorBuilder()
                        .setEnabled(true)
                        .setBodyLevel(AdBase.BODY)
                        .setLevel(4)
                        .setSink(new BaseNativeAd())
                        .setRequestTag(NativeStringDecoder.decodeString(new byte[]{}, 139))
                        .setResponseTag(Base64XorKt.decodeText(new byte[]{}, 34))
                        .addHeader(NativeStringDecoder.decodeString(new byte[]{}, 136), Base64XorKt.decodeText(new byte[]{}, 110))
                        .build());
            } else {
                LogFacade.debug(NativeStringDecoder.decodeString(new byte[]{}, 19));
            }

            // Both plain and HTTPS-switching redirects are turned off, so callers receive the 3xx
            // response itself.
            if (!followRedirects) {
                builder.followRedirects(false);
                builder.followSslRedirects(false);
            }

            // Connecting gets 10 seconds; reading and writing get 30 seconds each.
            builder.connectTimeout(10, TimeUnit.SECONDS);
            builder.writeTimeout(30, TimeUnit.SECONDS);
            builder.readTimeout(30, TimeUnit.SECONDS);
            client = builder.build();
            clientCache[cacheIndex] = client;
        }

        return client;
    }

    /**
     * Each call builds a new Retrofit instance but reuses the cached client for the given flags.
     */
    public static <S> S createService(Class<S> serviceClass, String url, boolean followRedirects, boolean cacheControl) {
        // A null url becomes an empty string before it is passed to baseUrl.
        if (url == null) {
            url = "";
        } else {
            // Only a non-empty url whose last character is not '/' gets the decoded suffix
            // appended; an empty url or one ending in '/' is left unchanged.
            if (url.length() > 0 && url.charAt(url.length() - 1) != '/') {
                StringBuilder urlBuilder = TextHelper.builderOf(url);
                url = TextHelper.appendAndBuild(new byte[]{}, 132, urlBuilder);
            }
        }

        // The hook is read per call, so setAdapterHook affects services created afterwards.
        AdapterHook hook = adapterHook != null ? adapterHook : noopHook;

        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(hook.wrapConverter(GsonConverterFactory.create(GsonHolder.INSTANCE.getGson())))
                .addCallAdapterFactory(hook.wrapCallAdapter(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io())));

        builder.client(createClient(followRedirects, cacheControl));

        // customizeRetrofit runs after the client and factories are set, so it can replace any of
        // them for this service class.
        ClientCustomizer currentCustomizer = customizer;
        if (currentCustomizer != null) {
            currentCustomizer.customizeRetrofit(serviceClass, builder);
        }

        return builder.build().create(serviceClass);
    }

    public static Context getContext() {
        return appContext;
    }

    private static Context appContext;

    public static void setAdapterHook(AdapterHook hook) {
        adapterHook = hook;
    }

    /**
     * Only the first call takes effect; it keeps the application context, not the caller's
     * context.
     */
    public static void init(Context context) {
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
    }

    // 按是否跟随重定向、是否强制缓存头选出客户端缓存槽位
    private static int cacheIndex(boolean followRedirects, boolean cacheControl) {
        // For example, followRedirects false with cacheControl true selects slot 3, and true with
        // false selects slot 0.
        if (followRedirects) {
            return cacheControl ? 1 : 0;
        }
        return cacheControl ? 3 : 2;
    }

    /**
     * Sets one request header to the user agent base, with the current token appended when one has
     * been given.
     */
    public static class HeaderInterceptor implements Interceptor {

        private String baseValue;
        private String headerValue;

        private HeaderInterceptor(String userAgent) {
            this.baseValue = userAgent;
            this.headerValue = userAgent;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request original = chain.request();
            // The value is copied into a local so each request uses a single, consistent value
            // even while setToken runs.
            String currentValue = headerValue;
            if (!TextUtils.isEmpty(currentValue)) {
                Request.Builder builder = original.newBuilder();
                builder.header(NativeStringDecoder.decodeString(new byte[]{}, 27), currentValue);
                // Keeps the original method and body, so only the header changes.
                builder.method(original.method(), original.body());
                Request request = builder.build();
                return chain.proceed(request);
            } else {
                return chain.proceed(original);
            }
        }

        /**
         * An empty or null token resets the value to the bare base.
         */
        public synchronized void setToken(String token) {
            if (!TextUtils.isEmpty(token)) {
                headerValue = baseValue + token;
            } else {
                headerValue = baseValue;
            }
        }
    }

    public interface ClientCustomizer {
        void customizeClient(OkHttpClient.Builder builder);
        void customizeRetrofit(Class<?> serviceClass, Retrofit.Builder builder);
    }
}
