package ads.display

// Keeps the shared state in step with the ad's visibility before forwarding each callback.
class TrackingAdListener(val state: AdState, val delegate: AdListener) : AdListener {
    override fun onAdLoaded(bid: AdBid2) {
        super.onAdLoaded(bid)
        state.shown = true
        delegate.onAdLoaded(bid)
    }
    override fun onAdShown() { delegate.onAdShown() }
    override fun onAdStarted() {}
    override fun onAdClicked() { delegate.onAdClicked() }
    override fun onAdClosed() {
        state.shown = false
        delegate.onAdClosed()
    }
    override fun onAdFailed(code: Int, message: String) {
        super.onAdFailed(code, message)
        state.shown = false
        delegate.onAdFailed(code, message)
    }
}
