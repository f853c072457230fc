package app.router

import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.SystemClock
import androidx.fragment.app.Fragment
import app.lifecycle.group.Builder
import app.lifecycle.group.LifecycleListener
import app.lifecycle.group.UriRequest
import app.context.contract.FactoryContract

/**
 * Looks up the services registered in [RouterTable] for a contract, and the pages registered for
 * a route path. A class named there that is not in this build is skipped.
 */
object ServiceRegistry {

    // services declared with cache = 2 live once per process
    private val singletons = HashMap<String, Any>()

    @JvmStatic
    lateinit var application: Application

    class Loader<T>(private val type: Class<T>) {
        fun getAll(): List<T> = getAll("")

        fun queryAll(): ArrayList<T> = ArrayList(getAll())

        /** The services registered for the contract; with [name], those whose class name ends so. */
        fun getAll(name: String): List<T> {
            val entries = RouterTable.services[type.name].orEmpty()
                .filter { name.isEmpty() || it.name.endsWith(name) }
            return entries.mapNotNull { entry -> type.cast(instance(entry)) }
        }

        fun providers(): List<T> = getAll()

        fun all(): List<T> = getAll()

        fun getAllServices(): List<T> = getAll()

        fun getInitializers(): List<T> = getAll()

        fun get(): T? = getAll().firstOrNull()
    }

    @JvmStatic
    fun <T> load(type: Class<T>): Loader<T> = Loader(type)

    @JvmStatic
    fun <T> lookup(type: Class<T>): Loader<T> = Loader(type)

    @JvmStatic
    fun <T> loader(type: Class<T>): Loader<T> = Loader(type)

    @JvmStatic
    fun <T> providers(type: Class<T>): Loader<T> = Loader(type)

    @JvmStatic
    fun <T> build(type: Class<T>): Loader<T> = Loader(type)

    @JvmStatic
    fun <T> get(type: Class<T>): Loader<T> = Loader(type)

    @JvmStatic
    fun <T> of(type: Class<T>): Loader<T> = Loader(type)

    /** A request for the page of the class named [className]. */
    class RouteRequest(private val className: String) {
        /** Makes the page and hands the result to [listener]. */
        fun subscribe(context: Context, listener: LifecycleListener) {
            val started = SystemClock.elapsedRealtime()
            listener.onLifecycleEvent(Builder(className, make(className) as? Fragment).also {
                it.timeout = SystemClock.elapsedRealtime() - started
            })
        }
    }

    /** A request for the page registered at [path], run through the registered request handlers. */
    @JvmStatic
    fun build(path: String): UriRequest = UriRequest(Uri.parse(path))

    @JvmStatic
    fun requestFor(path: String): UriRequest = UriRequest(Uri.parse(path))

    /** A request for the page of the class named [className]. */
    @JvmStatic
    fun <T> find(className: String): RouteRequest = RouteRequest(className)

    /** A request for one service of [type]. */
    @JvmStatic
    fun resolve(type: Class<*>): PageFactory = PageFactory(type)

    /** The page registered for [path], made anew; an Activity's class; or null when none is. */
    @JvmStatic
    fun route(path: String): Any? {
        return make(RouterTable.routes[path] ?: return null)
    }

    private fun make(name: String): Any? {
        val type = try {
            Class.forName(name)
        } catch (e: ClassNotFoundException) {
            return null
        }
        if (android.app.Activity::class.java.isAssignableFrom(type)) return type
        return instance(RouterTable.Entry(name))
    }

    private fun instance(entry: RouterTable.Entry): Any? {
        synchronized(singletons) {
            singletons[entry.name]?.let { return it }
        }
        val made = try {
            val created = Class.forName(entry.name).getDeclaredConstructor().newInstance()
            if (created is FactoryContract) created.create(application) else created
        } catch (e: ClassNotFoundException) {
            null
        } catch (e: NoClassDefFoundError) {
            null
        } ?: return null
        if (entry.cache == 2) {
            synchronized(singletons) { return singletons.getOrPut(entry.name) { made } }
        }
        return made
    }

    @JvmStatic
    fun init(context: Context) {
        application = context as? Application ?: context.applicationContext as Application
    }
}
