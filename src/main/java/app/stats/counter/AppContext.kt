package app.stats.counter

import android.app.Application
import android.content.Context
import android.content.ContextWrapper

class AppContext(base: Context) : ContextWrapper(base) {
    // The base context is returned directly when it already is the Application
    override fun getApplicationContext(): Context {
        val ctx = baseContext
        return if (ctx is Application) ctx else super.getApplicationContext()
    }
}
