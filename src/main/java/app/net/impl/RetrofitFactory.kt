/*
 * Builds Retrofit services on OkHttp clients that all share one Dispatcher and, when an app
 * context is available, one 10 MiB disk cache. createService and createServiceWithBuilder build a
 * fresh client on each call, while createCachedService reuses clients held in clientCache, keyed
 * by the redirect and logging flags. Every path goes through createOkHttpClient for the base
 * client setup and buildRetrofit for converters and call adapters. Converter choice is passed as
 * an Action2 that runs on the Retrofit.Builder. decryptJsonPayload stands apart: it rewrites a
 * JSON envelope so that one encoded field becomes decrypted, parsed JSON.
 */
package app.net.impl

import android.os.Build
import androidx.collection.ArrayMap
import app.net.gzip.AppLogSink
import app.net.json.EnvelopeConverterFactory
import app.network.coroutine.DeferredCallAdapterFactory
import app.network.coroutine.CallAdapterFactory
import app.state.bundle.Action2
import app.logging3.AppContextHolder
import app.logging3.Logger2
import app.text.builder.TextHelper
import app.util.crypto.Base64Xor as Base64XorKt
import com.google.gson.Gson
import com.x.q.NativeStringDecoder
import okhttp3.logging.HttpLoggingInterceptor as OkLogging3
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory as RxCallAdapter
import okhttp3.Cache
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okio.ByteString.Companion.decodeBase64
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitFactory {

    /**
     * Created on first use, and every client then shares it, so its request limits apply across
     * all services together.
     */
    private val dispatcherLazy = lazy { Dispatcher() }
    private val dispatcher: Dispatcher by dispatcherLazy
    /**
     * Maps keys from buildCacheKey to clients; it is only touched inside the synchronized
     * getCachedClient.
     */
    private val clientCache = ArrayMap<String, OkHttpClient>()
    // The one disk cache every client built here shares: its directory is opened once.
    private var httpCache: Cache? = null

    /**
     * Read again on each access, so each converter factory uses whatever Gson the provider returns
     * at that moment.
     */
    val gson: Gson
        get() = NetworkConfig.instance.gsonProvider.call()

    /**
     * decryptJsonPayload derives its key and IV from this configured base URL string.
     */
    private fun getCryptoKey() = NetworkConfig.instance.baseUrl

    fun <T> createService(
        baseUrl: String,
        serviceClass: Class<T>,
        clientConfig: Action2<OkHttpClient.Builder>? = null
    ): T {
        // Each call gets a new client, though it still shares the dispatcher and the disk cache.
        val retrofit = buildRetrofit(baseUrl, createOkHttpClient(clientConfig))
        return retrofit.create(serviceClass)
    }

    fun buildRetrofit(
        baseUrl: String,
        client: OkHttpClient,
        builderConfig: Action2<Retrofit.Builder> = gsonConfigurer
    ): Retrofit {
        val builder = Retrofit.Builder()
            .client(client)
            .baseUrl(baseUrl)
        // Runs before any call adapter is added, so the configurer's converters are registered.
        // Retrofit tries converter factories in the order they were added.
        builderConfig.accept(builder)
        // Retrofit uses the first call adapter factory that accepts a method's return type, so the
        // order of these additions decides which one wins. Rx calls subscribe on the io scheduler.
        builder.addCallAdapterFactory(RxCallAdapter.createWithScheduler(Schedulers.io()))
            .addCallAdapterFactory(CallAdapterFactory())
        // The deferred adapter is only registered when the config flag is on.
        if (NetworkConfig.instance.isEnabled) {
            builder.addCallAdapterFactory(DeferredCallAdapterFactory.create())
        }
        return builder.build()
    }

    fun createOkHttpClient(
        clientConfig: Action2<OkHttpClient.Builder>? = null
    ): OkHttpClient {
        val builder = OkHttpClient.Builder().apply {
            dispatcher(this@RetrofitFactory.dispatcher)
            // Outside debug mode, system proxy settings are ignored and every connection goes
            // direct.
            if (!NetworkConfig.instance.isDebug) {
                proxySelector(NoProxySelector())
            }
            // If no context is stored, the client gets no disk cache.
            AppContextHolder.context?.let {
                val cacheDir = File(it.cacheDir, NativeStringDecoder.decodeString(byteArrayOf(), 201))
                // Locked on the object so concurrent builds create only one Cache for the
                // directory; later clients reuse that instance.
                cache(synchronized(this@RetrofitFactory) {
                    httpCache ?: Cache(cacheDir, 10L * 1024 * 1024).also { cache -> httpCache = cache }
                })
            }
            // The header value is built from decoded text plus the device API level and a ';'
            // separator.
            addInterceptor(HeaderInterceptor(
                TextHelper.appendIntCharToString(StringBuilder().append(Base64XorKt.decodeText(byteArrayOf(), 168)), Build.VERSION.SDK_INT, ';')))
            connectTimeout(10L, TimeUnit.SECONDS)
            writeTimeout(30L, TimeUnit.SECONDS)
            readTimeout(30L, TimeUnit.SECONDS)
            retryOnConnectionFailure(true)
            // In debug mode, full request and response bodies are logged through AppLogSink.
            if (NetworkConfig.instance.isDebug) {
                val loggingInterceptor = OkLogging3(AppLogSink()).apply {
                    setLevel(OkLogging3.Level.BODY)
                }
                addInterceptor(loggingInterceptor)
            }
        }
        // The caller's config runs last, so it can override any default above, such as the
        // 30-second read timeout.
        clientConfig?.accept(builder)
        return builder.build()
    }

    fun <T> createCachedService(
        baseUrl: String,
        serviceClass: Class<T>,
        followSslRedirects: Boolean = false,
        enableLogging: Boolean = false
    ): T {
        // Repeated calls with the same two flags share one client instead of building a new one
        // each time.
        val retrofit = buildRetrofit(baseUrl, getCachedClient(followSslRedirects, enableLogging))
        return retrofit.create(serviceClass)
    }

    fun <T> createServiceWithBuilder(
        baseUrl: String,
        serviceClass: Class<T>,
        configurer: Action2<Retrofit.Builder>? = null
    ): T {
        val retrofit = buildRetrofit(
            baseUrl,
            createOkHttpClient(),
            configurer ?: gsonConfigurer
        )
        return retrofit.create(serviceClass)
    }

    /**
     * ArrayMap is not thread-safe, so the lock guards getOrPut. For example, two calls with
     * (false, false) return the same instance.
     */
    @Synchronized
    fun getCachedClient(
        followRedirects: Boolean = false,
        enableLogging: Boolean = false
    ): OkHttpClient {
        val key = buildCacheKey(followRedirects, enableLogging)
        return clientCache.getOrPut(key) {
            createOkHttpClient { builder -> configureClient(followRedirects, enableLogging, builder) }
        }
    }

    private fun buildCacheKey(followRedirects: Boolean, enableLogging: Boolean): String {
        // The key starts with 'r' and the redirect digit, for example "r1"; the helper then
        // appends text and the logging digit.
        val builder = StringBuilder().append('r').append(if (followRedirects) 1 else 0)
        return TextHelper.appendDecodedIntReturn(byteArrayOf(), 134, builder, if (enableLogging) 1 else 0)
    }

    private fun configureClient(
        followRedirects: Boolean,
        enableLogging: Boolean,
        builder: OkHttpClient.Builder
    ) {
        // OkHttp follows redirects by default, so only the false case changes anything, and it
        // turns off both plain and SSL redirects.
        if (!followRedirects) {
            builder.followRedirects(false).followSslRedirects(false)
        }
        // The flag only writes one debug log line here; no interceptor is added.
        if (enableLogging) {
            Logger2.logger.debug(NativeStringDecoder.decodeString(byteArrayOf(), 166), Base64XorKt.decodeText(byteArrayOf(), 33))
        }
    }

    /**
     * The envelope factory receives both Gson and a plain Gson converter, along with the mode. A
     * null builder is skipped.
     */
    fun createConverterConfigurer(mode: Int): Action2<Retrofit.Builder> =
        Action2 { builder ->
            builder?.addConverterFactory(
                EnvelopeConverterFactory.create(
                    gson,
                    GsonConverterFactory.create(gson),
                    mode
                )
            )
        }

    val priorityConfigurer = createConverterConfigurer(1)

    val gsonConfigurer = Action2<Retrofit.Builder> { builder ->
        builder?.addConverterFactory(GsonConverterFactory.create(gson))
    }

    /**
     * Sets one header on every request; header() replaces any existing value with the same name.
     * An empty value passes the request through unchanged.
     */
    class HeaderInterceptor(val headerValue: String) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val originalRequest: Request = chain.request()
            return if (headerValue.isNotEmpty()) {
                val newRequest: Request = originalRequest.newBuilder()
                    .header(Base64XorKt.decodeText(byteArrayOf(), 77), headerValue)
                    .method(originalRequest.method, originalRequest.body)
                    .build()
                chain.proceed(newRequest)
            } else {
                chain.proceed(originalRequest)
            }
        }
    }

    class NoProxySelector : ProxySelector() {
        /**
         * Always returns a direct connection, so there is nothing to record when a connection
         * fails.
         */
        override fun select(uri: URI?) = arrayListOf(Proxy.NO_PROXY)
        override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) {}
    }

    // Decrypts the base64 payload field when possible and stores it back into the envelope as parsed JSON.
    @Throws(JSONException::class)
    fun decryptJsonPayload(rawJson: String): String {
        // Empty input comes back as is; non-empty input that is not valid JSON throws
        // JSONException.
        if (rawJson.isEmpty()) return rawJson
        val outerJson = JSONObject(rawJson)
        if (!outerJson.has(Base64XorKt.decodeText(byteArrayOf(), 226))) return rawJson
        val base64EncodedData: String? = outerJson.getString(Base64XorKt.decodeText(byteArrayOf(), 106))
        if (base64EncodedData.isNullOrEmpty()) return rawJson
        var payload: String = base64EncodedData
        // decodeBase64 gives null for text that is not valid base64, and then the raw field text
        // goes straight to parsing below.
        val encryptedBytes = base64EncodedData.decodeBase64()
        if (encryptedBytes != null) {
            val rawKey = getCryptoKey()
            // A key shorter than 16 characters is padded with repeated decoded text; for example,
            // a 10-character URL gets 6 repetitions. Longer keys are used unchanged, and the same
            // bytes serve as both key and IV.
            val cryptoKey = if (rawKey.length < 16) {
                TextHelper.startBuilder(rawKey)
                    .append(Base64XorKt.decodeText(byteArrayOf(), 176).repeat(16 - rawKey.length))
                    .toString()
            } else {
                rawKey
            }
            val charset = Charset.forName(Base64XorKt.decodeText(byteArrayOf(), 172))
            // Any failure while setting up the cipher or decrypting is logged and turned into
            // null, so the payload stays the encoded text.
            val decryptedBytes = runCatching {
                val keySpec = SecretKeySpec(cryptoKey.toByteArray(charset), Base64XorKt.decodeText(byteArrayOf(), 128))
                val cipher = Cipher.getInstance(Base64XorKt.decodeText(byteArrayOf(), 37))
                cipher.init(Cipher.DECRYPT_MODE, keySpec, IvParameterSpec(cryptoKey.toByteArray(charset)))
                cipher.doFinal(encryptedBytes.toByteArray())
            }.onFailure {
                Logger2.logger.w(NativeStringDecoder.decodeString(byteArrayOf(), 9), NativeStringDecoder.decodeString(byteArrayOf(), 222), it)
            }.getOrNull()
            // An empty decryption result also leaves the payload unchanged.
            if (decryptedBytes != null && decryptedBytes.isNotEmpty()) {
                payload = String(decryptedBytes, charset)
            }
        }
        // The prefix decides whether the payload is parsed as a JSONArray or a JSONObject. Text
        // that was not decrypted usually fails either parse and throws JSONException.
        if (payload.startsWith(NativeStringDecoder.decodeString(byteArrayOf(), 107))) {
            outerJson.put(NativeStringDecoder.decodeString(byteArrayOf(), 231), JSONArray(payload))
        } else {
            outerJson.put(Base64XorKt.decodeText(byteArrayOf(), 68), JSONObject(payload))
        }
        return outerJson.toString()
    }
}
