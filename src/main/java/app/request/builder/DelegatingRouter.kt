/*
 * Forwards every AppBridge call to an implementation looked up from RouteStore on each access,
 * falling back to an empty string, false, Unit or a default resolver when that lookup yields null.
 * Because delegate is a getter, nothing is cached, so each call resolves the delegate again. Only
 * launchIntent and startService act on their own without a delegate, calling the Context directly.
 */
package app.request.builder

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.binding.layout.RouteStore
import com.text.codec.StringDecoder

object DelegatingRouter : AppBridge {
    const val DEFAULT_CODE = 100

    // Registered bridge implementation, or null when none is available
    val delegate: AppBridge?
        get() {
            // The as AppBridge? cast turns a null lookup into null, but a non-null object of
            // another type would throw ClassCastException.
            return RouteStore.navigate(StringDecoder.decode(byteArrayOf(), 140)) as AppBridge?
        }

    /**
     * With no delegate, the names come back as empty strings, never null.
     */
    override fun getAppName(): String = delegate?.appName ?: ""
    override fun getVersion(): String = delegate?.version ?: ""

    override fun clearData() = delegate?.clearData() ?: Unit
    override fun logout() = delegate?.logout() ?: Unit
    override fun launchIntent(context: Context, intent: Intent) {
        // Reading delegate once into a local keeps the null check and the call on the same object
        // instead of looking it up twice.
        val target = delegate
        if (target != null) {
            target.launchIntent(context, intent)
        } else {
            // Without a delegate, start directly; outside an activity a new task is needed
            if (context !is Activity) {
                // Assigning flags replaces any flags already on the intent rather than adding to
                // them.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }
    override fun startService(context: Context, intent: Intent) {
        val target = delegate
        if (target != null) {
            target.startService(context, intent)
        } else {
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startService(intent)
        }
    }
    override fun openUrl(context: Context, url: String?, title: String?) {
        delegate?.openUrl(context, url, title) ?: Unit
    }
    override fun addListener(listener: ChargeRepository) {
        delegate?.addListener(listener) ?: Unit
    }
    override fun removeListener(listener: ChargeRepository) {
        delegate?.removeListener(listener) ?: Unit
    }
    /**
     * With no delegate, every activity is reported as not alive.
     */
    override fun isActivityAlive(activity: Activity): Boolean = delegate?.isActivityAlive(activity) ?: false
    override fun initSdk(context: Context) {
        delegate?.initSdk(context) ?: Unit
    }
    override fun setPrivacyMode(context: Context, enabled: Boolean) {
        delegate?.setPrivacyMode(context, enabled) ?: Unit
    }
    override fun restart() = delegate?.restart() ?: Unit
    override fun refresh() = delegate?.refresh() ?: Unit
    override fun isDebug(): Boolean = delegate?.isDebug ?: false
    override fun isInstalled(): Boolean = delegate?.isInstalled ?: false
    /**
     * With no delegate, callers still get a usable resolver from ValueResolver.DEFAULTS.
     */
    override fun getResolver(): ValueResolver = delegate?.resolver ?: ValueResolver.DEFAULTS.default
}
