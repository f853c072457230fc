/*
 * Adapts an AdHost to the AdContainer interface: the parent lookup and close go to the host, while
 * added views are only remembered and never attached to a layout. getActivity takes the host's
 * parent view and walks that view's context chain to find an Activity.
 */
package app.ads.render

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import android.view.ViewGroup
import app.ad.container.AdContainer
import app.ad.host.AdHost

/**
 * 广告容器相关
 */
class AdContextHolder(
    val host: AdHost
) : AdContainer {
    private var tag: Any? = null

    override fun getParent(): ViewGroup? {
        return host.getParent()
    }

    override fun addView(view: Any) {
        tag = view
    }

    /**
     * Only reports whether the view is the one last recorded by addView; it does not clear the
     * record.
     */
    override fun removeView(view: Any): Boolean {
        return tag == view
    }

    override fun getActivity(): Activity? = getParent()?.let { getActivityFromContext(it.context) }

    override fun close() {
        host.close()
    }

    /**
     * Activity, Application and Service are all ContextWrapper subclasses, so they must be checked
     * before the generic unwrap branch. Only wrapper layers are peeled; an Application, a Service
     * or a non-wrapper context gives null.
     */
    fun getActivityFromContext(context: Context): Activity? {
        var context: Context? = context
        while (context != null) {
            if (context is Activity) {
                return context
            } else if (context is Application) {
                return null
            } else if (context is Service) {
                return null
            } else if (context is ContextWrapper) {
                context = context.getBaseContext()
            } else {
                return null
            }
        }
        return null
    }
}
