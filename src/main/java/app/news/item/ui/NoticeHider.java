package app.news.item.ui;

/**
 * Hides the news page's notice again once it has been shown for a while.
 */
public class NoticeHider implements Runnable {
    public final NewsOneTabFragment fragment;

    public NoticeHider(NewsOneTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.setToastVisible(false);
    }
}
