// Stand-in for the content SDK's double-tap like animation layer (com.bytedance.sdk.dp.core). A plain view: it lays out its children and keeps the state the app sets; it draws and fetches nothing.
package com.bytedance.sdk.dp.core.view.like;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DPLikeAnimLayout extends FrameLayout {
    /** The tap tracker of the layer. */
    public final Tracker oOO0OOoo = new Tracker();
    public boolean canShowLikeAnim = true;
    public Object listener;

    public static class Tracker {
        public final Handler handler = new Handler(Looper.getMainLooper());
        public final Handler oo00o00O = handler;
    }

    public DPLikeAnimLayout(Context context) {
        super(context);
    }

    public DPLikeAnimLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanShowLikeAnim(boolean can) {
        this.canShowLikeAnim = can;
    }

    public void setListener(Object listener) {
        this.listener = listener;
    }
}
