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

    private fun getListeners(name: String): List<EventListener2>? {
        return ConfigManager.getInstance().getListeners(name)
    }

    fun dispatchPair(name: String, value: String) {
        getListeners(name)?.forEach { it.onPair(name, value) }
    }

    fun dispatchAttach(name: String, context: Context, data: TaskState) {
        getListeners(name)?.forEach { it.onAttach(context, data) }
    }

    fun dispatchBind(name: String, context: Context, data: ChapterInfo) {
        getListeners(name)?.forEach { it.onBind(context, data) }
    }

    fun dispatchFlags(name: String, ver: Int, data: Boolean) {
        getListeners(name)?.forEach { it.onFlags(ver, data) }
    }

    fun dispatchOptions(name: String, id: Int, data: Boolean, data2: Boolean) {
        getListeners(name)?.forEach { it.onOptions(id, data, data2) }
    }

    fun dispatchCreate(name: String) {
        getListeners(name)?.forEach { it.onCreate() }
    }

    fun dispatchStart(name: String, context: Context, data: ChapterInfo) {
        getListeners(name)?.forEach { it.onStart(context, data) }
    }

    fun dispatchDestroy(name: String) {
        getListeners(name)?.forEach { it.onDestroy() }
    }

    fun dispatchMount(name: String, context: Context, data: TaskState) {
        getListeners(name)?.forEach { it.onMount(context, data) }
    }

    fun dispatchResume(name: String) {
        getListeners(name)?.forEach { it.onResume() }
    }

    fun dispatchSetup(name: String, context: Context, data: TaskState) {
        getListeners(name)?.forEach { it.onSetup(context, data) }
    }

    fun resolveName(name: String): String {
        var resolvedName = ""
        getListeners(name)?.let { list ->
            resolvedName = list.firstOrNull { it.name.isNotEmpty() }?.name ?: ""
        }
        if (resolvedName.isEmpty()) {
            // fallback: pega o primeiro registro com nome de qualquer chave
            ConfigManager.getInstance().getListenersByKey().values.forEach { list ->
                val found = list.firstOrNull { it.name.isNotEmpty() }
                if (found != null) {
                    return found.name
                }
            }
        }
        return resolvedName
    }

    fun dispatchUpdate(name: String, value: String) {
        getListeners(name)?.forEach { it.onUpdate(name, value) }
    }
}
