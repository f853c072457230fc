// Stand-in for the content SDK's news tab strip (com.bytedance.sdk.dp.core.bunews.tab): a row of tab titles
// taken from the pager's adapter; tapping one selects its page.
package com.bytedance.sdk.dp.core.bunews.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class NewsPagerSlidingTab extends LinearLayout {
    public ViewPager pager;
    public ViewPager.OnPageChangeListener pageChangeListener;
    public boolean roundCorner;
    public boolean indicatorAnim;
    public int indicatorColor;
    public int indicatorWidth;

    /** One tab: its name and the title it shows. */
    public static class oOoOO00o_2 {
        public String ooOoOooo;
        public String oO00oOo0;

        public oOoOO00o_2(String name, String title) {
            this.ooOoOooo = name;
            this.oO00oOo0 = title;
        }

        /** Sets the title it shows. */
        public void ooOoOooo(String title) {
            this.oO00oOo0 = title;
        }

        /** Gives the tab at a position. */
        public interface ooOoOooo {
            oOoOO00o_2 a(int position);
        }
    }

    public NewsPagerSlidingTab(Context context) {
        super(context);
    }

    public NewsPagerSlidingTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        oOO00Oo(this);
    }

    /** Rebuilds the tab row from the pager's adapter. */
    public static void oOO00Oo(NewsPagerSlidingTab strip) {
        strip.removeAllViews();
        PagerAdapter adapter = strip.pager == null ? null : strip.pager.getAdapter();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView title = new TextView(strip.getContext());
            oOoOO00o_2 tab = adapter instanceof oOoOO00o_2.ooOoOooo ? ((oOoOO00o_2.ooOoOooo) adapter).a(i) : null;
            title.setText(tab != null ? tab.oO00oOo0 : adapter.getPageTitle(i));
            final int index = i;
            title.setOnClickListener(v -> strip.pager.setCurrentItem(index));
            strip.addView(title);
        }
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
        if (pager != null) {
            pager.addOnPageChangeListener(listener);
        }
    }

    public void setRoundCornor(boolean round) {
        this.roundCorner = round;
    }

    public void setEnableIndicatorAnim(boolean enable) {
        this.indicatorAnim = enable;
    }

    public void setIndicatorColor(int color) {
        this.indicatorColor = color;
    }

    public void setIndicatorWidth(int width) {
        this.indicatorWidth = width;
    }
}
