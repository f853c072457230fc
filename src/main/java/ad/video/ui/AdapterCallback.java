/*
 * Declares what a paged list host exposes, beyond fragment lifecycle events: item count and
 * lookup, last id, page-load results and loading flags.
 */
package ad.video.ui;

import app.ui.fragment.delegate.FragmentLifecycle;

import java.util.List;

public interface AdapterCallback extends FragmentLifecycle {
    int getTotal();

    long getLastId();

    void onDataLoaded(int page, boolean success, boolean isFresh, List items);

    Object getItem(int position);

    void setHasMore(boolean hasMore);

    void setRefreshing(boolean isRefreshing);
}
