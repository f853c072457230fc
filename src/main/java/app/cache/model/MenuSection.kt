/*
 * Groups conditional actions under a title and subtitle; the item list defaults to null.
 */
package app.cache.model

data class MenuSection(
    val title: String,
    val subtitle: String,
    val items: List<ConditionalAction>? = null
)
