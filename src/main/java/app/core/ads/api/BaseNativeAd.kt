package app.core.ads.api

/** Describes a native ad's numeric code for logs (see TextHelper.appendAndSend). */
object BaseNativeAd {
    @JvmStatic
    fun describe(code: Int): String = code.toString()
}
