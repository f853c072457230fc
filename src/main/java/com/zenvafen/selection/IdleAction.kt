/*
 * Singleton no-argument callback whose invoke does nothing and returns Unit.
 */
package com.zenvafen.selection

object IdleAction : Function0<Unit> {
    override fun invoke() {
    }
}
