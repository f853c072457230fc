/*
 * Toggles ad video playback when its view is clicked, then updates the play icon and panel to
 * match the player. It shares state with DrawVideoAdHolder2: videoReady gates the whole click, and
 * the scale animation is cached on the holder.
 */
package ad.video.ui;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import ad.cache.NativeAd;

public class AdToggleClickListener implements View.OnClickListener {

    public final DrawVideoAdHolder2 holder;
    public final NativeAd adItem;

    public AdToggleClickListener(DrawVideoAdHolder2 holder, NativeAd item) {
        this.holder = holder;
        this.adItem = item;
    }

    @Override
    public void onClick(View v) {
        if (!holder.videoReady) {
            return;
        }

        // After a user pause with the player stopped, the overlay layer takes the click if it
        // exists. Without an overlay layer, control falls through to the icon update. In every
        // other state the player is paused.
        if (holder.pausedByUser && !holder.playerView.isPlaying()) {
            if (holder.overlayLayer != null) {
                holder.overlayLayer.performClick();
                return;
            }
        } else {
            holder.playerView.pause();
        }

        holder.playIcon.clearAnimation();

        // The icon state follows the player state after the toggle, not the state before it.
        if (holder.playerView.isPlaying()) {
            holder.playIcon.setVisibility(View.GONE);
            holder.hideOverlay();
        } else {
            holder.playIcon.setVisibility(View.VISIBLE);
            // Scale-in animation for the play icon is created lazily and reused
            if (holder.scaleAnimation == null) {
                // Shrinks the icon from 1.5x to 1x around its centre over 150 ms and keeps the
                // final size.
                holder.scaleAnimation = new ScaleAnimation(1.5F, 1.0F, 1.5F, 1.0F,
                        Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
                holder.scaleAnimation.setFillAfter(true);
                holder.scaleAnimation.setDuration(150L);
                holder.scaleAnimation.setInterpolator(new AccelerateInterpolator());
            }
            holder.playIcon.startAnimation(holder.scaleAnimation);
            holder.fadeInAnimation.start();
            // Showing the icon also runs the fade-in and shows the panel for this listener's ad.
            holder.showPanel(adItem);
        }
    }
}
