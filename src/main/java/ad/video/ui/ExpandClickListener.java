/*
 * Expands the ad on click by marking the holder finished, showing its button, source layout and
 * marquee, and hiding the big card.
 */
package ad.video.ui;

import android.view.View;

public class ExpandClickListener implements View.OnClickListener {

    public final DrawVideoAdHolder holder;

    public ExpandClickListener(DrawVideoAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.adFinished = true;
        holder.btnLayout.setVisibility(View.VISIBLE);
        holder.sourceLayout.setVisibility(View.VISIBLE);
        holder.bigCard.setVisibility(View.GONE);
        holder.commLayout.setMarqueeVisible(true);
    }
}
