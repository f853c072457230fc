// Stand-in for the content SDK's vertical scroller that joins a web view and a list (com.bytedance.sdk.dp.core). A plain view: it lays out its children and keeps the state the app sets; it draws and fetches nothing.
package com.bytedance.sdk.dp.core.view.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class DPScrollerLayout extends LinearLayout {
    /** The scrolling children in order. */
    public final List<View> oO0OoOoO = new ArrayList<>();
    /** Whether several children stick at the top. */
    public boolean o0oooOO0;
    /** The child that sticks at the top. */
    public View o0Ooo0Oo;
    /** The children that stick at the top. */
    public final List<View> oOOOo00o = new ArrayList<>();
    public o00OOOOo_2 scrollChangeListener;

    /** Told when the vertical scroll changes. */
    public interface o00OOOOo_2 {
    }

    /** Layout params of a child, naming the child view that scrolls inside it. */
    public static class oOO00Oo_2 extends LinearLayout.LayoutParams {
        public int o00OOOOo = View.NO_ID;
        /** Whether the child takes part in the scroll. */
        public boolean ooOoOooo_4 = true;
        /** Whether the child keeps its own scroll when it sticks at the top. */
        public boolean oOO00Oo_4;

        public oOO00Oo_2(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    public DPScrollerLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public DPScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnVerticalScrollChangeListener(o00OOOOo_2 listener) {
        this.scrollChangeListener = listener;
    }

    public int getOwnScrollY() {
        return getScrollY();
    }

    /** Scrolls back to the top. */
    public void o00OOOOo() {
        scrollTo(0, 0);
    }

    /** Whether the child is one of the scrolling children. */
    public boolean oOoo00o0(View child) {
        return oO0OoOoO.contains(child);
    }
}
