/*
 * Reacts to a native ad's playback callbacks for one DrawVideoAdHolder2 at a fixed list index.
 * Each callback updates the holder's flags, changes its layouts only when the fragment's
 * currentPosition equals this index, and then signals the fragment's handler if one is set.
 * pendingShow links the calls: onPlayContinue sets it, and a later onPlayPause uses it to pick the
 * source layout over the big card.
 */
package ad.video.ui;

import android.view.View;

import ad.cache.NativeAd;

public class VideoPlayListener implements NativeAd.NativeAdDislikeListener {

    /**
     * Every callback reads and writes this holder; its listener is cast to PageListener, so any
     * other listener type throws ClassCastException.
     */
    public final DrawVideoAdHolder2 player;
    /**
     * Compared with the fragment's currentPosition so that layout changes happen only for the page
     * being shown.
     */
    public final int index;

    public VideoPlayListener(DrawVideoAdHolder2 player, int index) {
        this.player = player;
        this.index = index;
    }

    @Override
    public void onProgress(int progress, int duration) {
        if (player.listener != null && null != ((PageListener) player.listener).fragment.handler) {
            ((PageListener) player.listener).fragment.handler.onFailure();
        }
    }

    @Override
    public void onPlayComplete(NativeAd nativeAd) {
        player.contentLoaded = true;
        player.showCount++;
        // Every second completion resets the card: showCount 0 to 1 keeps the layout, while 1 to 2
        // drops back to 0 and hides commLayout.
        if (player.showCount >= 2) {
            player.showCount = 0;// 重置
            player.resetCardState();
            player.commLayout.setVisibility(View.GONE);
        }
        if (player.listener != null && ((PageListener) player.listener).fragment.currentPosition == index) {
            DrawVideoAdHolder2.onAdReady(player);
        }
        if (null != player.listener && ((PageListener) player.listener).fragment.handler != null) {
            ((PageListener) player.listener).fragment.handler.cancel();
        }
    }

    @Override
    public void onPlayPause(NativeAd nativeAd) {
        player.stopPlayback();
        if (player.adItem != null) {
            player.bindNativeAd(player.adItem);
        }
        if (player.listener != null && ((PageListener) player.listener).fragment.currentPosition == index) {
            // Set by onPlayContinue when content still had to be loaded, and cleared here so the
            // source layout is chosen only once.
            if (player.pendingShow) {
                DrawVideoAdHolder2.showSourceLayout(player);
                player.pendingShow = false;
            } else {
                DrawVideoAdHolder2.showBigCardLayout(player);
            }
        }
        if (player.listener != null && ((PageListener) player.listener).fragment.handler != null) {
            ((PageListener) player.listener).fragment.handler.onEnd();
        }
    }

    @Override
    public void onPlayContinue(NativeAd nativeAd) {
        player.pendingShow = true;
        if (player.commLayout != null) {
            player.commLayout.oOO00Oo();
            player.prepareAdView(nativeAd);
        }
        // With content already loaded no load runs, so pendingShow is dropped and the next pause
        // shows the big card instead.
        if (!player.contentLoaded) {
            player.loadVideo();
        } else {
            player.pendingShow = false;
        }
        if (player.listener != null && ((PageListener) player.listener).fragment.handler != null) {
            ((PageListener) player.listener).fragment.handler.onServerError();
        }
    }

    @Override
    public void onPlayStart(NativeAd nativeAd) {
        player.stopPlayback();
        if (player.listener != null && ((PageListener) player.listener).fragment.currentPosition == index) {
            DrawVideoAdHolder2.showBigCardLayout(player);//视频出错显示广告大卡片
        }
        if (player.listener != null) {
            ((PageListener) player.listener).reportPageStay(player.item);
        }
        if (player.listener != null && ((PageListener) player.listener).fragment.handler != null) {
            ((PageListener) player.listener).fragment.handler.onEmpty();
        }

    }

    @Override
    public void onPlayRelease(NativeAd nativeAd) {
    }

    @Override
    public void onProgress(long current, long duration) {
        // The only callback with no null checks; it passes both positions straight to the holder's
        // static updater.
        DrawVideoAdHolder2.updateProgress(player, current, duration);
    }
}
