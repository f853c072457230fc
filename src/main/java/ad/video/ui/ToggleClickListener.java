/*
 * Handles taps on a draw video ad by toggling playback and updating the play icon to match the
 * player's state. While playing, the icon is hidden and the card is refreshed. When stopped, the
 * icon is shown with a shrink animation, the comment layout is hidden and the music avatar is
 * bound to the ad. A tap after the user has paused goes to the overlay instead when one is
 * present.
 */
package ad.video.ui;

import ad.cache.NativeAd;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

public class ToggleClickListener implements View.OnClickListener {

    public final DrawVideoAdHolder holder;
    public final NativeAd adItem;

    public ToggleClickListener(DrawVideoAdHolder holder, NativeAd adItem) {
        this.holder = holder;
        this.adItem = adItem;
    }

    @Override
    public void onClick(View v) {
        // Taps before the video is ready do nothing.
        if (!holder.videoReady) return;
        if (holder.pausedByUser && !holder.playerView.isPlaying()) {
            // Hand the click to the overlay when present; otherwise only refresh the play icon
            if (holder.overlayLayer != null) {
                holder.overlayLayer.performClick();
                return;
            }
        } else {
            holder.playerView.togglePlay();
        }
        holder.playIcon.clearAnimation();
        // The branch is chosen from the player's state after any toggle, not from the state before
        // the tap.
        if (holder.playerView.isPlaying()) {
            holder.playIcon.setVisibility(View.GONE);
            holder.refreshCard();
            return;
        }
        holder.playIcon.setVisibility(View.VISIBLE);
        ImageView icon = holder.playIcon;
        // The animation is built once and kept on the holder for reuse; it scales from 1.5x to 1x
        // about the icon's center over 150 ms, and setFillAfter keeps the final size.
        if (holder.overlayAnimation == null) {
            ScaleAnimation anim = new ScaleAnimation(
                    1.5F, 1.0F, 1.5F, 1.0F,
                    Animation.RELATIVE_TO_SELF, 0.5F,
                    Animation.RELATIVE_TO_SELF, 0.5F);
            holder.overlayAnimation = anim;
            anim.setFillAfter(true);
            holder.overlayAnimation.setDuration(150L);
            holder.overlayAnimation.setInterpolator(new AccelerateInterpolator());
        }
        icon.startAnimation(holder.overlayAnimation);
        // These steps run only in the not-playing branch.
        holder.commLayout.hide();
        holder.bindMusicAvatar(adItem);
    }
}
