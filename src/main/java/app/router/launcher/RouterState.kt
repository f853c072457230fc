package app.router.launcher

import android.content.Context
import android.os.Handler
import app.router.log.RouterLogger
import com.alibaba.android.arouter.facade.service.InterceptorService
import com.alibaba.android.arouter.facade.template.ILogger
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** The router's state: its logger, debug switch, context, executor and interceptor service. */
object RouterState {
    @JvmField
    var logger: ILogger = RouterLogger()

    @JvmField
    var debugOn: Boolean = false

    @JvmField
    var context: Context? = null

    @JvmField
    var inited: Boolean = false

    @JvmField
    var handler: Handler? = null

    @JvmField
    var executor: Executor = Executors.newCachedThreadPool()

    @JvmField
    var interceptor: InterceptorService? = null
}
