// Stand-in for the content SDK's DPNewsDetailActivity page (com.bytedance.sdk.dp.act): it shows the app's article
// page (app.news.related.NewsDetailTextFragment) for the article it was opened with; a video article, whose page
// is not in the build, and any other argument get a plain page showing what it was opened with.
package com.bytedance.sdk.dp.act;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.news.related.NewsDetailTextFragment;
import app.news.related.NewsItemData;
import app.telemetry.model.ListingItem;

public class DPNewsDetailActivity extends DPActivityStarter {
    public NewsDetailTextFragment page;

    public static void oO000O0O(Object... args) {
        start(DPNewsDetailActivity.class, args);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object data = lastArgs != null && lastArgs.length > 0 ? lastArgs[0] : null;
        if (data instanceof NewsItemData && !((NewsItemData) data).hasPlayUrl()) {
            FrameLayout frame = new FrameLayout(this);
            frame.setId(android.R.id.custom);
            setContentView(frame);
            page = new NewsDetailTextFragment((NewsItemData) data);
            getFragmentManager().beginTransaction().add(android.R.id.custom, page.getFragment2()).commitNow();
            page.getFragment2().setUserVisibleHint(true); // the page is the one shown
        }
    }

    @Override
    public void onBackPressed() {
        if (page == null || page.canBackPress()) {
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
