package app.module

import app.logging.flow.HttpClientFactory
import okhttp3.OkHttpClient

/** The one OkHttp client that image loading hands URL requests to where it goes through OkHttp (see [BaseNativeAd]). */
object OkHttpClientProvider {
    private val client: OkHttpClient by lazy { HttpClientFactory() }

    fun provideClient(): OkHttpClient = client
}
