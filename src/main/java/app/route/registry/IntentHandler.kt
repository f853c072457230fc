/*
 * Declares a contract of four Int-returning intent operations plus a capability check, with an
 * open no-op implementation and static helpers that give the same neutral answers. NoOpHandler
 * returns -1 to every Int call and passes canHandle to DefaultActions, which returns false, so it
 * always reports that it cannot handle anything.
 */
package app.route.registry

import android.content.Context
import android.content.Intent
import app.net.logging.facade.LogFacade
import com.text.codec.StringDecoder

interface IntentHandler {
    fun handleIntent(context: Context, intent: Intent?): Int

    fun getStatus(context: Context): Int

    fun getResultCode(context: Context): Int

    fun handleFallback(context: Context, intent: Intent?): Int

    fun canHandle(context: Context): Boolean

    // Stand-in handler: logs the request and reports -1
    open class NoOpHandler : IntentHandler {
        override fun handleIntent(context: Context, intent: Intent?): Int {
            // Three of the four Int methods log a warning before returning; getStatus returns -1
            // without logging.
            LogFacade.warn(StringDecoder.decode(byteArrayOf(), 119))
            return -1
        }

        override fun getStatus(context: Context): Int {
            return -1
        }

        override fun getResultCode(context: Context): Int {
            LogFacade.warn(StringDecoder.decode(byteArrayOf(), 126))
            return -1
        }

        override fun handleFallback(context: Context, intent: Intent?): Int {
            LogFacade.warn(StringDecoder.decode(byteArrayOf(), 138))
            return -1
        }

        override fun canHandle(context: Context): Boolean {
            // Because the class is open, subclasses inherit this false answer unless they override
            // canHandle.
            return DefaultActions.defaultCanHandle(this, context)
        }
    }

    object DefaultActions {
        @JvmStatic
        fun defaultHandle(handler: IntentHandler, context: Context): Int {
            return -1
        }

        @JvmStatic
        fun defaultStatus(handler: IntentHandler, context: Context): Int {
            return -1
        }

        @JvmStatic
        fun defaultCanHandle(handler: IntentHandler, context: Context): Boolean {
            return false
        }
    }
}
