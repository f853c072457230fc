/*
 * Hands callers the startup host, its application context, the cache store and some platform and
 * library objects. Most providers return the constructor values unchanged, while the main handler
 * and Gson are built fresh on every call.
 */
package app.core.di

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import app.cache.BackgroundThreadHolder
import app.core.viewmodel.BaseStartup
import app.cache.db.CacheStore
import app.module.ImageLoader
import app.module.RequestManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import shared.json.util.GsonHolder

/**
 * App-level dependency container.
 */
class AppModule(
    private val host: BaseStartup ,
    private val cache: CacheStore
) {
    fun provideHostStore() = host

    fun provideCacheHolder() = cache
    fun provideApplication(): Application = host.appContext
    fun provideHostOwner(): BaseStartup = host

    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread.
     */
    fun provideMainHandler() = Handler(Looper.getMainLooper())

    fun provideWorkerThread(): HandlerThread = BackgroundThreadHolder.getThread()

    fun provideContext(): Context =host.appContext
    fun provideCache()=cache
    fun provideSettingsRepo(application: Application): RequestManager {
        return   ImageLoader.requestManager(application)
    }
    fun provideGson(): Gson {
         // Each call builds a new Gson and writes it into GsonHolder, so the holder keeps the
         // instance from the latest call.
         return GsonBuilder().create().also { if (GsonHolder.gson !== it) GsonHolder.gson = it }
    }

}
