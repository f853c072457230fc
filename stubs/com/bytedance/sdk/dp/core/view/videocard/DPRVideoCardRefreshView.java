// Stand-in for the content SDK's video card refresh footer (com.bytedance.sdk.dp.core). A plain view: it lays out its children and keeps the state the app sets; it draws and fetches nothing.
package com.bytedance.sdk.dp.core.view.videocard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DPRVideoCardRefreshView extends FrameLayout {
    public float progress;

    public DPRVideoCardRefreshView(Context context) {
        super(context);
    }

    public DPRVideoCardRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }
}
