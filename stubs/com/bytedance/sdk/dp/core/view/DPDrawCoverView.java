// Stand-in for the content SDK's video cover image (com.bytedance.sdk.dp.core). A plain view: it lays out its children and keeps the state the app sets; it draws and fetches nothing.
package com.bytedance.sdk.dp.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class DPDrawCoverView extends ImageView {
    public int coverWidth;
    public int coverHeight;

    public DPDrawCoverView(Context context) {
        super(context);
    }

    public DPDrawCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the size of the cover picture. */
    public void o0Oo0ooo(int width, int height) {
        this.coverWidth = width;
        this.coverHeight = height;
    }
}
