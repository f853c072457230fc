/*
 * Builds an Activity-backed or ViewGroup-backed host; @JvmStatic lets Java call these as plain
 * static methods.
 */
package app.host

import android.app.Activity
import android.view.ViewGroup

object HostFactory {
    @JvmStatic
    fun ofActivity(activity: Activity): ActivityHost = ActivityHost(activity)
    @JvmStatic
    fun ofViewGroup(group: ViewGroup): ViewGroupHost = ViewGroupHost(group)
}
