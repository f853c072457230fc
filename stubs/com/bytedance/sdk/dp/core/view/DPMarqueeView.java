// Stand-in for the content SDK's scrolling one-line text (com.bytedance.sdk.dp.core). A plain view: it lays out its children and keeps the state the app sets; it draws and fetches nothing.
package com.bytedance.sdk.dp.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class DPMarqueeView extends TextView {
    public boolean running;

    public DPMarqueeView(Context context) {
        super(context);
    }

    public DPMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Stops scrolling. */
    public void o0Oo0ooo() {
        running = false;
    }

    /** Starts scrolling. */
    public void ooOoOooo() {
        running = true;
    }
}
