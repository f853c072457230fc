package ui.news.tab.pager;

import com.bytedance.sdk.dp.core.bunews.tab.NewsPagerSlidingTab;

/**
 * A news channel's page in the tab pager: the tab that names it.
 */
public class NewsTabItem {

    public NewsPagerSlidingTab.oOoOO00o_2 tab;

    public NewsTabItem(NewsPagerSlidingTab.oOoOO00o_2 tab) {
        this.tab = tab;
    }
}
