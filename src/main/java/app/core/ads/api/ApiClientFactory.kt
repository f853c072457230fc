package app.core.ads.api

/** Sends a text under a numeric key (see TextHelper.appendAndSend). */
interface ApiClientFactory {
    fun send(key: Int, text: String)
}
