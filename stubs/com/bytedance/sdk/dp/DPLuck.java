// Stand-in for the content SDK's luck (reward pendant) scene names (com.bytedance.sdk.dp).
package com.bytedance.sdk.dp;

public final class DPLuck {
    public static final String SCENE_GRID = "grid";
    public static final String SCENE_NEWS_FEED_ONE_TAB = "news_feed_one_tab";
    public static final String SCENE_NEWS_FEED_TABS = "news_feed_tabs";
}
