/*
 * Adapts a given ViewGroup to AdHost. The container is always the parent, getActivity is always
 * null, and only the last adapter passed to onAttach counts as attached.
 */
package app.host

import android.app.Activity
import android.view.ViewGroup
import app.ad.host.AdHost
import app.util.crypto.decodeText

/**
 * 基于 ViewGroup 的宿主。
 */
class ViewGroupHost(
    private val container: ViewGroup
) : AdHost {
    private var token: Any? = null

    override fun getActivity(): Activity? = null

    override fun getParent(): ViewGroup = container

    override fun onAttach(adapter: Any) {
        token = adapter
    }

    override fun isAttached(adapter: Any): Boolean = token == adapter

    override fun close() {
        // no-op
    }

    companion object {
        /**
         * Evaluated once, when the companion object is first initialised, through the shared
         * decodeText helper with key 0x9e.
         */
        val EXTERNAL_CLASS = decodeText(
            byteArrayOf(),
            0x9e
        )
    }
}
