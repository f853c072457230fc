/*
 * Runs startup work when invoked as a StartupTask: it stores the Application, runs each registered
 * initializer, ensures MMKV is set up and attaches ActivityTracker to activity and process
 * lifecycles. It then refreshes a saved JSON snapshot and caches the CacheFlagStore flag.
 */
package app.startup

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import app.startup.task.StartupTask
import app.common.resources.ConfigSaver
import app.core.viewmodel.AppContextHolder
import app.core.init.ApplicationInitializer
import app.core.net.api.CacheFlagStore
import app.databinding.util.ActivityTracker
import app.prefs2.DelegatingPreferences
import app.router.ServiceRegistry
import com.didi.drouter.annotation.Service
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.x.q.NativeStringDecoder
import java.util.TimeZone

@Service(function = [StartupTask::class], cache = 0)
class AppInitializer : StartupTask {
    override fun start(application: Application) {
        AppContextHolder.application = application
        ServiceRegistry.get(ApplicationInitializer::class.java).getInitializers()
            .forEach { it.initialize(application) }

        //初始化MMKV
        val mmkvRootDir = MMKV.getRootDir()
        // MMKV is initialized only if no root dir exists yet, so it is not redone after the
        // initializers above have run.
        if (mmkvRootDir.isNullOrEmpty()) {
            MMKV.initialize(application)
        }

        application.registerActivityLifecycleCallbacks(ActivityTracker)
        ProcessLifecycleOwner.get().lifecycle.addObserver(ActivityTracker)

        //保存快照
        val storeLazy = ConfigSaver.storeLazy
        val defaultString = (storeLazy.value as DelegatingPreferences).getString(
            NativeStringDecoder.decodeString(
                byteArrayOf(),
                214
            ), ""
        )
        // Malformed JSON makes fromJson throw, which is handled like a missing snapshot, and Gson
        // also returns null for an empty string.
        val snapshot: ConfigSaver.Snapshot? = try {
            Gson().fromJson(defaultString, ConfigSaver.Snapshot::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }


        if (snapshot != null) {
            val timestamp = snapshot.timestamp
            val millis = System.currentTimeMillis()
            // update at most once per local calendar day
            val next = timestamp + (3600 * 1000L * 24)
            val offset = TimeZone.getDefault().rawOffset
            // This gives the next local midnight after timestamp. With an offset of 3,600,000 and
            // a timestamp at local 22:00, the remainder is 79,200,000, so correct falls two hours
            // later. rawOffset leaves out daylight saving.
            val correct = next - ((timestamp + offset) % (3600 * 1000L * 24))
            if (millis >= correct) {
                snapshot.timestamp = System.currentTimeMillis()
                snapshot.version += 1
                ConfigSaver.save(snapshot)
            }
        } else {
            ConfigSaver.save(ConfigSaver.Snapshot(System.currentTimeMillis(), 1))
        }

        AppContextHolder.cacheEnabled = CacheFlagStore.isEnabled()
    }
}
