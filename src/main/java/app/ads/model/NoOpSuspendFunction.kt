/*
 * A suspending function object that does nothing and returns at once.
 */
package app.ads.model

class NoOpSuspendFunction : suspend () -> Unit {
    override suspend fun invoke() { }
}
