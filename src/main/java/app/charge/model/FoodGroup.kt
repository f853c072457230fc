/*
 * Groups food items under a name, with a mutable checked flag.
 */
package app.charge.model

data class FoodGroup(
    val groupName: String,
    val items: List<FoodItem>,
    var checked: Boolean
)
