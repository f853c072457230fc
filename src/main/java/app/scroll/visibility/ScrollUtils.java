/*
 * Static helpers for hit-testing touches and measuring vertical scrolling in nested
 * DPScrollerLayout hierarchies. A view is first resolved to its real scroller by
 * getCurrentScroller, which uses the layout-param target id and then follows ScrollContainer
 * links. Scroll ability, offset and range are then read by type: AbsListView, RecyclerView,
 * ScrollingView, or a reflected View method with getScrollY or getHeight as fallback. Hit testing
 * collects every view under a screen point and inspects the topmost child of each DPScrollerLayout
 * found.
 */
package app.scroll.visibility;

import android.graphics.Rect;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.core.view.ScrollingView;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.core.view.scroll.DPScrollerLayout;

import app.util.crypto.Base64XorKt;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class ScrollUtils {

    /**
     * A null view is disabled. With DPScrollerLayout.oOO00Oo_2 params the flag ooOoOooo_4 decides,
     * and with any other params the view counts as enabled.
     */
    public static boolean isLayoutEnabled(View view) {
        if (view == null) {
            return false;
        }

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof DPScrollerLayout.oOO00Oo_2) {
            DPScrollerLayout.oOO00Oo_2 lp = (DPScrollerLayout.oOO00Oo_2) layoutParams;
            return lp.ooOoOooo_4;
        }

        return true;
    }

    /**
     * From API 29 the event gives the raw pointer position directly; earlier, the view's screen
     * origin plus the local pointer x is used, so origin 100 and local 25.7 give 125 after
     * truncation. Any throwable, such as a bad pointer index, yields 0.
     */
    public static int getPointerScreenX(View view, MotionEvent event, int pointerIndex) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return (int) event.getRawX(pointerIndex);
            }

            int[] location = new int[2];
            view.getLocationOnScreen(location);
            float screenX = location[0] + event.getX(pointerIndex);
            return (int) screenX;
        } catch (Throwable e) {
            return 0;
        }
    }

    /**
     * Same as getPointerScreenX on the y axis.
     */
    public static int getPointerScreenY(View view, MotionEvent event, int pointerIndex) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return (int) event.getRawY(pointerIndex);
            }

            int[] location = new int[2];
            view.getLocationOnScreen(location);
            float screenY = location[1] + event.getY(pointerIndex);
            return (int) screenY;
        } catch (Throwable e) {
            return 0;
        }
    }

    /**
     * Uses the view id stored in o00OOOOo to find a descendant; if none matches, or the params are
     * another type, the view itself is returned, and null stays null.
     */
    public static View findScrollTargetView(View view) {
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams instanceof DPScrollerLayout.oOO00Oo_2) {
                int scrollingViewId = ((DPScrollerLayout.oOO00Oo_2) layoutParams).o00OOOOo;
                View scrollTargetView = view.findViewById(scrollingViewId);
                if (scrollTargetView != null) {
                    view = scrollTargetView;
                }
            }
        }

        return view;
    }

    /**
     * Scratch rect reused by canScrollInDirection, so calls from more than one thread at once
     * would share it.
     */
    public static final Rect sharedRect = new Rect();

    /**
     * Depth-first, parent before children, so the list runs from outer to inner views. Children
     * are visited only when their parent is enabled and under the point.
     */
    public static void collectViewsContaining(List<View> list, View view, int touchX, int touchY) {
        if (isLayoutEnabled(view) && containsPoint(view, touchX, touchY)) {
            list.add(view);
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                for (int childIndex = 0, childCount = viewGroup.getChildCount(); childIndex < childCount; ++childIndex) {
                    collectViewsContaining(list, viewGroup.getChildAt(childIndex), touchX, touchY);
                }
            }
        }
    }

    /**
     * Follows getCurrentScrollerView while the result is a ScrollContainer, stopping when a
     * container returns itself; a null answer ends the loop and is returned.
     */
    public static View getCurrentScroller(View view) {
        View result = findScrollTargetView(view);
        while (result instanceof ScrollContainer) {
            View updated = ((ScrollContainer) result).getCurrentScrollerView();
            if (result == updated) {
                break;
            }

            result = updated;
        }
        return result;
    }

    public static boolean hasScrollableLayoutAt(View view, int touchX, int touchY) {
        List<DPScrollerLayout> layouts = new ArrayList<>();
        List<View> views = new ArrayList<View>();
        collectViewsContaining(views, view, touchX, touchY);
        for (View subview : views) {
            if (subview instanceof DPScrollerLayout) {
                layouts.add((DPScrollerLayout) subview);
            }
        }


        // Walks the collected layouts from last to first, so inner layouts are checked before the
        // ones enclosing them.
        for (int i = layouts.size() - 1; i >= 0; --i) {
            DPScrollerLayout layout = layouts.get(i);
            View topView = null;

            for (int j = 0, setSize = layout.getChildCount(); j < setSize; ++j) {
                View subview = layout.getChildAt(j);
                if (subview.getVisibility() != View.VISIBLE) {
                    continue;
                }
                if (!containsPoint(subview, touchX, touchY)) {
                    continue;
                }

                // Among visible children under the point, higher Z wins, and on equal Z the later
                // entry in oO0OoOoO wins.
                if (topView == null
                        || ViewCompat.getZ(subview) > ViewCompat.getZ(topView)
                        || (ViewCompat.getZ(subview) == ViewCompat.getZ(topView) &&
                        layout.oO0OoOoO.indexOf(subview) > layout.oO0OoOoO.indexOf(topView))) {
                    topView = subview;
                }
            }

            // With o0oooOO0 false the child must be o0Ooo0Oo; with it true it must be in oOOOo00o.
            // A match returns true only if its oOO00Oo_4 flag is false; the cast assumes
            // DPScrollerLayout children carry oOO00Oo_2 params.
            if (topView != null && layout.oOoo00o0(topView)) {
                boolean isSuitable = (!layout.o0oooOO0 && layout.o0Ooo0Oo == topView)
                        || (layout.o0oooOO0 && layout.oOOOo00o.contains(topView));
                if (isSuitable) {
                    DPScrollerLayout.oOO00Oo_2 lp = (DPScrollerLayout.oOO00Oo_2) topView.getLayoutParams();
                    if (!lp.oOO00Oo_4) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Checks the child on the path directly under the first DPScrollerLayout ancestor, not the
     * original view; reaching a parent that is not a ViewGroup returns false.
     */
    public static boolean isInsideScrollerLayout(View view) {
        while (view.getParent() instanceof ViewGroup) {
            if (view.getParent() instanceof DPScrollerLayout) {
                return isLayoutEnabled(view);
            }

            view = (View) view.getParent();
        }

        return false;
    }

    public static boolean isScrollable(View view) {
        return isLayoutEnabled(view) && (canScrollInDirection(view, 1) || canScrollInDirection(view, -1));
    }

    /**
     * Positive direction means down, negative means up; a GONE scroller cannot scroll.
     */
    public static boolean canScrollInDirection(View view, int direction) {
        View scrollable = getCurrentScroller(view);
        if (scrollable.getVisibility() == View.GONE) {
            return false;
        }

        if (scrollable instanceof AbsListView) {
            return ((AbsListView) scrollable).canScrollList(direction);
        }

        if (scrollable instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) scrollable;
            if ((recyclerView.canScrollHorizontally(1) || recyclerView.canScrollVertically(-1))
                    && !recyclerView.canScrollVertically(direction)) {
                return false;
            }

            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (layoutManager != null && adapter != null
                    && adapter.getItemCount() > 0) {
                // If the adapter's edge item has no laid-out view, more content lies that way, so
                // scrolling is possible.
                int edgePosition = direction > 0 ? adapter.getItemCount() - 1 : 0;

                if (layoutManager.findViewByPosition(edgePosition) == null) {
                    return true;
                }

                // With the edge item laid out, scrolling is possible only while some child's
                // decorated bounds cross the padded edge; height 1000 and bottom padding 20 need a
                // bottom beyond 980.
                int childCount = recyclerView.getChildCount();
                if (direction > 0) {
                    for (int i = childCount - 1; i >= 0; --i) {
                        View child = recyclerView.getChildAt(i);
                        recyclerView.getDecoratedBoundsWithMargins(child, sharedRect);
                        if (sharedRect.bottom > recyclerView.getHeight() - recyclerView.getPaddingBottom()) {
                            return true;
                        }
                    }
                } else {
                    for (int i = 0; i < childCount; ++i) {
                        View child = recyclerView.getChildAt(i);
                        recyclerView.getDecoratedBoundsWithMargins(child, sharedRect);
                        if (sharedRect.top < recyclerView.getPaddingTop()) {
                            return true;
                        }
                    }
                }
            }

            return false;
        }

        return scrollable.canScrollVertically(direction);
    }

    /**
     * Both edges are inclusive and measured size is used, so a view at x 100 with width 50
     * contains x 100 through 150.
     */
    public static boolean containsPoint(View view, int x, int y) {
        if (view == null) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        final int startX = location[0];
        final int startY = location[1];
        final int endX = startX + view.getMeasuredWidth();
        final int endY = startY + view.getMeasuredHeight();
        return x >= startX && x <= endX && y >= startY && y <= endY;
    }

    /**
     * Tries ScrollingView, then a no-argument View method found by name through reflection and
     * made accessible; a failure or null result falls back to getScrollY.
     */
    public static int getVerticalScrollOffset(View view) {
        View scrollable = getCurrentScroller(view);
        if (scrollable instanceof ScrollingView) {
                        return ((ScrollingView) scrollable).computeVerticalScrollOffset();

        }

        try {
            Method method = View.class.getDeclaredMethod(Base64XorKt.decodeText(new byte[]{}, 10));
            method.setAccessible(true);
            Object result = method.invoke(scrollable);
            if (result != null) {
                return (int) result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return scrollable.getScrollY();
    }

    /**
     * Same lookup order as the offset, falling back to the view height.
     */
    public static int getVerticalScrollRange(View view) {
        View scrollable = getCurrentScroller(view);
        if (scrollable instanceof ScrollingView) {
            return ((ScrollingView) scrollable).computeVerticalScrollRange();
        }

        try {
            Method method = View.class.getDeclaredMethod(Base64XorKt.decodeText(new byte[]{}, 73));
            method.setAccessible(true);
            Object result = method.invoke(scrollable);
            if (result != null) {
                return (int) result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return scrollable.getHeight();
    }

    /**
     * Remaining distance is range minus offset minus extent, at least 1 whenever downward
     * scrolling is possible: range 3000, offset 2000, extent 1000 gives 0, returned as 1. Disabled
     * or unscrollable views give 0.
     */
    public static int getVerticalScrollRemaining(View view) {
        if (isLayoutEnabled(view) && canScrollInDirection(view, 1)) {
            int scrollRange = getVerticalScrollRange(view);
            int scrollOffset = getVerticalScrollOffset(view);
            int scrollExtent;
            View scrollable = getCurrentScroller(view);
            if (scrollable instanceof ScrollingView) {
                scrollExtent = ((ScrollingView) scrollable).computeVerticalScrollExtent();
            } else {
                try {
                    Method method = View.class.getDeclaredMethod(Base64XorKt.decodeText(new byte[]{}, 211));
                    method.setAccessible(true);
                    Object result = method.invoke(scrollable);
                    if (result != null) {
                        scrollExtent = (int) result;
                    } else {
                        scrollExtent = scrollable.getHeight();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    scrollExtent = scrollable.getHeight();
                }
            }
            return Math.max(scrollRange - scrollOffset - scrollExtent, 1);
        }

        return 0;
    }

    /**
     * Negative of the offset, at most -1 while upward scrolling is possible: offset 250 gives -250
     * and offset 0 gives -1; otherwise 0.
     */
    public static int getUpScrollDelta(View view) {
        if (isLayoutEnabled(view) && canScrollInDirection(view, -1)) {
            int scrollOffset = getVerticalScrollOffset(view);
            return Math.min(-scrollOffset, -1);
        }

        return 0;
    }

}
