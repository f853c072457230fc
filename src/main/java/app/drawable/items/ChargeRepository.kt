/*
 * Immutable record of a count, name, label and Float weight, compared by value.
 */
package app.drawable.items

data class ChargeRepository(
    val count         : Int,
    val name          : String,
    val label         : String,
    val weight        : Float
)
