/*
 * Builds a new OkHttpClient on each call that adds UserAgentInterceptor, uses a 10 s connect
 * timeout and 30 s read and write timeouts, and retries failed connections.
 */
package app.logging.flow

import app.net.gzip.AppLogSink
import app.net.impl.NetworkConfig
import okhttp3.logging.HttpLoggingInterceptor as LoggingInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

object HttpClientFactory {
    operator fun invoke(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.addInterceptor(UserAgentInterceptor())
        builder.connectTimeout(10L, TimeUnit.SECONDS)
        builder.writeTimeout(30L, TimeUnit.SECONDS)
        builder.readTimeout(30L, TimeUnit.SECONDS)
        builder.retryOnConnectionFailure(true)

        // Only a debug config adds body-level logging to AppLogSink, and it runs after the user
        // agent interceptor, so it sees the modified request.
        if (NetworkConfig.instance.isDebug) {
            builder.addInterceptor(LoggingInterceptor(AppLogSink()).apply {
                level = LoggingInterceptor.Level.BODY
            })
        }

        return builder.build()
    }
}
