/*
 * Attaches event listeners on a background coroutine when the app starts, but only when debug is
 * true. DRouter discovers this class as an InitTask through its service annotation. If the
 * ClassPresence check passes, a UmengReporter is added to EventHub; otherwise a formatted message
 * is logged through LogFacade instead.
 */
package app.log.remote

import android.app.Application
import android.content.Context
import app.net.logging.facade.LogFacade
import sdk.module.loader.InitPriority
import app.init.api.InitTask
import app.analytics.umeng.ClassPresence
import app.analytics.umeng.UmengReporter
import app.config.session.EventDispatcher
import app.config.session.EventHub
import app.util.crypto.strings.codec.decodeText
import com.didi.drouter.annotation.Service
import com.x.q.NativeStringDecoder
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Service(function = [InitTask::class])
class LogInitializer : InitTask {

    companion object {
        @JvmField
        val TAG = NativeStringDecoder.decodeString(byteArrayOf(), 188)
    }

    override fun getPriority(): Int = InitPriority.defaultPriority()

    override fun initWithContext(application: Application, context: Context, debug: Boolean) {
        // When debug is false this returns at once, so nothing is launched and no listener is
        // attached.
        if (!debug) return
        GlobalScope.launch {
            // 首先添加 umeng 上报
            if (ClassPresence.isAvailable) {
                EventHub.instance.addListener(UmengReporter())
            } else {
                LogFacade.logFormatted(
                    decodeText(byteArrayOf(), 143),
                    NativeStringDecoder.decodeString(byteArrayOf(), 141)
                )
            }
            // One RemoteLogger instance is registered with both EventHub and EventDispatcher, so
            // it receives both kinds of events.
            val remoteLogger = RemoteLogger()
            EventHub.instance.addListener(remoteLogger)
            EventDispatcher.instance.addListener(remoteLogger)
        }
    }

    override fun initAsync(application: Application, debug: Boolean) {}
}
