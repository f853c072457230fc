// Stand-in for the content SDK's DPNewsDetailActivity page (com.bytedance.sdk.dp.act): it shows the app's article
// page (app.news.related.NewsDetailTextFragment) for the article it was opened with, or the app's video page
// (app.news.related.NewsDetailVideoFragment) for a video; any other argument gets a plain page showing what it was
// opened with.
package com.bytedance.sdk.dp.act;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.news.related.NewsDetailTextFragment;
import app.news.related.NewsDetailVideoFragment;
import app.news.related.NewsItemData;
import app.telemetry.model.ListingItem;

public class DPNewsDetailActivity extends DPActivityStarter {
    public NewsDetailTextFragment page;
    public NewsDetailVideoFragment videoPage;

    public static void oO000O0O(Object... args) {
        start(DPNewsDetailActivity.class, args);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object data = lastArgs != null && lastArgs.length > 0 ? lastArgs[0] : null;
        if (data instanceof NewsItemData) {
            NewsItemData item = (NewsItemData) data;
            FrameLayout frame = new FrameLayout(this);
            frame.setId(android.R.id.custom);
            setContentView(frame);
            android.app.Fragment shown;
            if (item.hasPlayUrl() || item.itemDetail != null && item.itemDetail.isSpecial()) {
                videoPage = new NewsDetailVideoFragment(item);
                shown = videoPage.getFragment2();
            } else {
                page = new NewsDetailTextFragment(item);
                shown = page.getFragment2();
            }
            getFragmentManager().beginTransaction().add(android.R.id.custom, shown).commitNow();
            shown.setUserVisibleHint(true); // the page is the one shown
        }
    }

    @Override
    public void onBackPressed() {
        if ((page == null || page.canBackPress()) && (videoPage == null || videoPage.canBackPress())) {
            super.onBackPressed();
        }
    }

    /** The article's detail arrived (or failed, as null): the page shows its title. */
    public void o0OO0o0(ListingItem item) {
        if (item != null) {
            TextView text = new TextView(this);
            text.setText(item.title);
            setContentView(text);
        }
    }

    /** The flag the article page turns off while its comment panel is open and on again when it closes; the page keeps it. */
    public boolean pageFlag = true;

    public void oo00o00O(boolean enabled) {
        pageFlag = enabled;
    }
}
