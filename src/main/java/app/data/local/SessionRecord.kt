/*
 * Mutable session fields that JsonHelper's gson handles through a registered custom adapter.
 */
package app.data.local

import com.google.gson.JsonObject

class SessionRecord {
    var extras: JsonObject? = null
    var startTime: Long = 0L
    var endTime: Long = 0L
    var sequence: Long = 0L
    var name: String = ""
    var sessionId: String = ""
    var token: String = ""
    var label: String = ""
}
