/*
 * Keeps a process-wide Application set through setApplication and derives the app context and
 * resources from it, finds a FragmentActivity behind a Context, and forwards messages to
 * ToastUtil. requireApplication prefers the stored value and falls back to
 * AppContextHolder.application, and getAppContext and getAppResources both go through it.
 */
package app.context

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import androidx.fragment.app.FragmentActivity
import app.core.viewmodel.AppContextHolder
import app.binding.mapper3.toast.ToastUtil

object AppContext {

    private var application: Application? = null

    @JvmStatic
    fun setApplication(application: Application?) {
        this.application = application
    }

    @JvmStatic
    fun <T> select(predicate: Boolean, trueValue: () -> T, falseValue: () -> T): T {
        return if (predicate) trueValue() else falseValue()
    }

    @JvmStatic
    fun getApplication(): Application? {
        return application
    }

    // Falls back to the holder's application when none was set here.
    @JvmStatic
    fun requireApplication(): Application {
        return application ?: AppContextHolder.application
    }

    @JvmStatic
    fun getAppContext(): Context {
        return requireApplication().applicationContext
    }

    @JvmStatic
    fun findFragmentActivity(context: Context): FragmentActivity? {
        // FragmentActivity is itself a ContextWrapper, so its branch must stay first; only one
        // level of baseContext is unwrapped, and a deeper wrapper chain gives null.
        return when (context) {
            is FragmentActivity -> context
            is ContextWrapper -> {
                val baseContext = context.baseContext
                if (baseContext is FragmentActivity) baseContext else null
            }
            else -> null
        }
    }

    @JvmStatic
    fun getAppResources(): Resources {
        return requireApplication().resources
    }
    @JvmStatic
    fun showMessage(message : String?){
        ToastUtil.showShort(message)
    }

    @JvmStatic
    fun showToast(message: String?,duration : Int){
        ToastUtil.showWithDuration(message,duration)
    }



}
