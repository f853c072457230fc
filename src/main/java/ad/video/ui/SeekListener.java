package ad.video.ui;

import android.widget.SeekBar;

/**
 * The video page's seek bar: shown in its dragging form while the user drags it.
 */
public class SeekListener implements SeekBar.OnSeekBarChangeListener {
    public final DrawItemHolder holder;

    public SeekListener(DrawItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        holder.seekLayout.oO00oOo0(true);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        holder.seekLayout.oO00oOo0(false);
    }
}
