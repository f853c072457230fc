/*
 * Mutable plan holding a meals-per-day count and a list of meal slots.
 */
package app.charge.model

data class MealPlan(
    var mealsPerDay: Int = 3,
    val items: ArrayList<MealSlot> = arrayListOf(),
)
