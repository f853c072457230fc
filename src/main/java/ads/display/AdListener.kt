package ads.display

interface AdListener {
    fun onAdLoaded(bid: AdBid2) {}
    fun onAdShown()
    fun onAdStarted()
    fun onAdClicked()
    fun onAdClosed()
    fun onAdFailed(code: Int, message: String) {}

    companion object {
        /** Null checks the listener's implementers run on the values handed in. */
        fun checkBid(bid: AdBid2?) = requireNotNull(bid)

        fun checkMessage(message: String?) = requireNotNull(message)
    }
}
