/*
 * Shows tracked native ads as RecyclerView rows, with each row's FrameLayout wrapped in a
 * ViewGroupHost that the ad is placed into. The handle returned by PageRouter.openPage is kept on
 * the TrackedAd itself, not on the holder, so an ad opened once keeps living while its rows are
 * recycled. Results from an opened ad are passed on to clickCallback as their item.
 */
package app.ads.nativead.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.DefaultNativeRender
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.ads.nativead.model.TrackedAd
import app.download.model.ResultCallback
import app.ad.PageRouter
import app.ads.model.list.LoadResult
import app.host.HostFactory
import app.host.ViewGroupHost
import app.charge.ui.host.AdapterBase
import app.util.crypto.text.codec.StringCodec
import com.huandg.charge.R

/**
 * lifecycleOwner is handed to every openPage call, and clickCallback gets loadResult.item from
 * each result an opened ad reports.
 */
class NativeAdAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val clickCallback: ResultCallback<LoadResult>
) : AdapterBase<TrackedAd, NativeAdAdapter.AdViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): AdViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val view = inflater.inflate(R.layout.cp9, group, false)
        return AdViewHolder(view)
    }

    override fun onBindViewHolder(holder: AdViewHolder, item: TrackedAd) {
        val handle = item.handle
        // First bind creates and stores the ad handle; later binds reattach it to the holder's host
        if (handle == null) {
            // Items without a renderer fall back to a new DefaultNativeRender.
            item.handle = PageRouter.getInstance().openPage(
                item.key,
                holder.adHost,
                lifecycleOwner,
                item.renderer ?: DefaultNativeRender()
            ) { loadResult ->
                clickCallback.accept(loadResult.item)
            }
        } else {
            handle.attach(holder.adHost)
        }
    }

    companion object {
        @JvmField
        val TAG: String = StringCodec.decodeText(byteArrayOf(), 16)
    }

    /**
     * The host is built once per row view, so each later attach reuses the same container wrapper.
     */
    class AdViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val container: FrameLayout = view.findViewById(R.id.n_t)
        val adHost: ViewGroupHost = HostFactory.ofViewGroup(container)
    }
}
