// Stand-in for the content SDK's loading line bar (com.bytedance.sdk.dp.core). A plain view: it lays out its children and keeps the state the app sets; it draws and fetches nothing.
package com.bytedance.sdk.dp.core.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class DPDrawLineBar extends FrameLayout {
    public ValueAnimator oOoOO00o;
    public ObjectAnimator o00OOOOo;
    public ObjectAnimator oOO0OOoo;
    public final View oO00oOo0;
    public final ValueAnimator.AnimatorUpdateListener o00OoO = animation -> {
    };

    public DPDrawLineBar(Context context) {
        this(context, null);
    }

    public DPDrawLineBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        oO00oOo0 = new View(context);
        addView(oO00oOo0);
    }

    /** Stops the bar. */
    public void o0Oo0ooo() {
        if (oOoOO00o != null) {
            oOoOO00o.cancel();
        }
        if (o00OOOOo != null) {
            o00OOOOo.cancel();
        }
        setVisibility(GONE);
    }

    /** Shows the bar. */
    public void oO00oOo0() {
        setVisibility(VISIBLE);
    }
}
