package analytics.startup

import org.json.JSONObject

/** The user's part of an upload, its fields as the engine gathered them. */
class UserInfo : JsonBase() {
    private var fields = JSONObject()

    override fun parseFields(json: JSONObject) {
        fields = json
    }

    override fun toJson(): JSONObject = fields
}
