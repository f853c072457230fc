/*
 * Singleton no-argument function with an empty invoke body that returns Unit.
 */
package com.zenvafen.selection

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
