/*
 * Creates the ApiService from a new Retrofit instance that shares ApiClient's HTTP client and base
 * URL.
 */
package app.logging.flow

import app.logging3.GsonHolder
import app.net.json.EnvelopeConverterFactory
import app.network.coroutine.CallAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitServiceFactory {
    operator fun invoke(): ApiClient.ApiService {
        return Retrofit.Builder()
            .client(ApiClient.httpClient)
            .baseUrl(ApiClient.baseUrl)
            .addConverterFactory(EnvelopeConverterFactory.create(GsonHolder.gson, GsonConverterFactory.create(GsonHolder.gson), 200))
            .addCallAdapterFactory(CallAdapterFactory())
            .build()
            .create(ApiClient.ApiService::class.java)
    }
}
