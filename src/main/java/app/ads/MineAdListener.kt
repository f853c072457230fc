package app.ads

import ads.display.AdListener

/** The mine tab's header ad: the ad shows itself in the header; the tab has nothing more to do on its events. */
class MineAdListener : AdListener {
    override fun onAdShown() {
    }

    override fun onAdStarted() {
    }

    override fun onAdClicked() {
    }

    override fun onAdClosed() {
    }
}
