/*
 * Lifecycle listener that logs the builder's timeout as an error after a decoded prefix string.
 */
package app.ui.util

import app.lifecycle.group.Builder
import app.lifecycle.group.LifecycleListener
import app.common.base.context.Logger2
import com.x.q.NativeStringDecoder

object LogResultHandler : LifecycleListener {
    override fun onLifecycleEvent(builder: Builder) {
        Logger2.logError(NativeStringDecoder.decode(byteArrayOf(), 35) + builder.timeout)
    }
}
