package app.ad2

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.cache.model.Itinerary
import app.cache.model.ReadingProgress
import app.download.model.ResultCallback

/** Opens a charge page's screen and gives the steps a page does not set its own. */
interface AdProvider {
    val interstitialAd: Itinerary
    val bannerAd: Itinerary
    val rewardAd: Itinerary

    fun initialize(context: Context, progress: ReadingProgress)

    fun showInterstitial(activity: FragmentActivity, container: ViewGroup, onResult: ResultCallback<Boolean>)

    fun loadBanner(activity: FragmentActivity, container: ViewGroup, onResult: ResultCallback<Boolean>)

    fun showBanner(activity: FragmentActivity, container: ViewGroup, onResult: ResultCallback<Boolean>)
}
