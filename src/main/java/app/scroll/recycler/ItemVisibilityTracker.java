/*
 * Turns RecyclerView scroll events into per-position visibility callbacks. attach registers a
 * scroll listener whose scroll and state-change events both end in dispatchVisibility. That method
 * reads the first and last visible positions from the layout manager and calls updateVisibleRange
 * once per position in that range. updateVisibleRange reports edge items that scrolled away and
 * the visible item through ItemVisibleCallback, using firstPosition and lastPosition kept from the
 * previous dispatch.
 */
package app.scroll.recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.cache.util.Logger2;
import app.util.crypto.Base64XorKt;

public class ItemVisibilityTracker {
    public RecyclerView recyclerView;

    public ItemVisibleCallback callback;

    public interface ItemVisibleCallback {
        void onItemVisible(boolean visible, int position);
    }

    public ItemVisibilityTracker() {
    }

    /**
     * Replaces the stored view and callback on each call, but adds the listener only when the view
     * is non-null and VISIBLE at this moment, so a hidden list gets no automatic dispatches.
     */
    public void attach(RecyclerView recView, ItemVisibleCallback callback) {
        this.callback = callback;
        recyclerView = recView;
        if (recyclerView != null && recyclerView.getVisibility() == View.VISIBLE) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    lastDx = dx;
                    lastDy = dy;
                    dispatchVisibility(dx, dy);
                }

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    // State changes carry no delta, so all three listed states fall through to one
                    // dispatch with the deltas saved by the last onScrolled.
                    switch (newState){
                        case RecyclerView.SCROLL_STATE_IDLE:
                        case RecyclerView.SCROLL_STATE_SETTLING:
                        case RecyclerView.SCROLL_STATE_DRAGGING:
                            dispatchVisibility(lastDx, lastDy);
                            default: break;
                    }
                }
            });
        }
    }

    public int firstPosition;
    public int lastPosition;
    public int lastDx;
    public int lastDy;
    public void dispatchVisibility(int dx, int dy) {
        // Skips dispatch when the list is not visible, not shown, or has no on-screen area; the
        // new Rect is only needed for the boolean result.
        if (recyclerView != null && recyclerView.getVisibility() == View.VISIBLE
                && recyclerView.isShown() && recyclerView.getGlobalVisibleRect(new Rect())
        ) {

            try {
                // Stays {0, 0} when the layout manager matches none of the branches below, and
                // orientation then stays -1, which takes the dx path.
                int[] positions = new int[2];
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                int spanCount = 1;
                int orientation = -1;
                // GridLayoutManager is tested first because it extends LinearLayoutManager; in the
                // other order grids would keep spanCount 1.
                if (layoutManager instanceof GridLayoutManager) {
                    GridLayoutManager manager = (GridLayoutManager) layoutManager;
                    positions = new int[]{manager.findFirstVisibleItemPosition(), manager.findLastVisibleItemPosition()};
                    spanCount = manager.getSpanCount();
                    orientation = manager.getOrientation();
                } else if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                    positions = new int[]{manager.findFirstVisibleItemPosition(), manager.findLastVisibleItemPosition()};
                    orientation = manager.getOrientation();
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) layoutManager;
                    spanCount = manager.getSpanCount();
                    orientation = manager.getOrientation();
                    positions = getStaggeredEdgePositions(manager);
                }

                if (positions.length < 2) {
                    return;
                }

                // The delta along the list's orientation gives the direction. Every call in the
                // loop gets the same first and last positions, so hiding can only happen on the
                // first call; later calls just mark their own position visible.
                if (orientation == RecyclerView.VERTICAL) {
                    for (int i = positions[0]; i <= positions[1]; i++) {
                        updateVisibleRange(positions[0], i, positions[1], spanCount, dy);
                    }
                } else {
                    for (int i = positions[0]; i <= positions[1]; i++) {
                        updateVisibleRange(positions[0], i, positions[1], spanCount, dx);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger2.error(Base64XorKt.decodeText(new byte[]{}, 227),
                        Base64XorKt.decodeText(new byte[]{}, 83) + e.getMessage(), null);
            }
        }
    }

    /**
     * Reduces the per-span first and last visible positions to one range, the smallest first and
     * the largest last; with three spans, firsts {4, 2, 3} and lasts {9, 11, 10} give {2, 11}.
     */
    public static int[] getStaggeredEdgePositions(StaggeredGridLayoutManager stagManager) {
        int[] startPos = new int[stagManager.getSpanCount()];
        int[] endPos = new int[stagManager.getSpanCount()];
        stagManager.findFirstVisibleItemPositions(startPos);
        stagManager.findLastVisibleItemPositions(endPos);
        int min = startPos[0];
        for (int i = 1; i < startPos.length; i++) {
            if (min > startPos[i]) min = startPos[i];
        }
        int max = endPos[0];
        for (int i = 1; i < endPos.length; i++) {
            if (max < endPos[i]) max = endPos[i];
        }
        return new int[]{min, max};
    }

    /**
     * adapterPosition and rightOffset are the first and last visible positions, and dx is the
     * delta along the orientation. A changed first while moving forward hides the spanCount
     * positions from the old first upward; a changed last while moving back hides the spanCount
     * positions from the old last downward. Example: spanCount 2, old first 4, new first 6, delta
     * 30 reports 4 and 5 hidden.
     */
    public final void updateVisibleRange(int adapterPosition, int position, int rightOffset, int spanCount, int dx) {
        if (firstPosition != adapterPosition && dx > 0) {
            for (int i = 0; i < spanCount; i++) {
                callback.onItemVisible(false, firstPosition + i);
            }
        }
        firstPosition = adapterPosition;
        // A lastPosition of 0 counts as unset and is copied from the current last, so that
        // dispatch hides nothing at the end edge.
        if (lastPosition == 0) {
            lastPosition = rightOffset;
        }
        if (lastPosition != rightOffset && dx < 0) {
            for (int i = 0; i < spanCount; i++) {
                callback.onItemVisible(false, lastPosition - i);
            }
        }
        lastPosition = rightOffset;
        callback.onItemVisible(true, position);
    }
}
