package internal.dp.core.impl.service.preload;

import android.util.Base64;

import com.bytedance.sdk.dp.core.vod.DPVodManager;
import com.x.q.NativeStringDecoder;

import org.json.JSONObject;

import ad.video.ui.VodPreloader;
import app.net.model2.ItemsResponse;
import app.net.util.Callback2;
import app.telemetry.model.ListingItem;
import app.util.crypto.Base64XorKt;

/**
 * Answers the draw feed's preload request: the first video is kept for a day where VodPreloader reads it back at
 * the next start, and preloaded.
 */
public class PreloadCallback implements Callback2<ItemsResponse> {
    public final VodPreloader preloader;

    public PreloadCallback(VodPreloader preloader) {
        this.preloader = preloader;
    }

    @Override
    public void onSuccess(ItemsResponse response) {
        preloader.preloadEnabled = false;
        JSONObject first = response.rawItems == null ? null : response.rawItems.optJSONObject(0);
        if (first == null || response.getItems().isEmpty()) {
            return;
        }
        ListingItem video = response.getItems().get(0);
        long expireAt = System.currentTimeMillis() + 86_400_000L;
        preloader.prefs.prefs.edit()
                .putString(Base64XorKt.decodeText(new byte[]{}, 120), Base64.encodeToString(first.toString().getBytes(), Base64.DEFAULT))
                .putLong(NativeStringDecoder.decodeString(new byte[]{}, 227), expireAt)
                .apply();
        preloader.cachedVideo = video;
        preloader.cacheExpireTime = expireAt;
        DPVodManager.preload(video, preloader.getPreloadSize());
    }

    @Override
    public void onError(int code, String message, ItemsResponse response) {
        preloader.preloadEnabled = false;
    }
}
