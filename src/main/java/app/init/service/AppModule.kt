/*
 * Startup task found by DRouter through its InitTask service annotation; in the main process it
 * logs once and adds a new SchemeRouter to the shared AdRegistry, while other processes and the
 * async hook do nothing.
 */
package app.init.service

import android.app.Application
import android.content.Context
import app.init.api.InitTask
import app.ads.callback.AdRegistry
import app.util.reflect.ConfigValueHolder
import app.logging.ext.log
import app.text.codec.bytes.decode.decodeText
import com.didi.drouter.annotation.Service

@Service(
    function = [InitTask::class]
)
class AppModule : InitTask {
    companion object {
        val moduleTag = byteArrayOf().decodeText(111)
    }

    // Registers the scheme router in the main process only
    override fun initWithContext(
        application: Application,
        context: Context,
        isMainProcess: Boolean
    ) {
        if (!isMainProcess) return
        ConfigValueHolder.DEFAULT.log(
            moduleTag,
            byteArrayOf().decodeText(154))
        AdRegistry.getInstance().add(SchemeRouter())
    }

    /**
     * Left empty, so all setup happens synchronously in initWithContext.
     */
    override fun initAsync(application: Application, isMainProcess: Boolean) {}

    override fun getPriority() = 0
}
