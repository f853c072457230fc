/*
 * Pairs an EatRecord with a mutable index; the defaults build an empty record at index 0.
 */
package app.charge.model

data class MealSlot(
    var index: Int = 0,
    val record: EatRecord = EatRecord()
) : java.io.Serializable
