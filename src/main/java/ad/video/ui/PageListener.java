/*
 * Handles feed item callbacks for a DrawFragment by reading and writing that fragment's public
 * fields directly, so all state is shared with the fragment. The callbacks open a single dislike
 * dialog, show a one-time swipe guide on the first page, swap an item's detail by name, report how
 * long the first page was viewed, and advance the pager. The stay report ends every unblocked call
 * by setting isBlocked, which makes later calls return at once while it stays set.
 */
package ad.video.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import app.sdk.feed.core.base.widget.AnimationHelper;
import app.cache.util.FlagStore;
import app.cache.util.SpHelper;
import app.share.dislike.DislikeDialog;
import app.analytics.event2.EventBuilder;
import app.telemetry.model.ApiUsage;
import app.telemetry.model.ListingItem;
import app.dp.report.ReportMessages;
import app.ads.config2.AppSettings;
import app.util.crypto.Base64XorKt;
import com.x.q.NativeStringDecoder;

import java.util.List;
import java.util.Map;

public class PageListener implements DrawFeedAdapter.ItemListener {
    /**
     * Every callback dereferences this fragment, so it must not be null.
     */
    public final DrawFragment fragment;

    public PageListener(DrawFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void showDislikeDialog(View view, ListingItem v) {
        Dialog dialog = fragment.dialog;
        // Only one dislike dialog at a time: while one is showing, this call does nothing.
        if (dialog != null && dialog.isShowing()) return;
        Activity activity = fragment.getHostActivity();
        // A new dialog replaces any earlier one that is no longer showing, and its selections go
        // to a ReportHost built on this listener.
        fragment.dialog = new DislikeDialog(activity);
        fragment.dialog.selectListener = new ReportHost(this);
        // Option 2 is disabled when drawType is 2, and option 3 needs a non-null item.
        fragment.dialog.setOption2Enabled(fragment.drawType != 2);
        fragment.dialog.setOption3Enabled(v != null);
        fragment.dialog.show();
    }

    @Override
    public void onFirstPageShown() {
        // loadCancelled is set on every call, even when a later check returns early.
        fragment.loadCancelled = true;
        // The guide is only considered while the pager shows the first item.
        if (fragment.pager == null || fragment.pager.getCurrentItem() != 0) return;
        if (!fragment.canShowGuide()) return;
        // Creates the shared FlagStore under the class lock when no instance exists yet.
        if (FlagStore.instance == null) {
            synchronized (FlagStore.class) {
                if (FlagStore.instance == null) {
                    FlagStore.instance = new FlagStore();
                }
            }
        }
        FlagStore flagStore = FlagStore.instance;
        // The flag is read before it is written, so guideShown holds the state from before this
        // call; the flag is then set in memory and also persisted in preferences.
        boolean guideShown = flagStore.enabled;
        if (!guideShown) {
            // Remember that the guide has been shown
            flagStore.enabled = true;
            SpHelper spHelper = flagStore.prefs;
            String key = NativeStringDecoder.decodeString(new byte[]{}, 10);
            spHelper.prefs.edit().putBoolean(key, true).apply();
        }
        if (!guideShown) {
            // Even if drawParams turns the guide off, the flag is already stored, so the guide is
            // not offered again later.
            if (fragment.drawParams != null && !fragment.drawParams.mIsShowGuide) return;
            try {
                // The AnimationHelper is built and attached only once, and any Throwable here is
                // swallowed so the page still opens without a guide.
                if (fragment.adManager == null) {
                    fragment.adManager = new AnimationHelper(fragment.getAppContext());
                    fragment.adManager.setListener(new GuideListener(this));
                    // container must be a ViewGroup; otherwise the cast fails and the catch below
                    // ignores the error.
                    fragment.adManager.attach(true, (ViewGroup) fragment.container);
                }
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public void replaceItem(ApiUsage entry) {
        // Scans the adapter in order and replaces the detail of the first ListingItem whose detail
        // name equals entry.name, then stops; items without a detail are skipped, an empty name
        // matches nothing, and any exception is ignored.
        try {
            if (fragment.adapter == null) return;
            for (int i = 0, n = fragment.adapter.getCount(); i < n; i++) {
                Object o = fragment.adapter.getItem(i);
                if (o instanceof ListingItem) {
                    ListingItem li = (ListingItem) o;
                    if (li.detail == null) continue;
                    if (!TextUtils.isEmpty(entry.name) && entry.name.equals(li.detail.name)) {
                        li.detail = entry;
                        return;
                    }
                }
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void reportPageStay(Object data) {
        // Once isBlocked is set, no report is sent and nothing is reset.
        if (fragment.isBlocked) return;
        // pager has no null check here, so it must exist; a report needs the first page and a
        // start time above zero.
        if (fragment.pager.getCurrentItem() == 0 && fragment.startTime > 0) {
            // Wall-clock milliseconds since startTime, e.g. a startTime of 1000 and a current time
            // of 4500 give 3500.
            long stay = System.currentTimeMillis() - fragment.startTime;
            // Items get a label from describeItemState; anything else gets a fixed label.
            String status = data instanceof ListingItem ? describeItemState((ListingItem) data) : Base64XorKt.decodeText(new byte[]{}, 241);
            // The fragment's loadState is sent only when status equals one particular label;
            // otherwise a fixed text is sent.
            String ls = Base64XorKt.decodeText(new byte[]{}, 255).equals(status) ? fragment.loadState : NativeStringDecoder.decodeString(new byte[]{}, 186);
            String group = fragment.listKey;
            String pos = fragment.scene;
            int category = fragment.drawType;
            int layout = fragment.pageType;
            // extras is null when there is no awakeInfo.
            Map extras = fragment.awakeInfo != null ? fragment.awakeInfo.extraParams : null;
            // With null data nothing is sent, but startTime and isBlocked are still reset below.
            if (data != null) {
                ListingItem t = data instanceof ListingItem ? (ListingItem) data : null;
                String label = NativeStringDecoder.decodeString(new byte[]{}, 202);
                String pageTitle = ReportMessages.getMessage(category, layout);
                String itemTitle = ReportMessages.getStateLabel(t, category, layout);
                String eventName = ReportMessages.getSubtitle(category, layout);
                // Picks one of four state labels: file, folder, other item, or non-item data.
                String stateRaw = data instanceof ListingItem ?
                        (((ListingItem) data).isFile() ? NativeStringDecoder.decodeString(new byte[]{}, 223) :
                                ((ListingItem) data).isFolder() ? Base64XorKt.decodeText(new byte[]{}, 4) : Base64XorKt.decodeText(new byte[]{}, 86)) :
                        Base64XorKt.decodeText(new byte[]{}, 90);
                EventBuilder b = new EventBuilder(group, label, pos, extras);
                // Item-only numbers fall back to 0 when data is not a ListingItem.
                b.putLong(NativeStringDecoder.decodeString(new byte[]{}, 20), data instanceof ListingItem ? ((ListingItem) data).endTime : 0);
                b.putLong(NativeStringDecoder.decodeString(new byte[]{}, 63), data instanceof ListingItem ? ((ListingItem) data).lastModified : 0);
                b.putString(Base64XorKt.decodeText(new byte[]{}, 222), stateRaw);
                b.putInt(Base64XorKt.decodeText(new byte[]{}, 75), data instanceof ListingItem ? ((ListingItem) data).depth : 0);
                b.putString(NativeStringDecoder.decodeString(new byte[]{}, 70), pageTitle);
                b.putString(Base64XorKt.decodeText(new byte[]{}, 81), itemTitle);
                b.putString(NativeStringDecoder.decodeString(new byte[]{}, 47), NativeStringDecoder.decodeString(new byte[]{}, 129));
                b.putLong(NativeStringDecoder.decodeString(new byte[]{}, 182), stay);
                b.putString(NativeStringDecoder.decodeString(new byte[]{}, 66), eventName);
                b.putString(NativeStringDecoder.decodeString(new byte[]{}, 159), status);
                b.putString(Base64XorKt.decodeText(new byte[]{}, 7), ls);
                b.putString(Base64XorKt.decodeText(new byte[]{}, 134), ReportMessages.getTitle(category));
                b.putString(Base64XorKt.decodeText(new byte[]{}, 181), ReportMessages.getCategory(category));
                // The subtitle is added only for items.
                if (data instanceof ListingItem) {
                    b.putString(Base64XorKt.decodeText(new byte[]{}, 224), ((ListingItem) data).subtitle);
                }
                b.report();
            }
        }
        // A startTime of -1 fails the startTime > 0 check until it is set again.
        fragment.startTime = -1;
        fragment.isBlocked = true;
    }

    @Override
    public Context getActivityContext() {
        // Falls back to the application context when no host activity is attached.
        return fragment.getHostActivity() == null ? fragment.getAppContext() : fragment.getHostActivity();
    }

    @Override
    public void autoScrollNext(boolean force) {
        // An overlay, an active ad report, a showing dialog or a pending preload each block
        // scrolling, even when force is true.
        if (fragment.overlay != null) return;
        if (fragment.activeReport != null && fragment.adActive) return;
        if (fragment.dialog != null && fragment.dialog.isShowing()) return;
        if (fragment.wantsPreload) return;

        // Scroll only when forced or when auto-scroll mode is on
        if (force || AppSettings.getInstance().store.autoScrollMode == 1) {
            if (fragment.pager == null || fragment.pager.getAdapter() == null) return;
            int count = fragment.pager.getAdapter().getCount();
            int next = fragment.pager.getCurrentItem() + 1;
            // Stops at the last page: with 5 pages and the current item at 4, next is 5 and
            // nothing happens.
            if (next < count) {
                fragment.pager.setCurrentItem(next, true);
            }
        }
    }

    // State label of an item for the stay report
    public String describeItemState(ListingItem item) {
        // Checks run in a fixed order and the first match wins: unavailable, flagged, already
        // seen, current, cached, then a default label.
        if (!item.isAvailable()) return Base64XorKt.decodeText(new byte[]{}, 246);
        if (item.flagged) return Base64XorKt.decodeText(new byte[]{}, 149);
        if (fragment.seenItems.contains(item)) return NativeStringDecoder.decodeString(new byte[]{}, 126);
        // The current item is matched by reference, not by equals.
        if (fragment.currentItem == item) return NativeStringDecoder.decodeString(new byte[]{}, 147);
        List<ListingItem> cached = fragment.cachedItems;
        // A null cachedItems list counts as not cached.
        return cached != null && cached.contains(item)
                ? NativeStringDecoder.decodeString(new byte[]{}, 253)
                : NativeStringDecoder.decodeString(new byte[]{}, 227);
    }
}
