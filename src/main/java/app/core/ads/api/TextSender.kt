package app.core.ads.api

/** Sends a text under a numeric key (see TextHelper.appendAndSend). */
interface TextSender {
    fun send(key: Int, text: String)
}
