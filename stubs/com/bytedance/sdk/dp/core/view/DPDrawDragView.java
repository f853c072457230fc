// Stand-in for the content SDK's drag-to-close panel (com.bytedance.sdk.dp.core). A plain view: it lays out its children and keeps the state the app sets; it draws and fetches nothing.
package com.bytedance.sdk.dp.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DPDrawDragView extends FrameLayout {
    public o0Oo0ooo listener;

    /** Told when the panel is dragged closed. */
    public interface o0Oo0ooo {
        void a();
    }

    public DPDrawDragView(Context context) {
        super(context);
    }

    public DPDrawDragView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(o0Oo0ooo listener) {
        this.listener = listener;
    }
}
