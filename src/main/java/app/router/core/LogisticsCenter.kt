package app.router.core

import android.app.Activity
import android.content.Context
import app.context.contract.FactoryContract
import app.router.RouterTable
import app.router.ServiceRegistry
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter
import java.util.concurrent.Executor

/** Loads the route table (app.router.RouterTable) into the router, one group per first path part. */
object LogisticsCenter {
    @JvmStatic
    var executor: Executor? = null

    @JvmStatic
    fun init(context: Context, executor: Executor) {
        this.executor = executor
        ServiceRegistry.init(context)
        ARouter.init(context)
        val groups = RouterTable.routes.keys.groupBy { it.substringAfter('/').substringBefore('/') }
        for ((group, paths) in groups) {
            ARouter.getInstance().addRouteGroup(IRouteGroup { atlas ->
                for (path in paths) {
                    val named = try {
                        Class.forName(RouterTable.routes.getValue(path))
                    } catch (e: ClassNotFoundException) {
                        continue
                    }
                    // a loader entry stands for the page it makes
                    val page = if (FactoryContract::class.java.isAssignableFrom(named)) {
                        (named.getDeclaredConstructor().newInstance() as FactoryContract).create(context).javaClass
                    } else named
                    val type = when {
                        Activity::class.java.isAssignableFrom(page) -> RouteType.ACTIVITY
                        IProvider::class.java.isAssignableFrom(page) -> RouteType.PROVIDER
                        else -> RouteType.FRAGMENT
                    }
                    atlas[path] = RouteMeta.build(type, page, path, group, -1, Int.MIN_VALUE)
                }
            })
        }
    }
}
