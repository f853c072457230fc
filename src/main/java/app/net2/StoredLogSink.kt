package app.net2

import app.sdk.tracking.core.network.saveValue
import app.util.crypto.text.codec.strings.decodeText
import httplog.interceptor.HttpLogInterceptor

class StoredLogSink : HttpLogInterceptor.LogSink {

    override fun log(message: String) {
        saveValue(
            decodeText(byteArrayOf(), 15),
            message
        )
    }
}
