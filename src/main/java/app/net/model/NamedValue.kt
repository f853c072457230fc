/*
 * Immutable pair of string key and value, compared by value.
 */
package app.net.model

data class NamedValue(val key: String, val value: String)
