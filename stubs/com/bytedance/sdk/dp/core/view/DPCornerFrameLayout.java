// Stand-in for the content SDK's rounded frame (com.bytedance.sdk.dp.core). A plain view: it lays out its children and keeps the state the app sets; it draws and fetches nothing.
package com.bytedance.sdk.dp.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DPCornerFrameLayout extends FrameLayout {
    public float radius;
    public float[] radii;

    public DPCornerFrameLayout(Context context) {
        super(context);
    }

    public DPCornerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setRadius(float[] radii) {
        this.radii = radii;
    }
}
