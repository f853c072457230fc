package analytics.startup

import org.json.JSONObject

/** The profile the server answers a log upload with, kept as it came. */
class ProfileEntry : JsonBase() {
    private var fields = JSONObject()

    override fun parseFields(json: JSONObject) {
        fields = json
    }

    override fun toJson(): JSONObject = fields
}
