/*
 * Derives labels from a string table lookup keyed by a session or event name. In each method, one
 * specific name paired with one specific action value produces a fixed label instead of the table
 * result.
 */
package app.analytics.event

import app.data.local.SessionRecord
import app.net.model.StringTable
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder

class ResultStatusHandler {

    fun handleResult(payload: Any, params: SessionRecord) {
        params.label = StringTable.instance.lookup(params.sessionId)
        // An exception during the override check is swallowed, leaving the label from the table
        // lookup in place.
        runCatching {
            val extras = params.extras
            if (params.sessionId == decodeText(byteArrayOf(), 179) && extras != null) {
                val action = extras.get(NativeStringDecoder.decodeString(byteArrayOf(), 27))
                if (action != null && action.isJsonPrimitive && action.asString == NativeStringDecoder.decodeString(byteArrayOf(), 203)) {
                    params.label = NativeStringDecoder.decodeString(byteArrayOf(), 189)
                }
            }
        }
    }

    fun resolveStatus(eventName: String, params: Map<String, Any>?): String {
        if (eventName == NativeStringDecoder.decodeString(byteArrayOf(), 156) && params != null) {
            val action = params[NativeStringDecoder.decodeString(byteArrayOf(), 53)]
            // If params is null or the action differs, the method falls through to the table
            // lookup by event name.
            if (action == decodeText(byteArrayOf(), 27)) {
                return decodeText(byteArrayOf(), 228)
            }
        }
        return StringTable.instance.lookup(eventName)
    }
}
