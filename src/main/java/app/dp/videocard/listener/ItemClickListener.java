/*
 * Handles a tap on the card body. It starts draw playback through the owner, then reports to the
 * owner's ad slot with the params scene if a slot exists. Finally it hands the card data's endTime
 * to the params listener when one is set.
 */
package app.dp.videocard.listener;

import android.view.View;

import java.util.HashMap;

import app.util.crypto.Base64XorKt;

public class ItemClickListener implements View.OnClickListener {

    public final VideoSingleCardView owner;

    public ItemClickListener(VideoSingleCardView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        VideoSingleCardView.startDrawPlay(this.owner);
        if (this.owner.adSlot != null) {
            this.owner.adSlot.report(this.owner.params.mScene);
        }
        if (this.owner.params != null && this.owner.params.mListener != null) {
            HashMap<String, Object> item = new HashMap<>();
            item.put(Base64XorKt.decodeText(new byte[]{}, 56), this.owner.cardData.endTime);
            this.owner.params.mListener.onDPClick(item);
        }
    }
}
