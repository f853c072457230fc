/*
 * Immutable value pairing a string key with a Long timestamp, compared by value.
 */
package app.drawable.items

data class AdViewHolder (
    val key: String,
    val timestamp: Long
)
