package app.news.item.ui;

import java.util.List;

import app.ui.fragment.delegate.FragmentLifecycle;

/**
 * A news page as its loader sees it: it is handed each page of items that came in (null when the load failed).
 */
public interface UserVisibilityListener extends FragmentLifecycle {

    void onDataLoaded(boolean firstRefresh, List data);
}
