/*
 * Loads the installed non-system packages for a view model, skipping null entries.
 */
package app.memory.clean.ui

import android.content.pm.PackageInfo
import app.charge.ui.base.BaseStateViewModel
import app.res.about.ProcessManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InstalledAppsLoader : BaseStateViewModel() {
    // Reads the package list off the main thread.
    suspend fun loadPackages(): List<PackageInfo> = withContext(Dispatchers.IO) {
        // A null list becomes empty, and null entries are dropped.
        ProcessManager.getInstalledNonSystemPackages().orEmpty().filterNotNull()
    }
}
