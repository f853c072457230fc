/*
 * Immutable value bundling five strings: host, path, method, token and tag.
 */
package app.net.model

data class Endpoint(
    val host: String,
    val path: String,
    val method: String,
    val token: String,
    val tag: String
)
