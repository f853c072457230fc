package app.cache.core

import android.util.Log

/** Prints log lines to the platform log at their priority: the output of the default log sink. */
object ItemAdapter {
    fun print(message: String, priority: Int, t: Throwable?) {
        val text = if (t == null) message else message + '\n' + Log.getStackTraceString(t)
        Log.println(priority, ItemAdapter::class.java.simpleName, text)
    }
}
