/*
 * Handles a click by releasing its loader with code 16 and a card result built from that loader
 * with no data.
 */
package app.videocard.ad;

import android.view.View;

public class AdViewHolder implements View.OnClickListener {
    public AdViewHolder(DPVideoCardLoader loader) {
        adRequest = loader;
    }
    @Override
    public void onClick(View v) {
        DPVideoCardLoader.releaseWithCode(adRequest, DPVideoCardLoader.buildCardResult(adRequest, null), 16);
    }
    public final DPVideoCardLoader adRequest;
}
