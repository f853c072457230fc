package app.router.launcher

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import app.router.ServiceRegistry
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.facade.template.ILogger

/** Route navigation by path: [build] a postcard, then navigation() gives the page made for it. */
class Router2 private constructor() {

    fun build(path: String): Postcard = RoutePostcard(path)

    private class RoutePostcard(path: String) : Postcard(path, path.substringAfter('/').substringBefore('/')) {
        override fun navigation(context: Context?, callback: NavigationCallback?): Any? {
            val target = ServiceRegistry.route(path)
            if (target == null) {
                callback?.onLost(this)
                return null
            }
            callback?.onFound(this)
            val result: Any? = when (target) {
                is Fragment -> target.apply { arguments = extras }
                is android.app.Fragment -> target.apply { arguments = extras }
                is Class<*> -> {
                    val from = context ?: ServiceRegistry.application
                    val intent = Intent(from, target).putExtras(extras)
                    if (from !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    from.startActivity(intent)
                    null
                }
                else -> target
            }
            callback?.onArrival(this)
            return result
        }
    }

    companion object {
        @JvmStatic
        var initialized: Boolean = false

        @JvmStatic
        var logger: ILogger? = null

        private val INSTANCE = Router2()

        @JvmStatic
        fun getInstance(): Router2 = INSTANCE
    }
}
