/*
 * Runnable that passes its tab to NewsPagerSlidingTab.oOO00Oo and then invalidates the tab so that
 * it redraws.
 */
package ui.news.tab.pager;

import com.bytedance.sdk.dp.core.bunews.tab.NewsPagerSlidingTab;

public class InvalidateTask implements Runnable {
    public final NewsPagerSlidingTab tab;

    public InvalidateTask(NewsPagerSlidingTab tab) {
        this.tab = tab;
    }

    @Override // java.lang.Runnable
    public void run() {
        NewsPagerSlidingTab.oOO00Oo(this.tab);
        this.tab.invalidate();
    }
}
