/*
 * Runs the app's start-up tasks. A lazily created singleton gets every InitTask from
 * ServiceRegistry, sorts them by priority and calls each one with the application, the context and
 * whether this is the main process. init must run before destroy, because modules stays null until
 * init fills it. destroy walks the same list and then empties it. Each task call is preceded by a
 * log line that ends with the task itself.
 */
package app.init.api

import android.app.Application
import android.content.Context
import app.text.builder.TextHelper as AppendDecoder
import app.log.LogConfig
import app.router.ServiceRegistry
import app.util.ProcessUtils2
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder

public class StartupManager private constructor() {

  /**
   * Null until init runs and empty after destroy, so calling destroy before init, or twice, does
   * nothing.
   */
  private var modules: List<InitTask>? = null

  companion object {
    @JvmField
    val label: String = NativeStringDecoder.decodeString(byteArrayOf(), 66)

    @JvmStatic
    val instance: StartupManager by lazy {
      StartupManager()
    }
  }

  private fun loadModules(appContext: Context): List<InitTask> {
    // The stable descending sort runs priorities 5, 0, 10 as 10, 5, 0, and tasks with equal
    // priority keep the registry's order.
    val serviceTasks: List<InitTask> = ServiceRegistry
      .lookup(InitTask::class.java)
      .getAll()
    // highest priority first
    return serviceTasks.toMutableList().sortedByDescending { it.priority }
  }

  fun init(application: Application, appContext: Context) {
    modules = loadModules(appContext)
    // Computed once per call and passed unchanged to every task.
    val isMainProcess = ProcessUtils2.isMainProcess(application)
    modules?.forEach { module ->
      val tag = decodeText(byteArrayOf(), 74)
      val builder = StringBuilder()
      AppendDecoder.appendInitLog(byteArrayOf(), 186, builder, isMainProcess)
      LogConfig.log(tag, builder.append(NativeStringDecoder.decodeString(byteArrayOf(), 205)).append(module).toString())
      module.initWithContext(application, appContext, isMainProcess)
    }
  }

  fun destroy(application: Application) {
    val isMainProcess = ProcessUtils2.isMainProcess(application)
    modules?.forEach { module ->
      val tag = decodeText(byteArrayOf(), 53)
      val builder = StringBuilder()
      AppendDecoder.appendDestroyLog(byteArrayOf(), 84, builder, isMainProcess)
      LogConfig.log(tag, builder.append(NativeStringDecoder.decodeString(byteArrayOf(), 138)).append(module).toString())
      module.initAsync(application, isMainProcess)
    }
    // Clearing the list keeps a later destroy from calling the tasks again, while a later init
    // loads them fresh.
    modules = emptyList()
  }
}
