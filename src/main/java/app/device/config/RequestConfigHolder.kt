/*
 * Keeps one replaceable request configuration, initially built with a base URL and a single tag,
 * both decoded from byte arrays.
 */
package app.device.config

import app.config.session.options.Transaction2 as RequestOptions
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder

class RequestConfigHolder {

    var config: RequestOptions = RequestOptions.Builder()
        .baseUrl(decodeText(byteArrayOf(), 91))
        .tags(listOf(NativeStringDecoder.decodeString(byteArrayOf(), 68)))
        .build()

}
