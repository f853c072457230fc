// Stand-in for the content SDK's detail video frame (com.bytedance.sdk.dp.core). A plain view: it lays out its children and keeps the state the app sets; it draws and fetches nothing.
package com.bytedance.sdk.dp.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DPDetailVideoLayout extends FrameLayout {
    /** Whether the video fills the screen. */
    public boolean o0Oo0ooo;

    public DPDetailVideoLayout(Context context) {
        super(context);
    }

    public DPDetailVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
