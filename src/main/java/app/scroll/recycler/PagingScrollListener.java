/*
 * Abstract RecyclerView scroll listener that tracks the edge visible positions and turns scrolling
 * into hooks for subclasses. onScrolled records the deltas and last visible position and aligns
 * when the final item shows. When the state becomes idle, onScrollStateChanged may report the end
 * of data, the top, a last-item alignment or one item's visibility. Both callbacks cache the
 * layout manager lazily, and the idle handling relies on the position and deltas left by earlier
 * onScrolled calls.
 */
package app.scroll.recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.x.q.NativeStringDecoder;

import app.cache.util.Logger2;

public abstract class PagingScrollListener extends RecyclerView.OnScrollListener {
    public RecyclerView.LayoutManager layoutManager;
    public int scrollState;
    public int firstVisiblePosition;
    public int lastVisiblePosition;
    public int scrollDy;
    public int scrollDx;

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        scrollDy = dy;
        scrollDx = dx;
        // Taken from the list on the first callback that finds it; until the list has a layout
        // manager, events are ignored.
        if (layoutManager == null) {
            layoutManager = recyclerView.getLayoutManager();
            if (layoutManager == null) {
                return;
            }
        }
        // LinearLayoutManager also covers GridLayoutManager; a failed staggered lookup keeps the
        // previous value.
        if (layoutManager instanceof LinearLayoutManager) {
            lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            try {
                lastVisiblePosition = ItemVisibilityTracker.getStaggeredEdgePositions((StaggeredGridLayoutManager)
                        layoutManager)[1];
            } catch (Exception ignore) {
            }
        }

        // scrollState comes from the last onScrollStateChanged, so a settling fling with dx > 0
        // leaves alignment to the idle handler.
        if (lastVisiblePosition == layoutManager.getItemCount() - 1) {
            if (scrollState == RecyclerView.SCROLL_STATE_SETTLING && dx > 0) {
                return;
            }
            alignLastItem(false);
        }
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        scrollState = newState;
        if (layoutManager == null) {
            layoutManager = recyclerView.getLayoutManager();
            if (layoutManager == null) {
                return;
            }
        }
        int childCount = layoutManager.getChildCount();
        int totalCount = layoutManager.getItemCount();
        // With the default preload count 2 and 20 items, going idle with last visible at 18 or
        // beyond after a downward delta calls onReachedEnd; scrollDy is the delta of the latest
        // onScrolled.
        if (childCount > 0 && newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition >= totalCount - getPreloadCount() && scrollDy > 0) {
            onReachedEnd();
        }
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            onScrollIdle();
            if (layoutManager instanceof LinearLayoutManager) {
                firstVisiblePosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                try {
                    firstVisiblePosition = ItemVisibilityTracker.getStaggeredEdgePositions((StaggeredGridLayoutManager)
                            layoutManager)[0];
                } catch (Exception ignore) {
                }
            }
            // Top is reported only when position 0 is first and the list cannot scroll further up.
            if (firstVisiblePosition == 0 && !recyclerView.canScrollVertically(-1)) {
                onScrollToTop();
            }

            // With 10 items, first visible 7 (7 + 2 == 9) or last visible 9 aligns the last item;
            // otherwise the leading item is checked by width, or the one after it when the last
            // move had dx > 0.
            if (firstVisiblePosition + 2 == layoutManager.getItemCount() - 1 || lastVisiblePosition == layoutManager.getItemCount() - 1) {
                alignLastItem(true);
            } else {
                if (scrollDx > 0) {
                    notifyItemVisible(layoutManager.findViewByPosition(firstVisiblePosition + 1),
                            firstVisiblePosition + 1, 0);
                } else {
                    notifyItemVisible(layoutManager.findViewByPosition(firstVisiblePosition),
                            firstVisiblePosition, 0);
                }
            }
        }
    }

    /**
     * Returns with no callback when the view is null, hidden or off screen. Otherwise reports
     * visible when more than a fifth of the measured size is on screen, height for direction 1 and
     * width for direction 0; any other direction reports false. Example: measured width 500 gives
     * 100, so a visible width of 120 counts and 100 does not.
     */
    public final void notifyItemVisible(View view, int position, int direction) {
        if (view == null) {
            return;
        }
        if (view.getVisibility() != View.VISIBLE
                || !view.isShown()) {
            return;
        }
        Rect globalRect = new Rect();
        boolean global = view.getGlobalVisibleRect(globalRect);
        if (!global) {
            return;
        }

        boolean tmpVisible = false;
        Rect rect = new Rect();
        boolean isVisiable = view.getVisibility() == View.VISIBLE
                && view.isShown()
                && view.getGlobalVisibleRect(rect);
        if (isVisiable) {
            view.getGlobalVisibleRect(rect);
        }

        if (direction == 1) {
            if (rect.height() > view.getMeasuredHeight() / 5) {
                tmpVisible = true;
            }
        } else if (direction == 0) {
            if (rect.width() > view.getMeasuredWidth() / 5) {
                tmpVisible = true;
            }
        }

        if (tmpVisible) {
            onItemVisibilityChanged(true, position);
        } else {
            onItemVisibilityChanged(false, position);
        }
    }

    /**
     * Does nothing when the last visible item has no laid-out view; the left edge passed on
     * includes item decorations and margins.
     */
    public final void alignLastItem(boolean align) {
        Rect rect = new Rect();

        View view = layoutManager.findViewByPosition(lastVisiblePosition);
        if (view == null) {
            return;
        }

        layoutManager.getDecoratedBoundsWithMargins(view, rect);
        onLeftOffsetChanged(rect.left, align);
    }

    public void onReachedEnd() {
        Logger2.error(NativeStringDecoder.decode(new byte[]{}, 209),
                NativeStringDecoder.decode(new byte[]{}, 94), null);
    }

    /**
     * How many items from the end an idle list may stop and still trigger onReachedEnd.
     */
    public int getPreloadCount() {
        return 2;
    }

    public void onItemVisibilityChanged(boolean visible, int position) {

    }

    public void onScrollToTop() {
    }


    public void onScrollIdle() {
    }

    public void onLeftOffsetChanged(int leftOffset, boolean onLoadMoreFirstRow) {
    }
}
