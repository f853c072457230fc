/*
 * Copies the fragment from each lifecycle event into a shared Ref, replacing the previous one, so
 * the Ref's holders see the latest.
 */
package app.home.binding.track

import app.lifecycle.group.Builder
import app.lifecycle.group.LifecycleListener
import kotlin.jvm.internal.Ref

class RefUpdater(val ref: Ref.ObjectRef<Any?>) :
    LifecycleListener {
    override fun onLifecycleEvent(pack: Builder) {
        val fragment = pack.fragment
        ref.element = fragment
    }
}
