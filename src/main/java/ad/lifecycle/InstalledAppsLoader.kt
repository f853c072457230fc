/*
 * Builds a TabEntry with icon and label for each installed non-system package, optionally skipping
 * this app. It stores each entry in the shared ItemRegistry.items, calls onEach per entry, then
 * posts the list to itemsLiveData and logs the elapsed milliseconds.
 */
package ad.lifecycle

import android.content.Context
import android.content.pm.ApplicationInfo
import app.common.base.context.Logger2
import app.tab.model.TabEntry
import app.ui.cache.ItemRegistry
import com.x.q.NativeStringDecoder

suspend fun loadInstalledApps(
    context: Context,
    excludeSelf: Boolean,
    onEach: suspend (TabEntry) -> Unit
): ArrayList<TabEntry> {
    // Clearing first makes each call replace earlier results rather than append to them.
    ItemRegistry.items.clear()
    val startTime = System.currentTimeMillis()
    val pm = context.packageManager
    val packages = pm.getInstalledPackages(0)
    for (pkg in packages) {
        val ai: ApplicationInfo = pkg.applicationInfo
        // Skip system apps
        if (ai.flags and ApplicationInfo.FLAG_SYSTEM != 0) continue
        if (pkg.packageName == context.packageName && excludeSelf) continue
        val label = ai.loadLabel(pm).toString()
        val icon = ai.loadIcon(pm)
        val entry = TabEntry(
            icon,
            label,
            ai,
        )
        ItemRegistry.items.add(entry)
        onEach(entry)
    }
    // postValue can be called off the main thread. The list returned is the same registry list
    // that was posted.
    ItemRegistry.itemsLiveData.postValue(ItemRegistry.items)
    val duration = System.currentTimeMillis() - startTime
    Logger2.logError(NativeStringDecoder.decodeString(byteArrayOf(), 203) + duration)
    return ItemRegistry.items
}
