/*
 * Handles a label picked in the dislike/report dialog of a feed fragment and turns it into one of
 * four actions: opening the report screen, copying the current item's identifier, opening privacy
 * settings, or disliking the item. The class keeps no state of its own and reads everything
 * through pageListener.fragment, so that fragment's pager, adapter and cached parameters must be
 * set before a selection arrives. For a dislike of a special item, it calls into DrawFragment,
 * sends an analytics event, drops the item from the preload queue and enqueues a signed report
 * request.
 */
package ad.video.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.ad.parse.ResponseHandler2;
import app.analytics.event2.EventBuilder;
import app.cache.util.AppInfo;
import app.cache.util.HashUtil;
import app.cache.util.NetworkUtils;
import app.cache.util.ToastHelper;
import app.cleanup.AppContextHolder;
import app.cleanup.SdkState;
import app.cleanup.ServerTimeClock;
import app.cleanup.SettingsManager;
import app.ads.config2.AppSettings;
import app.dp.report.ReportMessages;
import app.net.model2.JsonResponse;
import app.net.request.ReportRequest;
import app.net.util.Callback2;
import app.net.util.UrlHelper;
import app.share.dislike.DislikeDialog;
import app.telemetry.model.ListingItem;
import app.text.builder.TextHelper;
import app.thread.pool.ThreadPoolManager;
import app.util.crypto.Base64XorKt;
import com.x.q.NativeStringDecoder;

import com.bytedance.sdk.dp.DPToastType;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.act.DPReportActivity;
import com.bytedance.sdk.dp.core.privacy.DPPrivacySettingActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered as a DislikeDialog.OnSelectListener; onSelect is its only entry point.
 */
public class ReportHost implements DislikeDialog.OnSelectListener {

    /**
     * Every matched label dereferences pageListener.fragment, so a null listener or fragment
     * throws in every branch except the copy branch, which catches Throwable.
     */
    public final PageListener pageListener;

    public ReportHost(PageListener pageListener) {
        this.pageListener = pageListener;
    }

    @Override
    public void onSelect(String item) {
        // Stays -1 when the label matches none of the four, so the switch does nothing; a null
        // item throws at the first equals call.
        int action = -1;
        // Labels are tested in order and the first match wins, so if two decoded labels were equal
        // only the earlier action could run.
        if (item.equals(Base64XorKt.decodeText(new byte[]{}, 29))) {
            action = 0;
        } else if (item.equals(NativeStringDecoder.decodeString(new byte[]{}, 202))) {
            action = 1;
        } else if (item.equals(NativeStringDecoder.decodeString(new byte[]{}, 135))) {
            action = 2;
        } else if (item.equals(NativeStringDecoder.decodeString(new byte[]{}, 54))) {
            action = 3;
        }
        switch (action) {
            // Page state is gathered from the fragment before the report screen is launched.
            case 0:
                DPWidgetDrawParams drawParamsGot = pageListener.fragment.drawParams;
                int currentPageGot = pageListener.fragment.pager.getCurrentItem();
                String listKeyGot = pageListener.fragment.listKey;
                // The item is passed only when an adapter exists and the entry at currentPosition
                // is a ListingItem; otherwise the report screen receives null.
                ListingItem listingItemGot = pageListener.fragment.adapter != null
                        && pageListener.fragment.adapter.getItem(pageListener.fragment.currentPosition) instanceof ListingItem
                        ? (ListingItem) pageListener.fragment.adapter.getItem(pageListener.fragment.currentPosition)
                        : null;
                // Gives the report screen a callback that holds this host.
                ReportCallback reportCallbackGot = new ReportCallback(this);
                DPWidgetDrawParams drawParams = DPReportActivity.oOO00Oo;
                Context context = AppContextHolder.appContext;
                Class<?> clazz = DPReportActivity.class;
                // Starting from the application context rather than an activity needs
                // FLAG_ACTIVITY_NEW_TASK, because there is no calling task to join.
                Intent intent = new Intent(context, clazz);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppContextHolder.appContext.startActivity(intent);


                // The Intent carries no extras; these static fields are the only channel from this
                // method to DPReportActivity.
                DPReportActivity.oOO00Oo = drawParamsGot;
                DPReportActivity.oOoOO00o = currentPageGot;
                DPReportActivity.o00OOOOo = listKeyGot;
                DPReportActivity.oOO0OOoo = listingItemGot;
                DPReportActivity.o00OoO = reportCallbackGot;
                break;
            case 1:
                // Catching Throwable means a missing adapter, a non-ListingItem or a clipboard
                // failure ends the action silently with no toast.
                try {
                    Object object = pageListener.fragment.adapter.getItem(pageListener.fragment.pager.getCurrentItem());
                    if (object instanceof ListingItem) {
                        // The category field is the text copied; a null or empty value skips both
                        // the copy and the success toast.
                        String videoId = ((ListingItem) object).category;
                        if (!TextUtils.isEmpty(videoId)) {
                            AppInfo.copyToClipboard(AppContextHolder.appContext, videoId);
                            ToastHelper.showSimpleToast(pageListener.fragment.resolveContext(),
                                    AppContextHolder.appContext.getResources().getString(R.string.ttdp_str_copy_success), DPToastType.NONE);
                        }
                    }
                } catch (Throwable ignored) {
                }
                break;
            case 2:
                // Records the stored request type on the fragment before the privacy settings
                // screen opens.
                pageListener.fragment.lastRequestType = AppSettings.getInstance().store.requestType;
                DPPrivacySettingActivity.oO000O0O();
                break;
            case 3:
                // The offline toast only warns; the dislike handling below still runs.
                if (!NetworkUtils.isNetworkConnected(AppContextHolder.appContext)) {
                    ToastHelper.showSimpleToast(pageListener.fragment.resolveContext() == null ? AppContextHolder.appContext : pageListener.fragment.resolveContext()
                            , AppContextHolder.appContext.getString(R.string.ttdp_report_no_network_tip), DPToastType.NONE);
                }
                // Unlike the report branch, this uses the pager's current item rather than
                // currentPosition.
                Object obj = pageListener.fragment.adapter.getItem(pageListener.fragment.pager.getCurrentItem());
                if (obj instanceof ListingItem) {
                    ListingItem listingItem = (ListingItem) obj;
                    // Folder items only get their visible holders notified; no event or request is
                    // sent for them.
                    if (listingItem.isFolder()) {
                        DrawFragment.notifyVisibleHolders(pageListener.fragment);
                    } else if (listingItem.isSpecial()) {
                        // Special items go through the full dislike path: fragment update, toast,
                        // analytics event, cache removal and server report.
                        DrawFragment.insertNextItem(pageListener.fragment);
                        ToastHelper.showSimpleToast(pageListener.fragment.resolveContext() == null ? AppContextHolder.appContext : pageListener.fragment.resolveContext(),
                                AppContextHolder.appContext.getString(R.string.ttdp_dislike_video), DPToastType.NONE);
                        int drawType = pageListener.fragment.drawType;
                        int pageType = pageListener.fragment.pageType;
                        // paramCache supplies the event's control type, name and extras; if it is
                        // null, the reads below throw.
                        RequestParams requestParams = pageListener.fragment.paramCache;
                        String source = ReportMessages.getMessage(drawType, pageType);
                        String videoState = ReportMessages.getStateLabel(listingItem, drawType, pageType);
                        String videoSubTitle = ReportMessages.getSubtitle(drawType, pageType);
                        String controlType = requestParams.type;
                        String controlName = NativeStringDecoder.decodeString(new byte[]{}, 96);
                        String eventName = requestParams.name;
                        Map<String, Object> extraParams = requestParams.extras;
                        // The event is seeded from the cached request parameters, then enriched
                        // with the item's fields and the labels derived from drawType and
                        // pageType.
                        EventBuilder builder = new EventBuilder(controlType, controlName, eventName, extraParams);
                        builder.putString(Base64XorKt.decodeText(new byte[]{}, 98), listingItem.subtitle);
                        builder.putLong(NativeStringDecoder.decodeString(new byte[]{}, 176), listingItem.endTime);
                        builder.putLong(Base64XorKt.decodeText(new byte[]{}, 13), listingItem.lastModified);
                        builder.putInt(Base64XorKt.decodeText(new byte[]{}, 208), listingItem.depth);
                        builder.putString(NativeStringDecoder.decodeString(new byte[]{}, 90), source);
                        builder.putString(Base64XorKt.decodeText(new byte[]{}, 136), NativeStringDecoder.decodeString(new byte[]{}, 167));
                        builder.putString(Base64XorKt.decodeText(new byte[]{}, 121), videoState);
                        builder.putString(NativeStringDecoder.decodeString(new byte[]{}, 129), videoSubTitle);
                        builder.putString(Base64XorKt.decodeText(new byte[]{}, 74), ReportMessages.getTitle(drawType));
                        // The built event is handed to TextHelper together with drawType for
                        // sending and flushing.
                        TextHelper.sendThenFlush(drawType, builder, NativeStringDecoder.decodeString(new byte[]{}, 40));
                        // 在不喜欢该视频的时候，移除缓存队列中的视频
                        if (pageListener.fragment.isPreloading) {
                            VideoPreloadManager preloadManager = VideoPreloadManager.getInstance();
                            List<ListingItem> cacheQueue = preloadManager.cachedVideos;
                            // Items are matched by endTime, the same value sent as the item id in
                            // the request below.
                            boolean removed = false;
                            if (cacheQueue != null && !cacheQueue.isEmpty()) {
                                int index = 0;
                                for (ListingItem cached : preloadManager.cachedVideos) {
                                    if (cached != null && cached.endTime == listingItem.endTime) {
                                        // Breaking right after the removal stops the for-each
                                        // before it advances over the changed list, which would
                                        // otherwise raise a ConcurrentModificationException; only
                                        // the first match is removed.
                                        preloadManager.cachedVideos.remove(index);
                                        removed = true;
                                        break;
                                    }
                                    index++;
                                }
                            }
                            if (removed) {
                                // Disk trimming runs on a pool thread and only when an entry was
                                // actually removed from the queue.
                                ThreadPoolManager.getInstance().execute(new DiskCacheTrimTask(preloadManager, listingItem));
                            }
                        }

                        /** 上传dislike */
                        String listKey = pageListener.fragment.listKey;
                        // Both ids are sent as decimal strings; endTime and lastModified are the
                        // same fields put into the analytics event above.
                        long itemId = listingItem.endTime;
                        long groupId = listingItem.lastModified;
                        // The callback only casts the response; neither success nor error changes
                        // the feed or shows a toast.
                        Callback2 videoCallback = new Callback2() {
                            @Override
                            public void onSuccess(Object data) {
                                JsonResponse response = (JsonResponse) data;
                            }

                            @Override
                            public void onError(int code, String msg, @Nullable Object obj2) {
                                JsonResponse response = (JsonResponse) obj2;
                            }
                        };
                        ReportRequest request = new ReportRequest();
                        // The endpoint is the base loaded by UrlHelper.loadSetting with a path
                        // appended by TextHelper.
                        request.url = TextHelper.appendAndReturn(new byte[]{}, 61, new StringBuilder().append(UrlHelper.loadSetting()));
                        request.addHeader(NativeStringDecoder.decodeString(new byte[]{}, 89), NativeStringDecoder.decodeString(new byte[]{}, 104));
                        // Each request gets a fresh random id header.
                        request.addHeader(Base64XorKt.decodeText(new byte[]{}, 223), HashUtil.randomId());
                        String nonceText = HashUtil.uuidShortId();
                        // Server time in milliseconds divided by 1000, so 5000 ms becomes "5".
                        String timeText = TextHelper.divideToString(ServerTimeClock.INSTANCE, 1000L);
                        // The signature is a digest over the nonce, the app key and the timestamp;
                        // the same nonce and timestamp go into the params, so all three must come
                        // from this one call.
                        String signature = HashUtil.sortedDigest(nonceText, SdkState.appKey, timeText);
                        // The body carries the signature fields, region, token, list key and the
                        // item and group ids.
                        Map<String, String> params = new HashMap<>();
                        params.put(Base64XorKt.decodeText(new byte[]{}, 185), signature);
                        params.put(NativeStringDecoder.decodeString(new byte[]{}, 196), timeText);
                        params.put(NativeStringDecoder.decodeString(new byte[]{}, 201), nonceText);
                        params.put(Base64XorKt.decodeText(new byte[]{}, 27), SdkState.region);
                        params.put(Base64XorKt.decodeText(new byte[]{}, 210), SettingsManager.getInstance().getToken());
                        params.put(NativeStringDecoder.decodeString(new byte[]{}, 210), Base64XorKt.decodeText(new byte[]{}, 227));
                        params.put(NativeStringDecoder.decodeString(new byte[]{}, 121), NativeStringDecoder.decodeString(new byte[]{}, 137));
                        params.put(Base64XorKt.decodeText(new byte[]{}, 160), listKey);
                        params.put(Base64XorKt.decodeText(new byte[]{}, 240), Base64XorKt.decodeText(new byte[]{}, 8));
                        params.put(Base64XorKt.decodeText(new byte[]{}, 189), String.valueOf(itemId));
                        params.put(Base64XorKt.decodeText(new byte[]{}, 103), String.valueOf(groupId));
                        // Parameters are attached before enqueueing; later changes to the map are
                        // not part of this code path.
                        request.params = params;
                        //请求回调
                        ResponseHandler2 videoHandler = new ResponseHandler2(videoCallback);
                        // Enqueued asynchronously, so onSelect returns before any response;
                        // ResponseHandler2 routes the result to videoCallback.
                        request.enqueue(videoHandler);
                    }
                } else if (obj instanceof BaseNativeAd || obj instanceof ChargeRepository) {
                    DrawFragment.notifyVisibleHolders(pageListener.fragment);
                }
                break;
        }
    }
}
