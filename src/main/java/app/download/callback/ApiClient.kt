/*
 * Builds Retrofit services over OkHttp clients that share one base setup: a 10-second connect
 * timeout, 300-second read and write timeouts, and retry on connection failure. Every service uses
 * the same base URL, RxJava3 calls subscribed on the io scheduler, and Gson body conversion.
 * Variants add a progress interceptor or an event listener to a fresh client.
 */
package app.download.callback

import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import okhttp3.EventListener
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory as RxCallAdapter

object ApiClient {

    private val clientText = decodeText(byteArrayOf(), 42)

    private val serviceText = NativeStringDecoder.decode(byteArrayOf(), 213)

    fun buildRetrofit(client: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .client(client)
            .baseUrl(decodeText(byteArrayOf(), 158))
            .addCallAdapterFactory(RxCallAdapter.createWithScheduler(Schedulers.io()))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    private fun newClientBuilder(): OkHttpClient.Builder {
        return OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(300, TimeUnit.SECONDS)
            .readTimeout(300, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
    }

    fun buildClient(): OkHttpClient {
        return newClientBuilder().build()
    }

    /**
     * Each call builds a new client, so the listener hears only about responses of the returned
     * service.
     */
    fun <T> createWithProgress(c: Class<T>, listener: ProgressListener): T {
        val client = newClientBuilder()
            .addInterceptor(ProgressInterceptor(listener))
            .build()

        return buildRetrofit(client).create(c)
    }

    /**
     * The OkHttp event listener receives call lifecycle events such as connection and request
     * steps.
     */
    fun <T> createService(c: Class<T>, listener: EventListener): T {
        val client = newClientBuilder().apply {
            eventListener(listener)
        }.build()

        return buildRetrofit(client).create(c)
    }

    fun <T> createService(c: Class<T>): T {
        return buildRetrofit(buildClient()).create(c)
    }
}
