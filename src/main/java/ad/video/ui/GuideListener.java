/*
 * Keeps the PageListener it was created with; no listener callbacks are overridden here.
 */
package ad.video.ui;

import app.sdk.feed.core.base.widget.AnimationHelper;

public class GuideListener implements AnimationHelper.Listener {
    public final PageListener pageListener;

    public GuideListener(PageListener pageListener) {
        this.pageListener = pageListener;
    }
}
