/*
 * Shows short toasts from a context or a fragment, using the AppCompatActivity that findActivity
 * locates and falling back to the application context. The fragment variants return without
 * showing anything when the fragment has no activity, and the Res variants take a string resource
 * id instead of text.
 */
package app.navigation.fragment

import android.app.Application
import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.net.logging.facade.LogFacade
import app.util.crypto.decodeText

object ToastUtils {

    @JvmStatic
    fun showToast(context: Context, message: CharSequence) {
        val activity = findActivity(context)
        val appContext = activity ?: context.applicationContext
        Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showToastRes(context: Context, @StringRes resId: Int) {
        val activity = findActivity(context)
        val appContext = activity ?: context.applicationContext
        Toast.makeText(appContext, resId, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showFragmentToast(fragment: Fragment, message: CharSequence) {
        val activity = fragment.activity ?: return
        // The activity is passed as both arguments, so the search starts from it; if it is not an
        // AppCompatActivity, its base contexts are searched and the toast may end up on the
        // application context.
        val activityContext = findActivity(activity, activity)
        val appContext = activityContext ?: activity.applicationContext
        Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showFragmentToastRes(fragment: Fragment, @StringRes resId: Int) {
        val activity = fragment.activity ?: return
        val activityContext = findActivity(activity, activity)
        val appContext = activityContext ?: activity.applicationContext
        Toast.makeText(appContext, resId, Toast.LENGTH_SHORT).show()
    }

    /**
     * Walks down ContextWrapper base contexts, starting from explicitSource or from initialContext
     * when that is null, and returns the first AppCompatActivity. Application and Service are
     * tested before ContextWrapper because both subclass it and would otherwise be unwrapped
     * further. The search ends with null at a null base or at any non-wrapper context, which is
     * logged. For example, a wrapper around an AppCompatActivity unwraps once and returns it.
     */
    @JvmStatic
    fun findActivity(initialContext: Context, explicitSource: Context? = null): AppCompatActivity? {
        var ctx: Context? = explicitSource ?: initialContext //绑定上下文优先
        while (true) {
            if (ctx is AppCompatActivity) {
                return ctx
            } else if (ctx is Application || ctx is Service) {
                break
            } else if (ctx is ContextWrapper) {
                ctx = ctx.baseContext
            } else {
                LogFacade.warn("${decodeText(byteArrayOf(), 159)}${ctx?.javaClass?.simpleName}")
                break
            }
            if (ctx == null) break
        }
        return null
    }
}
