/*
 * Handles a click on a card by showing the dislike UI anchored at the clicked view. This happens
 * only when the owner's card params carry both an activity and a dislike listener. When the user
 * confirms, the listener gets the dislike label string.
 */
package app.videocard.ad;

import android.view.View;

import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.R;

import app.ui.dislike.ItemAdapter;
import app.ui.dislike.Transaction2;

public class DislikeClickListener implements View.OnClickListener {
    public final VideoCardView owner;

    public DislikeClickListener(VideoCardView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        DPWidgetVideoCardParams cardParams = owner.cardParams;
        if (cardParams != null && cardParams.mActivity != null && cardParams.mDislikeListener != null) {
            ItemAdapter.getInstance().showDislike(owner.cardParams.mActivity, v, new Transaction2.DislikeListener() {
                @Override
                public void onDisliked() {
                    // owner.cardParams is read again when the callback runs, not at click time.
                    owner.cardParams.mDislikeListener.onSelected(owner.getResources().getString(R.string.ttdp_dislike_index_dislike_text));
                }
            });
        }
    }
}
