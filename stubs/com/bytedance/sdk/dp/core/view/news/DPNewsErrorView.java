// Stand-in for the content SDK's news error view (com.bytedance.sdk.dp.core). A plain view: it lays out its children and keeps the state the app sets; it draws and fetches nothing.
package com.bytedance.sdk.dp.core.view.news;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class DPNewsErrorView extends FrameLayout {
    private final TextView tip;

    public DPNewsErrorView(Context context) {
        this(context, null);
    }

    public DPNewsErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tip = new TextView(context);
        addView(tip);
    }

    public void setRetryListener(View.OnClickListener listener) {
        setOnClickListener(listener);
    }

    public void setTipText(String text) {
        tip.setText(text);
    }

    public CharSequence getTipText() {
        return tip.getText();
    }

    /** Shows or hides the error state. */
    public void o0Oo0ooo(boolean show) {
        setVisibility(show ? VISIBLE : GONE);
    }
}
