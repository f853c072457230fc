package app.videocard.ad;

import android.view.View;

import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.R;

import app.core.dislike.DislikeManager;
import app.core.dislike.listener.DislikeCallback;

public class DislikeClickListener implements View.OnClickListener {
    public final VideoCardView owner;

    public DislikeClickListener(VideoCardView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        DPWidgetVideoCardParams cardParams = owner.cardParams;
        if (cardParams != null && cardParams.mActivity != null && cardParams.mDislikeListener != null) {
            DislikeManager.getInstance().showDislike(owner.cardParams.mActivity, v, new DislikeCallback() {
                @Override
                public void onDislike() {
                    owner.cardParams.mDislikeListener.onSelected(owner.getResources().getString(R.string.ttdp_dislike_index_dislike_text));
                }
            });
        }
    }
}
