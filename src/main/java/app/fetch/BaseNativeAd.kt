package app.fetch

/** What a page loader holds while it loads; cancelled when the loader resets. */
interface BaseNativeAd {
    fun cancel()
}
