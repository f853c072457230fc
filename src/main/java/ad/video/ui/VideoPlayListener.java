package ad.video.ui;

import android.view.View;

import ad.cache.NativeAd;

public class VideoPlayListener implements NativeAd.NativeAdDislikeListener {

    public final DrawVideoAdHolder2 player;
    public final int index;

    public VideoPlayListener(DrawVideoAdHolder2 player, int index) {
        this.player = player;
        this.index = index;
    }

    @Override
    public void onProgress(int progress, int duration) {
        if (player.listener != null && null != ((DrawAdController.ItemListener) player.listener).outer.loadStateHandler) {
            ((DrawAdController.ItemListener) player.listener).outer.loadStateHandler.onFailure();
        }
    }

    @Override
    public void onPlayComplete(NativeAd nativeAd) {
        player.contentLoaded = true;
        player.showCount++;
        if (player.showCount >= 2) {
            player.showCount = 0;// 重置
            player.resetState();
            player.commLayout.setVisibility(View.GONE);
        }
        if (player.listener != null && ((DrawAdController.ItemListener) player.listener).outer.currentIndex == index) {
            DrawVideoAdHolder2.onAdReady(player);
        }
        if (null != player.listener && ((DrawAdController.ItemListener) player.listener).outer.loadStateHandler != null) {
            ((DrawAdController.ItemListener) player.listener).outer.loadStateHandler.cancel();
        }
    }

    @Override
    public void onVideoPause(NativeAd nativeAd) {
        player.stopPlayback();
        if (player.nativeAd != null) {
            player.bindNativeAd(player.nativeAd);
        }
        if (player.listener != null && ((DrawAdController.ItemListener) player.listener).outer.currentIndex == index) {
            if (player.pendingShow) {
                DrawVideoAdHolder2.showSourceLayout(player);
                player.pendingShow = false;
            } else {
                DrawVideoAdHolder2.showBigCardLayout(player);
            }
        }
        if (player.listener != null && ((DrawAdController.ItemListener) player.listener).outer.loadStateHandler != null) {
            ((DrawAdController.ItemListener) player.listener).outer.loadStateHandler.onEnd();
        }
    }

    @Override
    public void onVideoResume(NativeAd nativeAd) {
        player.pendingShow = true;
        if (player.commLayout != null) {
            player.commLayout.oOO00Oo();
            player.prepareAdView(nativeAd);
        }
        if (!player.contentLoaded) {
            player.loadVideo();
        } else {
            player.pendingShow = false;
        }
        if (player.listener != null && ((DrawAdController.ItemListener) player.listener).outer.loadStateHandler != null) {
            ((DrawAdController.ItemListener) player.listener).outer.loadStateHandler.onServerError();
        }
    }

    @Override
    public void onVideoError(NativeAd nativeAd) {
        player.stopPlayback();
        if (player.listener != null && ((DrawAdController.ItemListener) player.listener).outer.currentIndex == index) {
            DrawVideoAdHolder2.showBigCardLayout(player);//视频出错显示广告大卡片
        }
        if (player.listener != null) {
            ((DrawAdController.ItemListener) player.listener).reportPageStay(player.item);
        }
        if (player.listener != null && ((DrawAdController.ItemListener) player.listener).outer.loadStateHandler != null) {
            ((DrawAdController.ItemListener) player.listener).outer.loadStateHandler.onEmpty();
        }

    }

    @Override
    public void onVideoEnd(NativeAd nativeAd) {
    }

    @Override
    public void onPlayProgress(long current, long duration) {
        DrawVideoAdHolder2.updateProgress(player, current, duration);
    }
}
