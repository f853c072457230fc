/*
 * Immutable value pairing a label with an integer count, compared by both fields.
 */
package app.drawable.items

data class CountedLabel(
    val count: Int,
    val label: String,
)
