// Stand-in for the content SDK's round avatar image (com.bytedance.sdk.dp.core). A plain view: it lays out its children and keeps the state the app sets; it draws and fetches nothing.
package com.bytedance.sdk.dp.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class DPCircleImage extends ImageView {
    public DPCircleImage(Context context) {
        super(context);
    }

    public DPCircleImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
