/*
 * Accepts an Int and ignores it, serving as a do-nothing callback.
 */
package app.assets.picker

object IntSinkC : Function1<Int, Unit> {
    override fun invoke(value: Int) {}
}
