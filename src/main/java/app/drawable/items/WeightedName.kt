/*
 * Immutable pairing of a name with a Double weight, equal only when both fields match.
 */
package app.drawable.items

data class WeightedName(
    val name: String,
    val weight: Double,
)
