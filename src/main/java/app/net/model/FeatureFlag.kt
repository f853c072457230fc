/*
 * Immutable pairing of a string key with a boolean on/off state.
 */
package app.net.model

data class FeatureFlag(
    val key: String,
    val on: Boolean
)
