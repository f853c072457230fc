// Stand-in for the content SDK's ad info bar of the video feed (com.bytedance.sdk.dp.core). A plain view: it lays out its children and keeps the state the app sets; it draws and fetches nothing.
package com.bytedance.sdk.dp.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DPDrawAdCommLayout extends FrameLayout {
    public Object clickDrawListener;
    public int barHeight;

    public DPDrawAdCommLayout(Context context) {
        super(context);
    }

    public DPDrawAdCommLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setClickDrawListener(Object listener) {
        this.clickDrawListener = listener;
    }

    /** Sets the height of the bar. */
    public void o0Oo0ooo(int height) {
        this.barHeight = height;
    }

    /** Shows the bar. */
    public void ooOoOooo() {
        setVisibility(VISIBLE);
    }

    /** Hides the bar. */
    public void oOO00Oo() {
        setVisibility(GONE);
    }

    public boolean marqueeVisible;

    /** Shows or hides the bar's scrolling ad text. */
    public void setMarqueeVisible(boolean visible) {
        this.marqueeVisible = visible;
    }

    /** Hides the bar (the video ad's holder asks under this name). */
    public void hide() {
        oOO00Oo();
    }
}
