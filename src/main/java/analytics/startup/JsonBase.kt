package analytics.startup

import org.json.JSONObject

abstract class JsonBase {

    abstract fun parseFields(json: JSONObject)

    /**
     * Serialize payload object as a json object.
     */
    abstract fun toJson(): JSONObject

    /**
     * Put fields of payload object into a mapping.
     */
    fun toMap(): Map<String, String> {
        val map: MutableMap<String, String> = LinkedHashMap()
        val json = toJson()
        val keys = json.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            val value = json[key]
            map[key] = value.toString()
        }
        return map
    }

    companion object
}
