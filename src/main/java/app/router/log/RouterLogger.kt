package app.router.log

import android.util.Log
import com.alibaba.android.arouter.facade.template.ILogger

/** The router's logger: writes to logcat while [openLog] is on. */
class RouterLogger : ILogger {

    override fun showLog(showLog: Boolean) {
        openLog = showLog
    }

    override fun debug(tag: String?, message: String?) {
        if (openLog) Log.d(tag ?: defaultTag, message.orEmpty())
    }

    override fun info(tag: String?, message: String?) {
        if (openLog) Log.i(tag ?: defaultTag, message.orEmpty())
    }

    override fun warning(tag: String?, message: String?) {
        if (openLog) Log.w(tag ?: defaultTag, message.orEmpty())
    }

    override fun error(tag: String?, message: String?) {
        if (openLog) Log.e(tag ?: defaultTag, message.orEmpty())
    }

    private val defaultTag = "ARouter::"

    companion object {
        @JvmStatic
        var openLog: Boolean = false
    }
}
