/*
 * Implements AdManager by handing work to the PageLoader singleton. Both display paths build an
 * EventBuilder from the task's translated name and owner, attach a native view binder when
 * possible, and route load events back through an AdEventDispatcher. isReady reports false and
 * loadAd throws, so only showAd and createHost actually load ads. Lifecycle and cache methods do
 * nothing.
 */
package app.binding3

import android.content.Context
import app.ads.render.AdContextHolder
import app.ads.render.AdEventDispatcher
import app.ads.render.AdSourceWrapper
import app.ads.render.AdTextMapper
import app.ads.render.NativeAdViewBinder
import app.ad.AdManager
import app.ad.host.AdHandle
import app.ad.host.AdHost
import app.report.TileHolder
import app.report.ViewPresenter
import app.ads.model.list.TaskState
import app.ad.view2.AdRenderer
import app.util3.AppContext
import app.download.model.Outcome
import app.download.model.ResultCallback
import app.exception.ApiException
import ads.config.core.AdSession
import ads.config.core.PageLoader
import ad.space.EventBuilder
import app.util.crypto.text.decoder.decodeText

/**
 * FontRequestProvider: 提供广告加载与展示的具体实现。
 */
internal class FontRequestProvider : AdManager {

    override fun isReady(adPosId: String): Boolean {
        return false
    }

    @Deprecated(message = "")
    @Throws(ApiException::class)
    override fun loadAd(context: Context, adPosId: String): Outcome<ViewPresenter> {
        // This path throws on every call, so any caller must catch ApiException.
        throw ApiException(decodeText(byteArrayOf(), 125))
    }

    override fun getAdStatus(adPosId: String): Int {
        // The status is PageLoader's indexOf result for the translated id, not the raw adPosId.
        return PageLoader.getInstance().indexOf(AdTextMapper.translate(adPosId))
    }

    override fun showAd(taskState: TaskState, callback: ResultCallback<TileHolder<TaskState>>): Boolean {
        val builder = EventBuilder(AppContext.getContext(), AdTextMapper.translate(taskState.name), taskState.owner)
        // The binder is attached only when target is an AdRenderer. Otherwise the load runs
        // without a primary holder.
        if (taskState.target != null && taskState.target is AdRenderer) {
            builder.primaryHolder = NativeAdViewBinder(taskState.target!! as AdRenderer)
        }
        PageLoader.getInstance().launchLoad(builder, AdEventDispatcher(callback))
        // True only means the load was launched. Success or failure arrives later through the
        // callback.
        return true
    }

    override fun createHost(
        taskState: TaskState,
        ctAdContext: AdHost,
        callback: ResultCallback<TileHolder<TaskState>>
    ): AdHandle {
        val builder = EventBuilder(
            AppContext.getContext(),
            AdTextMapper.translate(taskState.name),
            taskState.owner
        )
        if (taskState.target != null && taskState.target is AdRenderer) {
            builder.primaryHolder = NativeAdViewBinder(taskState.target!! as AdRenderer)
        }
        // Unlike showAd, startLoad also takes the host, wrapped in AdContextHolder. It returns a
        // session that is wrapped so callers receive an AdHandle.
        val adSource: AdSession = PageLoader.getInstance().startLoad(
            builder,
            AdContextHolder(ctAdContext),
            AdEventDispatcher(callback)
        )
        return AdSourceWrapper(adSource)
    }

    /**
     * These overrides are empty, so removing, clearing, destroying or pausing never touches
     * PageLoader state.
     */
    override fun removeAd(adPosId: String) {}

    override fun clearCache() {}

    override fun destroy() {}

    override fun pause() {}

    override fun resume() {}

    override fun onAdClosed() {}
}
