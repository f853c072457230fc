package app.videocard.ad;

import ad.cache.NativeAd;

/** Dislike choices on a video card ad: a chosen reason takes the ad out of the card list. */
public class VideoCardAdDownloadListener implements NativeAd.NativeAdDownloadListener {
    public final VideoCardAdHolder holder;
    public final int position;

    public VideoCardAdDownloadListener(VideoCardAdHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onSelected(int position, String value) {
        if (holder.adProvider != null) {
            holder.adProvider.onAdDisliked(this.position);
        }
    }

    @Override
    public void onCancel() {
    }
}
