/*
 * Handles the answer to a detail request for the video news fragment. On success it stores the
 * returned detail on the current item and sets up the video address. On error it shows the error
 * layer with the retry option hidden.
 */
package app.news.related;

import android.text.TextUtils;

import app.net.model2.BaseResponse;
import app.net.model2.ModelResponse;
import app.net.util.Callback2;
import app.telemetry.model.ApiUsage;

public class DataCallback implements Callback2 {

    public final NewsDetailVideoFragment host;

    public DataCallback(NewsDetailVideoFragment fragment) {
        this.host = fragment;
    }

    @Override
    public void onSuccess(Object arg) {
        BaseResponse result = (ModelResponse) arg;
        // A finishing activity ends here, before any fragment state changes.
        if (this.host.getActivity() != null && this.host.getActivity().isFinishing()) {
            return;
        }
        this.host.errorLayerEnabled = false;
        try {
            // Any failure, such as a wrong data type or an item without itemDetail, is swallowed
            // and leaves the old detail in place.
            ApiUsage usage = (ApiUsage) result.data;
            if (usage != null && usage.name != null && usage.payload != null) {
                // Only take over a detail that belongs to the current item, or when none is set yet
                if (this.host.newsItem.itemDetail.detail != null && !TextUtils.isEmpty(host.newsItem.itemDetail.detail.name)) {
                    if (!usage.name.equals(this.host.newsItem.itemDetail.detail.name)) {
                        return;
                    }
                }
                this.host.newsItem.itemDetail.detail = usage;
                this.host.setupVideoUrl();
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onError(int code, String message, Object arg) {
        ModelResponse data = (ModelResponse) arg;
        // Marks the error state, which a later success clears again.
        host.errorLayerEnabled = true;

        this.host.errorLayer.onVideoError(code, message, null);
        this.host.errorLayer.setRetryLayoutVisible(false);
    }
}
