/*
 * Registers a RouterService with AdRegistry at start-up, as an InitTask found through @Service. It
 * acts only in the main process and has no async work.
 */
package app.init.impl

import android.app.Application
import android.content.Context
import app.ads.callback.AdRegistry
import app.init.api.InitTask
import app.util.crypto.decodeText
import app.util.reflect.ConfigValueHolder
import com.didi.drouter.annotation.Service

@Service(function = arrayOf(InitTask::class))
public class DrouterModuleInit : InitTask {

  /**
   * With 0, any task with a positive priority runs before this one.
   */
  override fun getPriority(): Int {
    return 0
  }

  public companion object {
    val TAG = DrouterModuleInit::class.java.simpleName
  }

  override fun initWithContext(application: Application, appContext: Context, isMainProcess: Boolean) {
    if (!isMainProcess) {
      return
    }
    ConfigValueHolder.log(TAG, decodeText(byteArrayOf(), 146))
    AdRegistry.getInstance().add(RouterService())
  }

  override fun initAsync(application: Application, isMainProcess: Boolean) {
  }
}
