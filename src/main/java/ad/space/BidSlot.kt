/*
 * Holds one bid slot's mutable state, keyed by an event context, format and id: an optional
 * session and loaded payload, result strings and a position. Name, eCPM and code are read from the
 * payload when one is set, each with its own fallback.
 */
package ad.space

import ads.config.core.AdSession
import app.ads.sdk.core.config.loader.AdLoader
import app.text.builder.TextHelper
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder

data class BidSlot(
    val context: EventBuilder,
    val format: AdState,
    val id: String = ""
) {

    var session: AdSession? = null

    var payload: AdLoader? = null

    var filter: KeyValueFilter? = null

    internal var finished = false

    var position = 0

    var name: String = ""
    var description: String = ""
    var network: String = ""
    var token: String = ""
    var error: String = ""
    var url: String = ""


    fun resolveName(): String {
        return payload?.getLabel() ?: ""
    }

    // Falls back to the session's eCPM while no payload is set.
    fun resolveEcpm(): Int {
        // Gives -1 only when both payload and session are null; a payload value is used even when
        // a session also exists.
        return payload?.getAvailable() ?: run {
            session?.getEcpm() ?: -1
        }
    }

    /**
     * A missing payload, null code or non-numeric code such as "abc" each give -1.
     */
    fun getPayloadCode(): Int = payload?.getCode()?.toIntOrNull() ?: -1

    /**
     * Appends each field after its own label, ending with position, then passes the builder to
     * TextHelper.
     */
    fun toDebugString(): String = TextHelper.appendDecodedAndBuild(byteArrayOf(), 9, StringBuilder().apply {
        append(NativeStringDecoder.decodeString(byteArrayOf(), 134)).append(context.eventKey)
        append(decodeText(byteArrayOf(), 57)).append(network)
        append(NativeStringDecoder.decodeString(byteArrayOf(), 172)).append(context.label)
        append(decodeText(byteArrayOf(), 23)).append(name)
        append(decodeText(byteArrayOf(), 131)).append(description)
        append(NativeStringDecoder.decodeString(byteArrayOf(), 137)).append(token)
        append(decodeText(byteArrayOf(), 99)).append(error)
        append(NativeStringDecoder.decodeString(byteArrayOf(), 41)).append(url)
        append(NativeStringDecoder.decodeString(byteArrayOf(), 123)).append(position)
    })

}
