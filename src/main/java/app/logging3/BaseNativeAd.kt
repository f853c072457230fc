package app.logging3

import android.content.Context
import java.util.concurrent.Callable

/** The application context, once the Application has handed it over. */
class BaseNativeAd : Callable<Context> {
    override fun call(): Context = app.cleanup.AppContextHolder.appContext!!
}
