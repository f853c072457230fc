/*
 * Backs one draw-feed item. The constructor fills the inherited fields and passes the item key,
 * group id and extra params to the analytics helper, while the static helpers act on a
 * DrawItemHolder. They open the author page for an item, fire one-shot cover actions once playback
 * passes percentages read from AppSettings, and toggle an item's like state. The toggle updates
 * the item and FlagStore2, shows the new count, may request details once per cache key, posts a
 * LikeEvent and sends an analytics event labelled through ReportMessages.
 */
package sdk.dp.core.impl.module.draw;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPDrawListener;
import com.bytedance.sdk.dp.act.DPAuthorActivity;
import com.bytedance.sdk.dp.core.view.DPDrawCoverView;
import com.bytedance.sdk.dp.core.view.DPDrawLineBar;
import com.bytedance.sdk.dp.core.view.DPDrawRingtoneView;
import com.bytedance.sdk.dp.core.view.DPDrawSeekLayout;
import com.bytedance.sdk.dp.core.vod.DPPlayerView;
import com.x.q.StringShield;
import com.x.q.NativeStringDecoder;
import app.text.builder.TextHelper;
import sdk.dp.core.impl.module.action.ActionManager;
import app.ad.parse.NewsDetailLoader;
import app.cleanup.AppContextHolder;
import ad.video.event.LikeEvent;
import ad.video.ui.DrawFeedAdapter;
import ad.video.ui.DrawItemHolder;
import ad.video.ui.PlayDurationChecker;
import ad.video.ui.RequestParams;
import ad.cache.CacheKey;
import app.analytics.event2.EventBuilder;
import app.telemetry.model.ListingItem;
import app.dp.report.ReportMessages;
import app.ads.config2.AppSettings;
import app.cache.util.AppInfo;
import app.cache.util.FlagStore2;

import java.io.Serializable;
import java.util.Map;

public class AdViewModel extends ad.video.sdk.core.feed.ui.AdViewModel {

    



    

    /**
     * Copies the arguments into the inherited fields; itemKey may be replaced below before
     * analytics sees it.
     */
    public AdViewModel(int type, DrawFeedAdapter.ItemListener listener, DPWidgetDrawParams params, int layoutType, String itemKey, String groupId, CacheKey itemLoader, CacheKey commentLoader, CacheKey itemData, Map<String, Object> extraParams) {
        this.type = type;
        this.actionListener = listener;
        this.drawParams = params;
        this.layoutType = layoutType;
        this.itemKey = itemKey;
        this.groupId = groupId;
        this.commentLoader = commentLoader;
        this.itemData = itemData;
        this.extraParams = extraParams;
        
        // Without an explicit key, fall back to the scene of the draw params
        if (TextUtils.isEmpty(itemKey)) {
            this.itemKey = params == null ? "" : params.mScene;
        }

        // Runs after the fallback so analytics receives the resolved key: an empty itemKey with
        // params.mScene set to a scene name is reported under that scene, and with null params it
        // is reported as an empty string.
        analytics.setParams(this.itemKey, this.groupId, this.extraParams);
    }

    /**
     * Does nothing when view is null or the splash setting is off. Otherwise it either closes the
     * hosting activity or starts DPAuthorActivity for the item.
     */
    public static void openAuthorPage(DrawItemHolder holder, View view, ListingItem item) {
        if (view == null) return;
        AppSettings manager = AppSettings.getInstance();
        if (!manager.isSplashEnabled()) return;

        // For holder type 2 hosted in an Activity, the current screen is finished instead of a new
        // page being opened.
        if (holder.type == 2 && view.getContext() instanceof Activity) {
            ((Activity) view.getContext()).finish();
        } else {
            String url = String.valueOf(item.meta.id);
            DPWidgetDrawParams drawParams = holder.drawParams;
            // Each draw-params value falls back when drawParams is null: null for the strings and
            // listener, and 64f for the report top padding.
            String adCodeId = drawParams != null ? drawParams.mAdCodeId : null;
            String scene = drawParams != null ? drawParams.mScene : null;
            IDPDrawListener mDPDrawListener = drawParams != null ? drawParams.mListener : null;
            float mReportTopPadding = drawParams != null ? drawParams.mReportTopPadding : 64f;
            Map<String, Object> extraParams = holder.extraParams;

            // The item and listener reach the new activity through its static fields, not the
            // intent, so they must be set before startActivity.
            DPAuthorActivity.O0 = item;
            DPAuthorActivity.oO0Oo000 = mDPDrawListener;
            Intent intent = new Intent(AppContextHolder.appContext, DPAuthorActivity.class);
            // The activity is started from the application context rather than an Activity, which
            // needs FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(NativeStringDecoder.decodeString(new byte[]{}, 171), url);
            intent.putExtra(StringShield.decode(new byte[]{}, 154), adCodeId);
            intent.putExtra(NativeStringDecoder.decodeString(new byte[]{}, 197), scene);

            intent.putExtra(StringShield.decode(new byte[]{}, 103),mReportTopPadding);
            intent.putExtra(NativeStringDecoder.decodeString(new byte[]{}, 229), (Serializable) extraParams);

            AppContextHolder.appContext.startActivity(intent);
        }
    }


    /**
     * Fires bindCurrentCover once playback reaches completePercent. A threshold of zero or less
     * disables it, and hasEndReported keeps it from firing twice for the same holder.
     */
    public static void checkCompleteTrigger(DrawItemHolder context, boolean initial) {
        if (context.hasEndReported || context.playerView == null) return;
        int threshold = AppSettings.getInstance().store.completePercent;
        if (threshold <= 0) return;

        long duration = context.playerView != null ? context.playerView.getDuration() : 0;
        long position = context.seekLayout.getProgress();
        // Integer percent of progress over duration, with zero duration giving 0 to avoid dividing
        // by zero. For example, 15000 of 20000 gives 75, which fires at a threshold of 70.
        long percentage = duration == 0 ? 0 : (position * 100 / duration);

        if (percentage >= AppSettings.getInstance().store.completePercent) {
            // The flag is set before the cover is bound so later progress updates return early at
            // the first check.
            context.hasEndReported = true;
            context.bindCurrentCover();
        }
    }

    /**
     * Same percentage test as checkCompleteTrigger, but uses preloadPercent, guards with hasEnded
     * and calls attachPreloadCover.
     */
    public static void checkEarlyPlayTrigger(DrawItemHolder context, boolean initial) {
        if (context.hasEnded || context.playerView == null) return;
        int threshold = AppSettings.getInstance().store.preloadPercent;
        if (threshold <= 0) return;

        long duration = context.playerView != null ? context.playerView.getDuration() : 0;
        long position = context.seekLayout.getProgress();
        long percentage = duration == 0 ? 0 : (position * 100 / duration);

        if (percentage >= AppSettings.getInstance().store.preloadPercent) {
            context.hasEnded = true;
            context.attachPreloadCover();
        }
    }

    // Toggles the like state of the current item, updates its counter and reports the change
    public static void reportItemExposure(DrawItemHolder context) {
        boolean isInterested = false;

        ListingItem current = context.currentItem;
        // Not ready and not played long enough counts as not liked, so this branch likes the item;
        // otherwise the else branch unlikes it.
        if (!current.ready && !PlayDurationChecker.hasPlayedLongEnough(current.endTime)) {
            long hash = context.currentItem.endTime;
            FlagStore2.getInstance().setBookmarked(hash);
            ListingItem item = context.currentItem;
            item.ready = true;
            // Pre-increment, so the text shows the new count: a priority of 4 becomes 5 and is
            // formatted by AppInfo.formatCount.
            int count = ++item.priority;
            context.actionCountView.setText(AppInfo.formatCount(count, 2));

            long itemId = context.currentItem.endTime;
            FlagStore2 store = FlagStore2.getInstance();
            Boolean flag;
            int reported;
            // A true cache entry for this id means the detail request was already made, so it is
            // skipped.
            if (itemId > 0L && (flag = store.bookmarkCache.get("" + itemId)) != null && flag) {
                reported = 1;
            } else {
                reported = 0;
            }
            if (reported == 0) {
                long markId = context.currentItem.endTime;
                FlagStore2 markStore = FlagStore2.getInstance();
                // Ids of zero or less are never cached, so for them fetchDetail runs on every
                // toggle.
                if (markId > 0L) {
                    markStore.bookmarkCache.put(TextHelper.concatStringLong("", markId), Boolean.TRUE);
                }
                ActionManager.getInstance();
                String groupId = context.groupId;
                long requestId = context.currentItem.endTime;
                NewsDetailLoader.fetchDetail(groupId, NativeStringDecoder.decodeString(new byte[]{}, 150), requestId, null);
            }
        } else {
            // Mirrors the like branch: clears the FlagStore2 mark, sets ready false and shows the
            // decremented count, with the same cache-guarded fetchDetail.
            long hash = context.currentItem.endTime;
            FlagStore2.getInstance().clearBookmarked(hash);
            ListingItem item = context.currentItem;
            item.ready = false;
            int count = --item.priority;
            context.actionCountView.setText(AppInfo.formatCount(count, 2));

            long itemId = context.currentItem.endTime;
            FlagStore2 store = FlagStore2.getInstance();
            Boolean flag;
            int reported;
            if (itemId > 0L
                    && (flag = store.bookmarkCache.get(NativeStringDecoder.decodeString(new byte[]{}, 63) + itemId)) != null && flag) {
                reported = 1;
            } else {
                reported = 0;
            }
            if (reported == 0) {
                long markId = context.currentItem.endTime;
                FlagStore2 markStore = FlagStore2.getInstance();
                if (markId > 0L) {
                    Map<String, Boolean> flags = markStore.bookmarkCache;
                    StringBuilder keyBuilder = new StringBuilder();
                    flags.put(TextHelper.appendLongToString(new byte[]{}, 182, keyBuilder, markId), Boolean.TRUE);
                }
                ActionManager.getInstance();
                String groupId = context.groupId;
                long requestId = context.currentItem.endTime;
                NewsDetailLoader.fetchDetail(groupId, StringShield.decode(new byte[]{}, 27), requestId, null);
            }
        }

        ListingItem updated = context.currentItem;
        // Read again after the toggle so the event and analytics carry the new state rather than
        // the old one.
        if (updated.ready || PlayDurationChecker.hasPlayedLongEnough(updated.endTime)) {
            isInterested = true;
        }

        // Posts the item id, the new liked flag and the updated count.
        LikeEvent event = new LikeEvent();
        ListingItem eventItem = context.currentItem;
        event.itemId = eventItem.endTime;
        event.liked = isInterested;
        event.priority = eventItem.priority;
        event.post();

        RequestParams handler = context.analytics;
        ListingItem data = context.currentItem;
        int listType = context.type;
        int layoutType = context.layoutType;

        if (data != null) {
            String viewType = ReportMessages.getMessage(listType, layoutType);
            String pageType = ReportMessages.getStateLabel(data, listType, layoutType);
            String listenType = ReportMessages.getSubtitle(listType, layoutType);

            String type = handler.type;
            // The analytics action string depends on whether the item is now liked.
            String action = isInterested ? StringShield.decode(new byte[]{}, 36) : StringShield.decode(new byte[]{}, 161);
            String label = handler.name;
            Map<String, Object> params = handler.extras;
            // Starts from the helper's type, name and extras set in the constructor, then adds
            // item fields and ReportMessages labels derived from the list and layout types.
            EventBuilder builder = new EventBuilder(type, action, label, params);
            builder.putString(NativeStringDecoder.decodeString(new byte[]{}, 155), data.subtitle);
            builder.putLong(NativeStringDecoder.decodeString(new byte[]{}, 53), data.endTime);
            builder.putLong(StringShield.decode(new byte[]{}, 138), data.lastModified);
            builder.putInt(StringShield.decode(new byte[]{}, 99), data.depth);
            builder.putString(NativeStringDecoder.decodeString(new byte[]{}, 85), viewType);
            builder.putString(StringShield.decode(new byte[]{}, 30), NativeStringDecoder.decodeString(new byte[]{}, 72));

            builder.putString(StringShield.decode(new byte[]{}, 246), pageType);
            builder.putString(NativeStringDecoder.decodeString(new byte[]{}, 72), listenType);
            builder.putString(NativeStringDecoder.decodeString(new byte[]{}, 97), ReportMessages.getTitle(listType));

            // Sends the built event, keyed by the list type, through TextHelper.
            TextHelper.sendThenFlush(listType, builder, NativeStringDecoder.decodeString(new byte[]{}, 129));
        }
    }
}
