/*
 * Forwards events to the listeners that ConfigManager keeps under a name. Each dispatch method
 * calls one listener callback on every listener in that list, in list order. The method name and
 * the callback name do not always match: dispatchBind calls onAppStart, and dispatchStart calls
 * onAppForeground. resolveName finds a non-empty provider name, first under the given name and
 * then under any key.
 */
package app.dp.init

import android.content.Context
import app.ads.model.list.TaskState
import app.config3.ConfigManager
import app.reader.chapter.model.ChapterInfo
import app.reader.chapter.model.EventListener2

/**
 * Repassa eventos aos ouvintes registrados sob um nome.
 */
object ModuleDispatcher {

    /**
     * Returns null when no list is registered for the name, so every dispatch call through `?.`
     * does nothing in that case.
     */
    private fun getListeners(name: String): List<EventListener2>? {
        return ConfigManager.getInstance().getListeners(name)
    }

    fun dispatchPair(name: String, value: String) {
        getListeners(name)?.forEach { it.onPair(name, value) }
    }

    fun dispatchAttach(name: String, context: Context, data: TaskState) {
        getListeners(name)?.forEach { it.onSessionReady(context, data) }
    }

    fun dispatchBind(name: String, context: Context, data: ChapterInfo) {
        getListeners(name)?.forEach { it.onAppStart(context, data) }
    }

    fun dispatchFlags(name: String, ver: Int, data: Boolean) {
        getListeners(name)?.forEach { it.onAppBackground(ver, data) }
    }

    fun dispatchOptions(name: String, id: Int, data: Boolean, data2: Boolean) {
        getListeners(name)?.forEach { it.onSessionEnd(id, data, data2) }
    }

    fun dispatchCreate(name: String) {
        getListeners(name)?.forEach { it.onCreate() }
    }

    fun dispatchStart(name: String, context: Context, data: ChapterInfo) {
        getListeners(name)?.forEach { it.onAppForeground(context, data) }
    }

    fun dispatchDestroy(name: String) {
        getListeners(name)?.forEach { it.onDestroy() }
    }

    fun dispatchMount(name: String, context: Context, data: TaskState) {
        getListeners(name)?.forEach { it.onAccountUpdate(context, data) }
    }

    fun dispatchResume(name: String) {
        getListeners(name)?.forEach { it.onResume() }
    }

    fun dispatchSetup(name: String, context: Context, data: TaskState) {
        getListeners(name)?.forEach { it.onNotificationOpened(context, data) }
    }

    /**
     * Takes the first listener under name whose provider name is non-empty. If there is none, it
     * scans every key's list in the map's iteration order. If nothing is found, it returns "".
     */
    fun resolveName(name: String): String {
        var resolvedName = ""
        getListeners(name)?.let { list ->
            resolvedName = list.firstOrNull { it.getProviderName().isNotEmpty() }?.getProviderName() ?: ""
        }
        if (resolvedName.isEmpty()) {
            // fallback: pega o primeiro registro com nome de qualquer chave
            ConfigManager.getInstance().listenersByKey.values.forEach { list ->
                val found = list.firstOrNull { it.getProviderName().isNotEmpty() }
                if (found != null) {
                    // Because forEach is inline, this return exits resolveName itself, so it stops
                    // at the first match.
                    return found.getProviderName()
                }
            }
        }
        return resolvedName
    }

    fun dispatchUpdate(name: String, value: String) {
        getListeners(name)?.forEach { it.onUpdate(name, value) }
    }
}
