// Stand-in for the content SDK's news detail loading/error view (com.bytedance.sdk.dp.core.bunewsdetail).
package com.bytedance.sdk.dp.core.bunewsdetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class DPNewsStatusView extends FrameLayout {
    public boolean error;

    public DPNewsStatusView(Context context) {
        super(context);
    }

    public DPNewsStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRetryListener(View.OnClickListener listener) {
        setOnClickListener(listener);
    }

    /** Hides the view. */
    public void ooOoOooo() {
        error = false;
        setVisibility(GONE);
    }

    /** Shows the error state. */
    public void oO00oOo0() {
        error = true;
        setVisibility(VISIBLE);
    }
}
