// Stand-in for the content SDK's error view with a retry button (com.bytedance.sdk.dp.core). A plain view: it lays out its children and keeps the state the app sets; it draws and fetches nothing.
package com.bytedance.sdk.dp.core.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class DPErrorView extends FrameLayout {
    private final TextView tip;

    public DPErrorView(Context context) {
        this(context, null);
    }

    public DPErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tip = new TextView(context);
        addView(tip);
        setVisibility(GONE);
    }

    /** Shows or hides the error state. */
    public void o0Oo0ooo(boolean show) {
        setVisibility(show ? VISIBLE : GONE);
    }

    public void setTipText(String text) {
        tip.setText(text);
    }

    public void setTipColor(int color) {
        tip.setTextColor(color);
    }

    public void setBtnTvColor(int color) {
    }

    /** Sets the retry button's background from a drawable resource. */
    public void setBtnBackground(int resId) {
        setBtnBackground(getResources().getDrawable(resId, null));
    }

    public void setBtnBackground(Drawable drawable) {
    }

    public void setRetryListener(View.OnClickListener listener) {
        setOnClickListener(listener);
    }
}
