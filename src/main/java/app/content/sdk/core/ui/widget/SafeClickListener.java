package app.content.sdk.core.ui.widget;

import android.os.SystemClock;
import android.view.View;

/** A click listener that lets a second click within a short time go by, so one tap acts once. */
public class SafeClickListener implements View.OnClickListener {
    public static final long MIN_INTERVAL = 500L;
    public long lastClickTime;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_INTERVAL) {
            return;
        }
        lastClickTime = now;
        onSafeClick();
    }

    public void onSafeClick() {
    }
}
