/*
 * Carries the URL that WebFragment reads from ThreadCache and loads.
 */
package app.web.ui

data class WebPayload(
    val url:String
)
