package ads.display

interface AdListener {
    fun onAdLoaded(bid: AdBid2) {}
    fun onAdShown()
    fun onAdStarted()
    fun onAdClicked()
    fun onAdClosed()
    fun onAdFailed(code: Int, message: String) {}
}
