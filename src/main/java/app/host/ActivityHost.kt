/*
 * Adapts an Activity to AdHost. It offers the activity's content frame as the parent view and
 * records only the most recent adapter passed to onAttach.
 */
package app.host

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.ad.host.AdHost

/**
 * 基于 Activity 的宿主，以 content 容器作为 parent。
 */
class ActivityHost(
    private val activity: Activity
) : AdHost {
    override fun getActivity(): Activity = activity

    private var token: Any? = null

    /**
     * Uses a safe cast, so this yields null when the content view is absent or is not a ViewGroup.
     */
    override fun getParent(): ViewGroup? = activity.findViewById<View>(android.R.id.content) as? ViewGroup

    override fun onAttach(adapter: Any) {
        token = adapter
    }

    /**
     * Compares by equality against the last onAttach argument, so attaching a second adapter makes
     * the first report false.
     */
    override fun isAttached(adapter: Any): Boolean = token == adapter

    override fun close() {
        // no-op
    }
}
