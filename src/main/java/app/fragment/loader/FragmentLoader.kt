/*
 * Builds an Observable that emits a fragment for an ad tab request, or an error if a check fails.
 * The request must be non-null and of one fixed type, and three AnalyticsConstants checks must all
 * be false. A failing check records an event with code 4, logs a message and returns an error.
 * Then a router lookup must return a VideoFragmentProvider. The provider's service is created from
 * the source and the tab's SDK ids, and that service supplies the fragment.
 */
package app.fragment.loader

import androidx.fragment.app.Fragment
import app.account.model.ChargeSummaryViewModel as AdConfig
import app.core.net.api.AnalyticsConstants
import app.core.viewmodel.BaseStatefulActivity as AdViewModel
import app.core.viewmodel.AppContextHolder
import app.model.entry.LabeledEntry
import app.router.launcher.Router2
import app.net.logging.facade.LogFacade
import app.text.decode.StringDecoder
import app.util.crypto.decodeText
import app.video.service.VideoFragmentProvider
import app.video.service.VideoFragmentService
import com.x.q.StringDecryptor
import io.reactivex.rxjava3.core.Observable

class FragmentLoader(
    private val source: AdViewModel,
    private val request: AdConfig.AdTab?
) {

    /**
     * Every failure comes back as Observable.error instead of being thrown, so subscribers get it
     * in onError. All checks and the router lookup run when load is called, before anyone
     * subscribes.
     */
    fun load(): Observable<Fragment> {
        val data = request ?: run {
            LogFacade.debug(decodeText(byteArrayOf(), 27))
            return Observable.error(NullPointerException(StringDecoder.instance.decodeString622()))
        }

        if (data.type != StringDecryptor.decodeString(byteArrayOf(), 36)) {
            LogFacade.debug(StringDecryptor.decodeString(byteArrayOf(), 235) + data.type + "]")
            return Observable.error(IllegalStateException(StringDecoder.instance.decodeString622()))
        }

        val context = AppContextHolder.instance.context()
        // The three checks run in order and stop at the first one that is true, which also makes
        // its own recording call with the same code.
        if (AnalyticsConstants.shouldReport(context)) {
            AnalyticsConstants.recordEvent(4)
            LogFacade.debug(StringDecryptor.decodeString(byteArrayOf(), 129) + StringDecoder.instance.getDecodedString67())
            return Observable.error(IllegalStateException(StringDecoder.instance.decodeString622()))
        }

        if (AnalyticsConstants.isEnabled()) {
            AnalyticsConstants.recordPageView(4)
            LogFacade.debug(decodeText(byteArrayOf(), 120) + StringDecoder.instance.decodeString153())
            return Observable.error(IllegalStateException(StringDecoder.instance.decodeString622()))
        }

        if (AnalyticsConstants.isReportingDisabled()) {
            AnalyticsConstants.recordError(4)
            LogFacade.debug(StringDecryptor.decodeString(byteArrayOf(), 252) + StringDecoder.instance.decodeString442())
            return Observable.error(IllegalStateException(StringDecoder.instance.decodeString622()))
        }

        // If the router returns anything that isn't a VideoFragmentProvider, the safe cast yields
        // null and load returns an error.
        val response = Router2
            .getInstance()
            .build(StringDecryptor.decodeString(byteArrayOf(), 241))
            .navigation()

        val provider = response as? VideoFragmentProvider
            ?: return Observable.error(IllegalStateException(StringDecryptor.decodeString(byteArrayOf(), 69)))

        // The tab first goes through the source's transformer, so the service is built from
        // whatever item that transformer emits.
        return Observable
            .just(data)
            .compose(source.provideValue())
            .map { item -> loadFragment(provider, this, item) }
            .map { service -> service.getFragment() }
    }

    /**
     * Any throwable from createService is wrapped in a RuntimeException, and the map step turns it
     * into an onError signal.
     */
    private fun loadFragment(
        provider: VideoFragmentProvider,
        loader: FragmentLoader,
        config: AdConfig.AdTab
    ): VideoFragmentService = try {
        provider.createService(
            loader.source,
            LabeledEntry(config.sdkAppid, config.sdkCode, config.promoteId)
        )
    } catch (cause: Throwable) {
        throw RuntimeException(decodeText(byteArrayOf(), 103), cause)
    }
}
