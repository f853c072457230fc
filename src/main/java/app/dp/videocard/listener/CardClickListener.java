/*
 * Handles a tap on a single video card. It first starts playback on the owning view, then reports
 * the tap to the card's ad slot when one is attached. Last, it passes the host listener a
 * one-entry map holding the card's end time.
 */
package app.dp.videocard.listener;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

import app.util.crypto.Base64XorKt;

public class CardClickListener implements View.OnClickListener {
    public final VideoSingleCardView owner;

    public CardClickListener(VideoSingleCardView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        VideoSingleCardView.startDrawPlay(this.owner);
        if (this.owner.adSlot != null) {
            this.owner.adSlot.report(this.owner.params.mScene);
        }
        if (this.owner.params == null || this.owner.params.mListener == null) {
            return;
        }
        Map<String, Object> extra = new HashMap<>();
        extra.put(Base64XorKt.decodeText(new byte[0], 126), Long.valueOf(this.owner.cardData.endTime));
        this.owner.params.mListener.onDPClick(extra);
    }
}
