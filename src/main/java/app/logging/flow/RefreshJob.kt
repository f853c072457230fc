/*
 * Delegates directly to ApiClient.refreshTokens with no extra handling.
 */
package app.logging.flow

suspend fun refreshJob() {
    ApiClient.refreshTokens()
}
