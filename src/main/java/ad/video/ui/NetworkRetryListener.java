/*
 * Retries video playback when clicked. With no network it shows a toast and leaves the player
 * alone; otherwise it resets the presenter's player view, gives it a new URL and restarts
 * playback.
 */
package ad.video.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.dp.DPToastType;
import com.bytedance.sdk.dp.R;

import app.cleanup.AppContextHolder;
import app.telemetry.model.ListingItem;
import app.cache.util.NetworkUtils;
import app.cache.util.ToastHelper;

public class NetworkRetryListener implements View.OnClickListener {

    public final AdViewModel presenter;
    public final ListingItem adModel;

    /**
     * 播放器重试点击事件
     *
     * @param presenter presenter
     * @param listingItem  model
     */
    public NetworkRetryListener(AdViewModel presenter, ListingItem listingItem) {
        this.presenter = presenter;
        this.adModel = listingItem;
    }

    @Override
    public void onClick(View v) {
        Context context = AppContextHolder.appContext;
        if (!NetworkUtils.isNetworkConnected(context)) {
            ToastHelper.showSimpleToast(context, context.getString(R.string.ttdp_str_no_network_tip), DPToastType.NONE);
            return;
        }

        // 重置播放器并重新设置播放地址
        presenter.playerView.o00OOOOo();
        presenter.playerView.oooOoO00();
        // The model's frame is preferred, and detail is used only when frame is null.
        if (adModel.frame != null) {
            presenter.playerView.setUrl(adModel.frame);
        } else {
            presenter.playerView.setUrl(adModel.detail);
        }
        // Playback restarts only after the URL has been set, so it uses the new source.
        presenter.restartPlayback();
    }
}
