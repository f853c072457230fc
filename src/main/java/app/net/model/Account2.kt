/*
 * Immutable value holder pairing a user id with display name and region.
 */
package app.net.model

data class Account2(val userId: String, val displayName: String, val region: String)
