/*
 * Holds the label, bounds and unit that a range dialog displays.
 */
package app.ui.dialog.range

data class ChargeRange(
    val label: String = "",
    val min: Int = 0,
    val max: Int = 0,
    val unit: String = ""
)
