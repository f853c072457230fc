package app.router.core

import android.content.Context
import app.router.ServiceRegistry
import java.util.concurrent.Executor

/** Loads the route table (app.router.RouterTable) for the router. */
object LogisticsCenter {
    @JvmStatic
    var executor: Executor? = null

    @JvmStatic
    fun init(context: Context, executor: Executor) {
        this.executor = executor
        ServiceRegistry.init(context)
    }
}
