package ad.video.ui;

/**
 * The draw feed's auto-play timer: it counts while a page is not playing (a pause or a failed video) and, when it
 * runs out or the page's video finishes, moves the feed on to the next page (as the auto-scroll setting allows).
 */
public class AutoPlayHelper extends DelayedActionTimer implements DelayedActionTimer.TimerCallback {
    public final PageListener pageListener;

    public AutoPlayHelper(PageListener pageListener) {
        this.pageListener = pageListener;
        this.callback = this;
    }

    /** The page plays: nothing is counted while it does. */
    public void stop() {
        reset();
    }

    /** The page's video came to its end. */
    public void finish() {
        reset();
        pageListener.autoScrollNext(false);
    }

    @Override
    public void onFirstTimeout() {
        pageListener.autoScrollNext(false);
    }

    @Override
    public void onSecondTimeout() {
        pageListener.autoScrollNext(true);
    }
}
