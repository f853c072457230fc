// Stand-in for the content SDK's rounded image (com.bytedance.sdk.dp.core). A plain view: it lays out its children and keeps the state the app sets; it draws and fetches nothing.
package com.bytedance.sdk.dp.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class DPRoundImageView extends ImageView {
    public final int[] radii = new int[4];

    public DPRoundImageView(Context context) {
        super(context);
    }

    public DPRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCornerRadius(float radius) {
        java.util.Arrays.fill(radii, (int) radius);
    }

    public void setCornerTopLeftRadius(int radius) {
        radii[0] = radius;
    }

    public void setCornerTopRightRadius(int radius) {
        radii[1] = radius;
    }

    public void setCornerBottomRightRadius(int radius) {
        radii[2] = radius;
    }

    public void setCornerBottomLeftRadius(int radius) {
        radii[3] = radius;
    }
}
