/*
 * Supplies the app's startup configuration. The repository subclass returns a LaunchDelegate bound
 * to itself. That delegate gives the AppInitializer base its storage provider, route
 * configuration, process name, intent handler and launcher activity. During setup, the base setup
 * runs first, and then every StartupTask found through ServiceRegistry is started with the
 * application context.
 */
package com.welnedex.appinit

import android.app.Application
import android.content.Context
import app.core.viewmodel.BaseStartup
import app.core.common.base.lib.viewmodel.ChargeRepository
import app.velmevel.permission.PermissionHelper
import app.info.api.AppInfoService
import app.info.AppInfoManager
import app.lifecycle.AppInitializer
import app.request.builder.DefaultSettingReader
import app.request.builder.IntPair
import app.request.builder.RouteConfig
import app.route.registry.IntentHandler
import app.router.ServiceRegistry
import app.startup.task.StartupTask
import com.huandg.charge.R
import com.ra.ui.MainActivity
import com.x.q.NativeStringDecoder

class AppBootstrap : ChargeRepository() {

    companion object {
        @JvmField
        val label: String = NativeStringDecoder.decodeString(byteArrayOf(), 0xc1)
    }

    /**
     * Hands this Application instance to the delegate, so the delegate's initialization is tied to
     * this app object.
     */
    override fun createConfig(): BaseStartup {
        return LaunchDelegate(this)
    }

    class LaunchDelegate(application: Application) : AppInitializer(application) {

        override fun setFlag(name: String, enabled: Boolean) {
            super.setFlag(name, enabled)
        }

        override fun onAttach(context: Context?) {
            super.onAttach(context)
        }

        override fun createStorage(): AppInfoService = AppInfoManager.getInstance().getAppInfoProvider()

        // 未传入的参数使用 RouteConfig 的默认值
        override fun createRouteStore() = RouteConfig(
            initialized = false,
            legacyIcons = IntPair(R.drawable.e0l, R.drawable.q_r),
            launcherClass = { launcherClass },
            popupMenuDebugMode = false,
            settingReader = DefaultSettingReader(appContext)
        )

        override fun getProcessName(): String = NativeStringDecoder.decodeString(byteArrayOf(), 0x5c)

        override fun getRouteProvider(): IntentHandler = PermissionHelper()

        /**
         * Read again on every access; createRouteStore wraps it in a lambda, so RouteConfig gets
         * MainActivity's class only when it asks for the launcher.
         */
        private val launcherClass: Class<*>
            get() = MainActivity::class.java

        override fun setup() {
            // The base setup runs before any task, so whatever it prepares is ready when the tasks
            // start; tasks run in the order getAll returns them, and an exception from one stops
            // the rest.
            super.setup()
            // 获取所有 StartupTask 实现,并逐个用 Application 初始化
            val startupTasks: List<StartupTask> = ServiceRegistry.load(StartupTask::class.java).getAll()
            val context = appContext
            startupTasks.forEach { task -> task.start(context) }
        }
    }
}
