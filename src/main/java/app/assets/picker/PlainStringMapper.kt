/*
 * Returns its String argument unchanged, for use where a String-to-CharSequence function is
 * expected.
 */
package app.assets.picker

object PlainStringMapper : Function1<String, CharSequence> {
    override fun invoke(value: String): CharSequence = value
}
