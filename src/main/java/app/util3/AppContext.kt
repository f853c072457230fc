/*
 * Holds the process-wide Application so code without its own Context can reach it. init must run
 * before any accessor; until then each read of the lateinit application field throws.
 */
package app.util3

import android.app.Application
import android.content.Context

object AppContext {
    @get:JvmName("application")
    lateinit var application: Application
        private set

    val context: Context
        @JvmName("context") get() = application

    fun getContext(): Context {
        return application
    }

    fun init(context: Context) {
        application = toApplication(context)

    }

    /**
     * If the given context is the Application itself, it is returned directly; otherwise its
     * applicationContext is used.
     */
    fun toApplication(context: Context): Application {
        if (context is Application) {
            return context
        }

        val applicationContext = context.applicationContext


        if (applicationContext is Application) {
            return applicationContext
        }

        return applicationContext as Application
    }

    fun getApplication(): Application {
        return application
    }
}
