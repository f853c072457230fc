/*
 * Builds OkHttp clients and Retrofit services for the app's network calls, and decrypts an
 * encrypted field inside JSON payloads. All clients share one lazily created Dispatcher and one 10
 * MiB disk cache, and each gets the same header, timeout and logging setup from buildClient.
 * createService builds a fresh client on every call, while createApi reuses a client cached by
 * clientFor for each pair of redirect and cache-control options. Retrofit instances pair a client
 * with a base URL, Gson conversion and two call adapter factories.
 */
package app.network.retrofit

import android.os.Build
import androidx.collection.ArrayMap
import app.activity.tracker.SessionManager
import app.download.model.ResultCallback
import app.net.logging.LogReporter
import app.net.logging.RequestLogInterceptor
import app.network.retrofit.adapter.ErrorCallAdapterFactory
import app.text.builder.TextHelper
import app.util.crypto.decodeText
import app.util3.AesCipher
import app.util3.AppContext
import app.util3.Loggers
import app.util3.NetworkStatus
import com.x.q.NativeStringDecoder
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.concurrent.TimeUnit
import o00OoO.ooOoOooo.ooOoOooo.ooOoOooo.oOO0OOoo_2
import oO000O0O.o0Oo0ooo.ooOoOooo
import okhttp3.Cache
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds OkHttp clients and Retrofit services sharing one dispatcher.
 */
object ApiClientFactory {

    /**
     * Passed as both the second and third argument to AesCipher.decryptText.
     */
    private val cipherKey = NativeStringDecoder.decodeString(byteArrayOf(), 212)
    /**
     * Created on the first buildClient call. Every client shares this Dispatcher, so its request
     * limits apply across all of them together.
     */
    private val dispatcherLazy = lazy { Dispatcher() }
    // One cached client per redirect/cache-control option pair.
    private val timerJob = ArrayMap<String, OkHttpClient>()
    // The one disk cache every client built here shares: its directory is opened once.
    private var httpCache: Cache? = null

    private val dispatcher get() = dispatcherLazy.value

    /**
     * Decrypts the encrypted field of a JSON payload and stores the result back
     * as a JSON array or object.
     */
    @Throws(JSONException::class)
    fun decryptJsonFields(json: String): String {
        // An empty string is returned without parsing. Non-empty text that is not a JSON object
        // throws JSONException.
        if (json.isEmpty()) return json
        val obj = JSONObject(json)
        if (obj.has(decodeText(byteArrayOf(), 18))) {
            val encrypted = obj.getString(decodeText(byteArrayOf(), 183))
            // An empty encrypted value leaves the payload exactly as it came in.
            if (encrypted.isNotEmpty()) {
                val plain = AesCipher.decryptText(encrypted, cipherKey, cipherKey)
                // The prefix check decides whether the plaintext is parsed as an array or as an
                // object. If the plaintext is not valid JSON of that kind, a JSONException reaches
                // the caller.
                if (plain.startsWith(NativeStringDecoder.decodeString(byteArrayOf(), 109))) {
                    obj.put(NativeStringDecoder.decodeString(byteArrayOf(), 23), JSONArray(plain))
                } else {
                    obj.put(decodeText(byteArrayOf(), 155), JSONObject(plain))
                }
                return obj.toString()
            }
        }
        return json
    }

    fun <T> createService(
        baseUrl: String,
        service: Class<T>,
        config: ResultCallback<OkHttpClient.Builder>? = null
    ): T {
        // This client is not cached, so each call opens a new client. The shared dispatcher and
        // cache still apply.
        val client = buildClient(config)
        return buildRetrofit(baseUrl, client).create(service)
    }

    /**
     * Returns the cached client for these options, building it on first use.
     */
    @Synchronized
    fun clientFor(followRedirects: Boolean = false, addCacheControlInterceptor: Boolean = false): OkHttpClient {
        // For example, followRedirects=true with no interceptor gives the key "true:false". Only
        // four keys can occur.
        val key = cacheKey(followRedirects, addCacheControlInterceptor)
        // @Synchronized makes concurrent callers with the same options get one client. Without it,
        // each could build and store its own.
        return timerJob[key] ?: buildClient {
            applyClientOptions(followRedirects, addCacheControlInterceptor, it)
        }.also { timerJob[key] = it }
    }

    fun <T> createApi(
        baseUrl: String,
        service: Class<T>,
        followRedirects: Boolean = false,
        addCacheControlInterceptor: Boolean = false
    ): T = buildRetrofit(baseUrl, clientFor(followRedirects, addCacheControlInterceptor)).create(service)

    private fun applyClientOptions(
        followRedirects: Boolean,
        addCacheControlInterceptor: Boolean,
        builder: OkHttpClient.Builder
    ) {
        // OkHttp follows redirects by default, so only the false case needs changing. Both plain
        // and SSL redirects are turned off.
        if (!followRedirects) {
            builder.followRedirects(false)
            builder.followSslRedirects(false)
        }
        if (addCacheControlInterceptor) {
            builder.addInterceptor(CacheControlInterceptor())
        }
    }

    private fun cacheKey(followRedirects: Boolean, addCacheControlInterceptor: Boolean) =
        "$followRedirects:$addCacheControlInterceptor"

    fun buildClient(config: ResultCallback<OkHttpClient.Builder>? = null): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.dispatcher(dispatcher)

        // With logging off, every connection goes direct and system proxy settings are ignored.
        if (!SessionManager.config.isLoggingEnabled) {
            builder.proxySelector(NoProxySelector())
        }

        val cacheDir = File(AppContext.context.cacheDir, NativeStringDecoder.decodeString(byteArrayOf(), 117))
        // This locks the same monitor as clientFor, so the cache directory is opened only once
        // even when clients are built concurrently.
        builder.cache(synchronized(this) { httpCache ?: Cache(cacheDir, 10L * 1024 * 1024).also { httpCache = it } })

        val ua = TextHelper.appendIntCharToString(
            StringBuilder(decodeText(byteArrayOf(), 123)),
            Build.VERSION.SDK_INT,
            ';'
        )
        // The User-Agent-style value is built from a fixed prefix, the SDK level and ';'.
        builder.addInterceptor(HeaderInterceptor(ua))

        // Connecting may take 10 s, but reads and writes may each take 300 s, which allows large
        // transfers.
        builder.connectTimeout(10, TimeUnit.SECONDS)
        builder.writeTimeout(300, TimeUnit.SECONDS)
        builder.readTimeout(300, TimeUnit.SECONDS)
        builder.retryOnConnectionFailure(true)

        // Application interceptors run in the order they are added. This one therefore sees the
        // request after HeaderInterceptor has set its header, and it is set to the BODY level.
        val logging = ooOoOooo(LogSink())
        logging.oO00oOo0(ooOoOooo.ooOoOooo_2.BODY)
        builder.addInterceptor(logging)

        builder.addInterceptor(RequestLogInterceptor(LogReporter()))

        // Apply custom config if provided
        config?.accept(builder)

        // config runs just before this, so anything it sets overrides the defaults above.
        return builder.build()
    }

    fun buildRetrofit(baseUrl: String, client: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .client(client)
            .baseUrl(baseUrl)
            .addCallAdapterFactory(oOO0OOoo_2.ooOoOooo(Schedulers.io()))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(ErrorCallAdapterFactory.create())
            .build()
    }

    private class LogSink : ooOoOooo.o0Oo0ooo {
        /**
         * Each message is sent to the NETWORK logger under one fixed tag.
         */
        override fun ooOoOooo(message: String) {
            Loggers.NETWORK.info(NativeStringDecoder.decodeString(byteArrayOf(), 247), message)
        }
    }

    class NoProxySelector : ProxySelector() {
        override fun select(uri: URI): List<Proxy> {
            // Each URI gets a list holding only NO_PROXY, so no proxy is ever tried.
            val proxys = arrayOf(Proxy.NO_PROXY)
            return arrayListOf(*proxys)
        }

        /**
         * Failures are ignored because there is no alternative proxy to fall back to.
         */
        override fun connectFailed(uri: URI, socketAddress: SocketAddress, e: IOException?) {}
    }

    class HeaderInterceptor(val headerValue: String) : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val original = chain.request()
            // header() replaces any existing value for that name. An empty headerValue sends the
            // request unchanged.
            return if (headerValue.isNotEmpty()) {
                val request = original.newBuilder()
                    .header(decodeText(byteArrayOf(), 199), headerValue)
                    .method(original.method, original.body)
                    .build()
                chain.proceed(request)
            } else {
                chain.proceed(original)
            }
        }
    }

    class CacheControlInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val response = chain.proceed(chain.request())
            // Online responses pass through untouched. Offline, one header is removed and another
            // is set to a prefix plus 28 days in seconds: 28 × 86400 = 2419200.
            return if (NetworkStatus.isNetworkConnected) {
                response
            } else {
                response.newBuilder()
                    .removeHeader(NativeStringDecoder.decodeString(byteArrayOf(), 149))
                    .header(
                        decodeText(byteArrayOf(), 241),
                        decodeText(byteArrayOf(), 242) + TimeUnit.DAYS.toSeconds(28)
                    )
                    .build()
            }
        }
    }
}
