/*
 * Saves the list as JSON using the shared Gson; a serialization failure is swallowed and nothing
 * is saved.
 */
package app.logging.flow

import app.logging3.GsonHolder
import app.main.dispatch.codec.TokenPosition
import app.prefs3.SettingsStore

suspend fun listCacheWriter(list: List<TokenPosition>) {
    runCatching {
        GsonHolder.gson.toJson(list)
    }.onSuccess { json ->
        val settings = SettingsStore.instance
        settings.saveString(json)
    }
}
