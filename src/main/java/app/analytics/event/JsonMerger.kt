/*
 * Copies each top-level member of a user's stored props JSON into the target object in place,
 * replacing any target member that has the same key.
 */
package app.analytics.event

import app.data.room.dao.UserEntity
import app.data.local.JsonHelper
import com.google.gson.JsonObject

class JsonMerger {
    fun mergeInto(user: UserEntity, json: JsonObject) {
        val parsed = JsonHelper.instance.parseJsonObject(user.props)
        parsed.keySet()?.let {
            for (key in it) {
                val value = parsed.get(key)
                if (value != null) {
                    json.add(key, value)
                }
            }
        }
    }
}
