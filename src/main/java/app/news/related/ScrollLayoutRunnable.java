/*
 * Runs o00OOOOo on the text fragment's scroller layout, but only when the fragment reports that it
 * can scroll.
 */
package app.news.related;

import com.bytedance.sdk.dp.core.view.scroll.DPScrollerLayout;

public class ScrollLayoutRunnable implements Runnable {

    private final NewsDetailTextFragment fragment;

    public ScrollLayoutRunnable(NewsDetailTextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (!this.fragment.canScroll()) {
            return;
        }
        DPScrollerLayout layout = this.fragment.scrollerLayout;
        // The layout field may still be null, and then nothing happens.
        if (layout != null) {
            layout.o00OOOOo();
        }
    }
}
