/*
 * Passes each HTTP log line from ApiClient's logging interceptor to saveValue, always under the
 * same fixed key.
 */
package app.net2

import app.sdk.core.base.network.AdBase.saveValue
import app.util.crypto.text.codec.strings.decodeText
import okhttp3.logging.HttpLoggingInterceptor as HttpLogInterceptor

class StoredLogSink : HttpLogInterceptor.Logger {

    override fun log(message: String) {
        saveValue(
            decodeText(byteArrayOf(), 15),
            message
        )
    }
}
