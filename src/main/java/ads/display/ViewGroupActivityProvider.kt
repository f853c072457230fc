/*
 * Finds the Activity behind a ViewGroup's context, or null when none is found.
 */
package ads.display

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.ViewGroup

class ViewGroupActivityProvider(val container: ViewGroup) : ActivityProvider {
    override val activity: Activity?
        get() {
            val ctx = container.context
            val a: Activity? = when (ctx) {
                is Activity -> ctx
                is ContextWrapper -> {
                    // Only one wrapper level is unwrapped: a wrapper around another wrapper around
                    // an Activity still yields null.
                    val base = ctx.baseContext
                    if (base is Activity) base else null
                }
                else -> null
            }
            return a
        }
}
