// Stand-in for the content SDK's swipe-back frame (com.bytedance.sdk.dp.core). A plain view: it lays out its children and keeps the state the app sets; it draws and fetches nothing.
package com.bytedance.sdk.dp.core.view.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class DPSwipeBackLayout extends FrameLayout {
    public boolean enableGesture = true;
    public boolean enableShadow = true;
    public View contentView;
    public oO00oOo0 swipeListener;

    /** Told of swipe state and offsets. */
    public interface oO00oOo0 {
        void a(int state);

        void a();

        void ooOoOooo(int direct, float offset);

        default void b() {
        }
    }

    public DPSwipeBackLayout(Context context) {
        super(context);
    }

    public DPSwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnableGesture(boolean enable) {
        this.enableGesture = enable;
    }

    public void setEnableShadow(boolean enable) {
        this.enableShadow = enable;
    }

    public void setContentView(View view) {
        this.contentView = view;
    }

    /** Sets the swipe listener. */
    public void o0Oo0ooo(oO00oOo0 listener) {
        this.swipeListener = listener;
    }
}
