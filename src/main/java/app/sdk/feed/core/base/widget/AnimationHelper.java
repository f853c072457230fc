package app.sdk.feed.core.base.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.huandg.charge.R;

/**
 * The draw feed's swipe guide: a dimmed layer over the feed with a hint to swipe up; a touch takes it away.
 */
public class AnimationHelper {
    public final Context context;
    public Listener listener;
    public View guideView;
    public ViewGroup parent;

    public AnimationHelper(Context context) {
        this.context = context;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Puts the guide over {@code parent} when {@code show}, else takes it away. */
    public void attach(boolean show, ViewGroup parent) {
        if (!show) {
            dismiss();
            return;
        }
        if (guideView != null || parent == null) {
            return;
        }
        TextView hint = new TextView(context);
        hint.setText(R.string.ttdp_draw_guide);
        hint.setTextColor(Color.WHITE);
        hint.setGravity(Gravity.CENTER);
        hint.setBackgroundColor(0x99000000);
        hint.setOnClickListener(v -> dismiss());
        this.parent = parent;
        this.guideView = hint;
        parent.addView(hint, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        if (guideView == null) {
            return;
        }
        parent.removeView(guideView);
        guideView = null;
        if (listener != null) {
            listener.onGuideDismissed();
        }
    }

    public interface Listener {
        default void onGuideDismissed() {
        }
    }
}
