/*
 * Lifecycle listener that copies the builder's fragment into a shared Ref for the caller.
 */
package app.ui.util

import app.lifecycle.group.Builder
import app.lifecycle.group.LifecycleListener
import kotlin.jvm.internal.Ref

class ResultCapture(
    val result: Ref.ObjectRef<Any?>
) : LifecycleListener {
    override fun onLifecycleEvent(builder: Builder) {
        result.element = builder.fragment
    }
}
