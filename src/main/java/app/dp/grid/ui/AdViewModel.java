package app.dp.grid.ui;

import java.util.List;

import app.ui.fragment.delegate.FragmentLifecycle;

/** The grid page as its loader sees it: takes each feed result (code 0 on success, items with the ads put in). */
public interface AdViewModel extends FragmentLifecycle {

    void onResult(int code, boolean refresh, boolean insertAd, List items);
}
