/*
 * A LifecycleDisposable whose value is always 0; given an owner, it disposes itself when that
 * owner is destroyed.
 */
package app.core.ui.rxbinding.lifecycle

import androidx.lifecycle.LifecycleOwner

internal class OwnerLifecycleDisposable : LifecycleDisposable<Any> {

    constructor()

    constructor(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(LifecycleDestroyObserver(this))
    }

    override val value: Any
        get() {
        return 0
    }
}
