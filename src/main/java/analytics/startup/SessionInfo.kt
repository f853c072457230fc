package analytics.startup

import org.json.JSONObject

/** A session's part of an upload, its fields as the engine gathered them. */
class SessionInfo : JsonBase() {
    private var fields = JSONObject()

    override fun parseFields(json: JSONObject) {
        fields = json
    }

    override fun toJson(): JSONObject = fields
}
