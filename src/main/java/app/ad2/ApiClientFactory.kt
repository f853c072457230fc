package app.ad2

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.cache.model.AnimationSpec
import app.cache.model.Itinerary
import app.cache.model.ReadingProgress
import app.download.model.ResultCallback
import com.app.ChargeActivity
import com.huandg.charge.R

/** Starts ChargeActivity for a page; a step a page does not set is passed at once. */
class ApiClientFactory : AdProvider {

    override val interstitialAd: Itinerary = Itinerary("", R.raw.ej7, AnimationSpec(0, 40), AnimationSpec(40, 80), AnimationSpec(80, 120))
    override val bannerAd: Itinerary = interstitialAd
    override val rewardAd: Itinerary = interstitialAd

    override fun initialize(context: Context, progress: ReadingProgress) {
        ChargeActivity.start(context, progress)
    }

    override fun showInterstitial(activity: FragmentActivity, container: ViewGroup, onResult: ResultCallback<Boolean>) {
        onResult.accept(true)
    }

    override fun loadBanner(activity: FragmentActivity, container: ViewGroup, onResult: ResultCallback<Boolean>) {
        onResult.accept(true)
    }

    override fun showBanner(activity: FragmentActivity, container: ViewGroup, onResult: ResultCallback<Boolean>) {
        onResult.accept(true)
    }
}
