package app.ads.base.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import app.ad.AdManager
import app.ad.AdFacade
import app.activity.tracker.ActivityTracker as AppStateProvider
import app.ads.model.list.TaskState
import app.cache.livedata.OnceObserver
import app.cache.loader.PromptDialogFragment
import app.download.model.ResultCallback
import app.report.TileHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// The ad SDK module's start joins the app-switch tracker. Leaving the app loads one placement; coming
// back shows the return placement in a dialog when the engine has it ready, else loads it. The start's engine ends every load
// in the first-commit empty session, so the test's engine answers ready for what it was asked to load.
@RunWith(RobolectricTestRunner::class)
class AppSwitchAdTest {

    @Test
    fun leavingTheAppPreloadsTheSwitchAdAndComingBackShowsIt() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val facade = AdFacade.getInstance()
        val engine = facade.getOrCreate()
        val loaded = mutableSetOf<String>()
        facade.setValue(object : AdManager by engine {
            override fun showAd(taskState: TaskState, callback: ResultCallback<TileHolder<TaskState>>): Boolean =
                loaded.add(taskState.name)
            override fun isReady(unitId: String) = unitId in loaded
        })
        // Each test starts a new Application, while the process lifecycle, the trackers and their foreground state
        // live for the whole JVM: the observers that earlier tests' starts added go, one of each stays, as in a process.
        fun <T> keepLast(owner: Any, holder: Class<*>, field: String, type: Class<*>, remove: (T) -> Unit) {
            @Suppress("UNCHECKED_CAST")
            (holder.getDeclaredField(field).apply { isAccessible = true }.get(owner) as Iterable<Map.Entry<T, *>>)
                .map { it.key }.filter { type.isInstance(it) }.dropLast(1).forEach(remove)
        }
        val registry = ProcessLifecycleOwner.get().lifecycle
        keepLast<LifecycleObserver>(registry, LifecycleRegistry::class.java, "observerMap",
            AppStateProvider.ForegroundObserver::class.java) { registry.removeObserver(it) }
        val foreground = AppStateProvider.getInstance().foreground
        keepLast<Observer<in Boolean>>(foreground, LiveData::class.java, "mObservers", OnceObserver::class.java) {
            foreground.removeObserver(it)
        }
        var started: ActivityController<out Activity>? = null
        try {
            // Android creates the manifest's providers as the process starts; Robolectric leaves that to the test
            Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            val controller = Robolectric.buildActivity(
                Class.forName(launch.component!!.className).asSubclass(Activity::class.java), launch
            ).setup().also { started = it }
            val activity = controller.get() as FragmentActivity
            shadowOf(Looper.getMainLooper()).idle()

            fun leaveAndComeBack() {
                controller.pause().stop()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                Thread.sleep(20) // past the tracker's minimum interval
                controller.restart().resume()
                shadowOf(Looper.getMainLooper()).idle()
            }
            // first switch: leaving loads the switch-out placement, coming back loads the return placement
            leaveAndComeBack()
            assertEquals(2, loaded.size)
            assertFalse(activity.supportFragmentManager.fragments.any { it is PromptDialogFragment })
            // second switch: the return placement is ready and shows in a dialog over the activity
            leaveAndComeBack()
            assertEquals(2, loaded.size)
            assertTrue(activity.supportFragmentManager.fragments.any { it is PromptDialogFragment })
        } finally {
            // the process lifecycle stays with this test's activity: it leaves, so later tests' starts see no switch
            started?.pause()?.stop()?.destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            facade.setValue(engine)
        }
    }
}
