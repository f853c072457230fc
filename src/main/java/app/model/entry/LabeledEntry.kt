/*
 * Mutable entry holding three strings, each defaulting to empty.
 */
package app.model.entry

data class LabeledEntry(
    var key: String = "",
    var value: String = "",
    var label: String = ""
) {
    /**
     * Declared in the body, so data-class equals, hashCode and copy ignore it.
     */
    var tag: Any? = null
}
