package app.scan.source

import android.app.Activity
import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.test.core.app.ApplicationProvider
import app.download.model.ItemDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The app scan, run in the started app: each user app is reported once; system apps and the app itself are not.
@RunWith(RobolectricTestRunner::class)
class AllPackagesScannerTest {

    private fun install(app: Application, name: String, flags: Int) {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = name
            applicationInfo = ApplicationInfo().apply { packageName = name; this.flags = flags }
        })
    }

    @Test
    fun theScanReportsEachUserAppAndSkipsSystemApps() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val started = Robolectric.buildActivity(Class.forName(launch.component!!.className).asSubclass(Activity::class.java), launch).setup()
        install(app, "org.example.notes", 0)
        install(app, "org.example.system", ApplicationInfo.FLAG_SYSTEM)

        val found = mutableListOf<ItemDetails>()
        assertTrue(AllPackagesScanner().subscribe { found.add(it) })

        assertEquals(listOf("org.example.notes"), found.map { it.subtitle })
        assertEquals("org.example.notes", found[0].options!!.single().name)
        started.pause().stop().destroy()
    }
}
