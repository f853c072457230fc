/*
 * Binds one feed item to its player and overlay views, and turns player and tap callbacks into
 * analytics events and partner listener calls. Click listeners handle the action link, the dislike
 * dialog, the comment panel and likes, while a subscriber keeps the like state in step with
 * LikeEvent broadcasts. PlayerCallback drives playback: onResume sends the one-time play event and
 * fades the cover, and the -42 and -41 status branches report pause and continue. onPlayComplete
 * cancels the page's LoadStateHandler and scrolls on, and onError retries once before showing the
 * error view. Shared holder state from DrawItemHolder, such as currentItem, analytics, type,
 * layoutType and actionListener, is read by all of them.
 */
package ad.video.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.act.DPBrowserActivity;
import com.bytedance.sdk.dp.core.view.DPCircleImage;
import com.bytedance.sdk.dp.core.view.DPDrawCoverView;
import com.bytedance.sdk.dp.core.view.DPDrawLineBar;
import com.bytedance.sdk.dp.core.view.DPDrawRingtoneView;
import com.bytedance.sdk.dp.core.view.DPDrawSeekLayout;
import com.bytedance.sdk.dp.core.view.DPErrorView;
import com.bytedance.sdk.dp.core.view.DPMarqueeView;
import com.bytedance.sdk.dp.core.view.DPMusicLayout;
import com.bytedance.sdk.dp.core.view.like.DPLikeAnimLayout;
import com.bytedance.sdk.dp.core.view.like.DPLikeButton;
import com.bytedance.sdk.dp.core.vod.DPPlayerView;
import com.x.q.NativeStringDecoder;
import ad.cache.CacheKey;
import ad.cache.NativeAd;
import ad.video.event.LikeEvent;
import app.dp.content.sdk.core.live.DrawEventListener;
import app.analytics.event2.EventBuilder;
import app.cache.util.AppInfo;
import app.dp.report.ReportMessages;
import app.eventbus.Subscriber;
import app.eventbus.TimedEvent;
import app.net.util.StatReporter;
import app.net.util.UrlHelper;
import app.telemetry.model.ListingItem;
import app.telemetry.model.TextTriple;
import app.text.codec.StringCodec;
import app.text.builder.TextHelper;
import java.util.HashMap;
import java.util.Map;
import android.view.animation.AlphaAnimation;
import com.bytedance.sdk.dp.IDPLuckListener;
import ad.player.PlayerCallback;
import app.live.event.EventParamsEnricher;
import app.feed.nativedata.FeedItemData;
import app.cleanup.LuckViewHolder;
import app.analytics.processor.EventItem;
import app.util.crypto.Base64XorKt;

/**
 * Views such as playerView, coverView, likeButton and errorView, and state such as currentItem and
 * analytics, come from DrawItemHolder. Every listener below reads them when its callback fires,
 * not when the listener object is built.
 */
public class AdViewModel extends DrawItemHolder {

    public CacheKey itemData;
    public boolean isDetached = false;
    public Animation ringAnimation;
    /**
     * Created on the first loaded onResume and then reused. Its animation listener is set again on
     * every resume, so onAnimationEnd always hides the current cover.
     */
    public Animation coverAnimation;
    public DrawEventListener commentCallback = new DrawEventListener() {
    };
    /**
     * Both steps run only while isSpecialItem() holds. First a click event carries the item's
     * category, endTime, groupId and groupSource, then the label hint is passed to
     * DPBrowserActivity.oO000O0O when labels exist.
     */
    public View.OnClickListener actionClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        if (isSpecialItem()) {
            RequestParams stats = analytics;
            ListingItem entry = currentItem;
            // No click event is sent while no item is bound.
            if (entry != null) {
                EventBuilder builder = new EventBuilder(stats.type,
                        NativeStringDecoder.decodeString(new byte[]{}, 200), stats.name, stats.extras);
                builder.putString(NativeStringDecoder.decodeString(new byte[]{}, 160), entry.category);
                builder.putLong(StringCodec.decode(new byte[]{}, 8), entry.endTime);
                builder.putLong(NativeStringDecoder.decodeString(new byte[]{}, 128), entry.groupId);
                builder.putInt(StringCodec.decode(new byte[]{}, 22), entry.groupSource);
                builder.report();
            }
        }
        if (isSpecialItem()) {
            TextTriple labels = currentItem.labels;
            if (labels != null) {
                DPBrowserActivity.oO000O0O(labels.hint);
            }
        }
    }
};
    /**
     * Does nothing until actionListener is set; the tapped view and the current item are then
     * handed to PageListener.showDislikeDialog.
     */
    public View.OnClickListener avatarClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        if (actionListener != null) {
            ((PageListener) actionListener).showDislikeDialog(v, currentItem);
        }
    }
};
    /**
     * Three independent steps: open the comment panel when an actionListener exists, send the
     * comment-click analytics event when an item is bound, and notify the partner listener from
     * drawParams. The last two run even when there is no actionListener.
     */
    public View.OnClickListener commentClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        if (actionListener != null) {
            DrawCommentFragment commentDialog;
            boolean isSdkBuild;
            ListingItem item = currentItem;
            PageListener localListener = (PageListener) actionListener;
            DrawFragment host = localListener.fragment;
            // Chooses between AndroidX and platform fragments. The same choice is read again
            // before the transaction, so creation and attachment use the same kind of fragment.
            isSdkBuild = host.useSupportFragments();
            int pageNumber = item.pageCount;
            String sourcePath = item.path;
            long entryId = item.endTime;
            String listIdent = host.listKey;
            FeedItemData itemPayload = host.awakeInfo;
            // Extra params of the host's awake info, or null when it has none, seed the comment
            // fragment.
            Map<String, Object> assetParams = itemPayload != null ? itemPayload.extraParams : null;
            // Identifier for the comment list: the item's own path when present, otherwise
            // StatReporter.formatTimestamp of the list key and endTime, and
            // UrlHelper.appendTimestamp is applied in both cases. A null path counts as empty for
            // TextUtils.isEmpty, so it also takes the fallback.
            String entryHash = UrlHelper.appendTimestamp(
                    TextUtils.isEmpty(sourcePath) ? StatReporter.formatTimestamp(listIdent, entryId) : sourcePath
            );
            commentDialog = new DrawCommentFragment(assetParams);
            // The fragment of the chosen kind is fetched before arguments are set. The bundle then
            // goes to supportFragment if it is non-null, else to frameworkFragment.
            if (isSdkBuild) {
                commentDialog.getFragment();
            } else {
                commentDialog.getFragment2();
            }
            Bundle argBundle = new Bundle();
            // Only the page count and the identifier travel in the fragment arguments; the rest of
            // the context is set on fields below.
            argBundle.putInt(NativeStringDecoder.decodeString(new byte[]{}, 184), pageNumber);
            argBundle.putString(NativeStringDecoder.decodeString(new byte[]{}, 123), entryHash);
            Fragment sdkHost = commentDialog.supportFragment;
            if (sdkHost != null) {
                sdkHost.setArguments(argBundle);
            } else {
                android.app.Fragment sysHost = commentDialog.frameworkFragment;
                if (sysHost != null) {
                    sysHost.setArguments(argBundle);
                }
            }
            // Context copied from the host page: the item, drawType, listKey, scene and pageType,
            // plus a CommentFragmentListener that wraps the page listener.
            commentDialog.commentParams = item;
            commentDialog.position = host.drawType;
            commentDialog.sourceId = host.listKey;
            commentDialog.itemId = host.scene;
            commentDialog.index = host.pageType;
            commentDialog.listener = new CommentFragmentListener(localListener);
            // Puts the panel into R.id.ttdp_draw_comment_frame of the host's child fragment
            // manager. replace removes any panel already there, and commitAllowingStateLoss lets
            // the commit go through after the host saved its state, but that change is then not
            // restored.
            if (host.useSupportFragments()) {
                Fragment sdkRoot = localListener.fragment.supportFragment;
                if (sdkRoot != null) {
                    sdkRoot.getChildFragmentManager().beginTransaction().replace(
                            R.id.ttdp_draw_comment_frame, commentDialog.getFragment(), StringCodec.decode(new byte[]{}, 44)
                    ).commitAllowingStateLoss();
                }
            } else {
                android.app.Fragment sysRoot = localListener.fragment.frameworkFragment;
                if (sysRoot != null) {
                    sysRoot.getChildFragmentManager().beginTransaction().replace(
                            R.id.ttdp_draw_comment_frame, commentDialog.getFragment2(), StringCodec.decode(new byte[]{}, 137)
                    ).commitAllowingStateLoss();
                }
            }
        }
        // Analytics for the tap. ReportMessages turns type and layoutType into the message, item
        // message, scene and type fields.
        RequestParams stats = analytics;
        ListingItem entry = currentItem;
        int typeCode = type;
        int layoutCode = layoutType;
        if (entry != null) {
            String message = ReportMessages.getMessage(typeCode, layoutCode);
            String itemMessage = ReportMessages.getItemMessage(entry, typeCode, layoutCode);
            String sceneMessage = ReportMessages.getSceneMessage(typeCode, layoutCode);
            EventBuilder builder = new EventBuilder(stats.type,
                    NativeStringDecoder.decodeString(new byte[]{}, 123), stats.name, stats.extras);
            builder.putString(NativeStringDecoder.decodeString(new byte[]{}, 92), entry.category);
            builder.putLong(StringCodec.decode(new byte[]{}, 42), entry.endTime);
            builder.putLong(NativeStringDecoder.decodeString(new byte[]{}, 219), entry.groupId);
            builder.putInt(NativeStringDecoder.decodeString(new byte[]{}, 136), entry.groupSource);
            builder.putString(StringCodec.decode(new byte[]{}, 228), itemMessage);
            builder.putString(NativeStringDecoder.decodeString(new byte[]{}, 15),
                    NativeStringDecoder.decodeString(new byte[]{}, 209));
            builder.putString(StringCodec.decode(new byte[]{}, 171), message);
            builder.putString(StringCodec.decode(new byte[]{}, 158), StringCodec.decode(new byte[]{}, 99));
            builder.putString(NativeStringDecoder.decodeString(new byte[]{}, 39), sceneMessage);
            builder.putString(NativeStringDecoder.decodeString(new byte[]{}, 162), ReportMessages.getTypeMessage(typeCode));
            // Sent through TextHelper.reportEvent with the type code, unlike the action click,
            // which calls builder.report() directly.
            TextHelper.reportEvent(typeCode, builder, NativeStringDecoder.decodeString(new byte[]{}, 103));
        }
        // Partner-facing callback: a two-entry map with the item's endTime and the category
        // message, which is also passed to TextHelper.logMap.
        if (drawParams != null && drawParams.mListener != null && currentItem != null) {
            HashMap<String, Object> event = new HashMap<>();
            event.put(NativeStringDecoder.decodeString(new byte[]{}, 73), currentItem.endTime);
            event.put(NativeStringDecoder.decodeString(new byte[]{}, 150), ReportMessages.getMessage(type, layoutType));
            drawParams.mListener.onDPClickComment(event);
            String logTag = StringCodec.decode(new byte[]{}, 111);
            StringBuilder logBuilder = new StringBuilder();
            TextHelper.logMap(new byte[]{}, 200, logBuilder, event, logTag, null);
        }
    }
};
    public View.OnClickListener contentClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        // Reuses the like button's own click handling, so a tap here acts like a tap on
        // likeButton. With no like button the tap does nothing.
        if (likeButton != null) {
            likeButton.performClick();
        }
    }
};
    {
    // Keeps like state in step with LikeEvent broadcasts, and ignores other event types. An event
    // applies only when its itemId equals currentItem.endTime. Then ready and priority are copied,
    // setLiked runs only when likeButton.oOO0OOoo differs from the new value, and the count text
    // is rebuilt with AppInfo.formatCount(priority, 2).
    commentEventListener = new Subscriber() {
    @Override
    public void onEvent(TimedEvent event) {
        if (event instanceof LikeEvent) {
            LikeEvent likeEvent = (LikeEvent) event;
            if (likeEvent.itemId == currentItem.endTime) {
                boolean isReady = likeEvent.liked;
                currentItem.ready = isReady;
                currentItem.priority = likeEvent.priority;
                if (likeButton.oOO0OOoo != isReady) {
                    likeButton.setLiked(isReady);
                }
                actionCountView.setText(AppInfo.formatCount(currentItem.priority, 2));
            }
        }
    }
};
    }
    /**
     * Player callbacks for this holder. onPrepared only sets isPaused2; onResume does most of the
     * work, once the holder has loaded.
     */
    public PlayerCallback playerListener = new PlayerCallback() {

        @Override
        public void onPrepared() {
            isPaused2 = true;
        }

        @Override
        public void onResume() {
            // The page is told its first page was shown before anything else, whether or not this
            // holder has loaded.
            if (actionListener != null) {
                ((PageListener) actionListener).onFirstPageShown();
            }
            // While isLoaded is false, a resume only calls playerView.oOO0OOoo(). Reporting, the
            // cover fade and the flag resets wait for a resume with isLoaded set.
            if (!isLoaded) {
                // 播放
                playerView.oOO0OOoo();
            } else {
                if (actionListener != null) {
                    ((PageListener) actionListener).reportPageStay(currentItem);
                }

                if (musicLayout != null) {
                    musicLayout.ooOoOooo();
                }

                // scene comes from PageListener.describeItemState, or from a fixed
                // Base64XorKt.decodeText constant without a listener. requestId is the fragment's
                // loadState only when scene equals another such constant and a listener exists;
                // otherwise it is a fixed value.
                String scene;
                if (actionListener != null) {
                    scene = ((PageListener) actionListener).describeItemState(currentItem);
                } else {
                    scene = Base64XorKt.decodeText(new byte[]{}, 106);
                }

                String requestId;
                if (Base64XorKt.decodeText(new byte[]{}, 108).equals(scene) && actionListener != null) {
                    requestId = ((PageListener) actionListener).fragment.loadState;
                } else {
                    requestId = NativeStringDecoder.decodeString(new byte[]{}, 70);
                }

                // ownerId of the host fragment, or 0 without a listener. It is added to the event
                // only when it is positive and the item is not selected.
                long time = 0;
                if (actionListener != null) {
                    time = ((PageListener) actionListener).fragment.ownerId;
                }
                if (analytics != null) {
                    // the play event is sent only once per holder
                    boolean reported;
                    // reported becomes true only on the call that actually sends the event. So the
                    // partner map and the luck listener below fire only together with that single
                    // play event.
                    if (currentItem == null || analytics.reported) {
                        reported = false;
                    } else {
                        analytics.reported = true;
                        String event = NativeStringDecoder.decodeString(new byte[]{}, 12);
                        String category = ReportMessages.getMessage(type, layoutType);
                        String enterFrom = ReportMessages.getStateLabel(currentItem, type, layoutType);
                        String positionName = ReportMessages.getSubtitle(type, layoutType);
                        // Event name choice. Example: type 2 at position 0 takes the first
                        // replacement, even for a preloaded item. Type 0 at position 0 with a
                        // preloaded item takes the second. Any position other than 0 keeps the
                        // default.
                        if (type != 0 && position == 0) {
                            event = NativeStringDecoder.decodeString(new byte[]{}, 194);
                        } else if (currentItem.preloaded && position == 0) {
                            event = NativeStringDecoder.decodeString(new byte[]{}, 201);
                        }
                        EventBuilder builder = new EventBuilder(analytics.type, event, analytics.name, analytics.extras);
                        builder.putString(Base64XorKt.decodeText(new byte[]{}, 222), currentItem.source);
                        builder.putLong(Base64XorKt.decodeText(new byte[]{}, 23), currentItem.endTime);
                        builder.putLong(Base64XorKt.decodeText(new byte[]{}, 230), currentItem.itemId);
                        builder.putInt(NativeStringDecoder.decodeString(new byte[]{}, 95), currentItem.sourceType);
                        builder.putString(NativeStringDecoder.decodeString(new byte[]{}, 99), category);
                        builder.putString(NativeStringDecoder.decodeString(new byte[]{}, 49), enterFrom);
                        builder.putString(NativeStringDecoder.decodeString(new byte[]{}, 12), NativeStringDecoder.decodeString(new byte[]{}, 63));
                        builder.putString(NativeStringDecoder.decodeString(new byte[]{}, 17), positionName);
                        builder.putString(NativeStringDecoder.decodeString(new byte[]{}, 221), ReportMessages.getTitle(type));
                        builder.putString(Base64XorKt.decodeText(new byte[]{}, 232), ReportMessages.getCategory(type));
                        builder.putString(NativeStringDecoder.decodeString(new byte[]{}, 254), scene);
                        builder.putString(Base64XorKt.decodeText(new byte[]{}, 143), requestId);

                        if (!currentItem.selected && time > 0) {
                            builder.putString(NativeStringDecoder.decodeString(new byte[]{}, 250), String.valueOf(time));
                            builder.putString(NativeStringDecoder.decodeString(new byte[]{}, 236), String.valueOf(currentItem.flags));
                        }

                        // A selected item carries one EventParamsEnricher built from sortOrder and
                        // sortIndex as an event item, in place of the owner fields.
                        if (currentItem.selected) {
                            EventItem[] items = new EventItem[1];
                            items[0] = new EventParamsEnricher(currentItem.sortOrder, currentItem.sortIndex);
                            builder.addItems(items);
                        }
                        builder.report();
                        reported = true;
                    }

                    if (reported) {

                        // One map feeds both drawParams.mListener and the luck listener. It holds
                        // the item's ids, the category message, etag, mime type, resolved path,
                        // the TextHelper holder copies, retry count, the active flag and comments.
                        Map<String, Object> params = new HashMap<>();
                        params.put(Base64XorKt.decodeText(new byte[]{}, 160), currentItem.endTime);
                        params.put(NativeStringDecoder.decodeString(new byte[]{}, 39), ReportMessages.getMessage(type, layoutType));
                        params.put(Base64XorKt.decodeText(new byte[]{}, 145), currentItem.etag);
                        params.put(Base64XorKt.decodeText(new byte[]{}, 194), currentItem.mimeType);
                        params.put(Base64XorKt.decodeText(new byte[]{}, 137), currentItem.resolvePath());
                        String key = NativeStringDecoder.decodeString(new byte[]{}, 100);
                        TextHelper.putHolderValueCopy(currentItem, params, key);
                        key = Base64XorKt.decodeText(new byte[]{}, 251);
                        TextHelper.putHolderSecondaryCopy(currentItem, params, key);

                        params.put(Base64XorKt.decodeText(new byte[]{}, 158), currentItem.retryCount);
                        // meta is optional; when it is null the label key is simply left out.
                        if (currentItem.meta != null) {
                            params.put(Base64XorKt.decodeText(new byte[]{}, 209), currentItem.meta.label);
                        }
                        params.put(Base64XorKt.decodeText(new byte[]{}, 221), currentItem.active);
                        params.put(Base64XorKt.decodeText(new byte[]{}, 62), currentItem.comments);

                        if (drawParams != null && drawParams.mListener != null) {
                            drawParams.mListener.onDPVideoPlay(params);
                            TextHelper.logDecodedMapError(new byte[]{}, 73, new StringBuilder(), params, NativeStringDecoder.decodeString(new byte[]{}, 108), null);
                        }

                        // The page's load callback starts only if it is not running and the
                        // handler is not cancelled. onPlayComplete sets cancelled, and nothing in
                        // this class clears it, so later resumes do not restart the callback.
                        if (actionListener != null) {
                            LoadStateHandler loader = ((PageListener) actionListener).fragment.handler;
                            if (loader != null && loader.callback != null) {
                                if (!loader.callback.isRunning()) {
                                    if (!loader.cancelled) {
                                        loader.callback.start(Base64XorKt.decodeText(new byte[]{}, 66));
                                    }
                                }
                            }
                        }
                        // Types 1 and 11 go to LuckViewHolder.fallbackListener and every other
                        // type goes to LuckViewHolder.listener. The same choice is made for pause,
                        // continue and completion.
                        IDPLuckListener listener = (type == 1 || type == 11) ? LuckViewHolder.fallbackListener : LuckViewHolder.listener;
                        if (listener != null) {
                            listener.onDPVideoPlay(params);
                        }
                    }
                }

                // Runs on every loaded resume, whether or not an event was sent. It clears the
                // flag that gates the continue event, sets isPaused2 and fades the cover out.
                isPausedByPlayer = false;
                isPaused2 = true;
                lineBar.o0Oo0ooo();
                coverView.clearAnimation();
                // Alpha goes from 1 to 0 over 300 ms, and fill-after keeps the cover invisible
                // when the animation ends.
                if (coverAnimation == null) {
                    coverAnimation = new AlphaAnimation(1F, 0F);
                    coverAnimation.setFillAfter(true);
                    coverAnimation.setDuration(300);
                }
                coverAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Once faded, the cover is removed from layout and the finished animation
                        // is dropped, so its fill-after state no longer applies.
                        coverView.setVisibility(View.GONE);
                        coverView.clearAnimation();

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                coverView.startAnimation(coverAnimation);
            }
        }

        @Override
        public void onPlayComplete() {
            // Integer.MAX_VALUE is a sentinel that onProgress(long) never overwrites, so startTime
            // stays frozen after completion.
            startTime = Integer.MAX_VALUE;

            Map<String, Object> params = new HashMap<>();
            // With no bound item the map stays empty, but the completion callbacks still fire with
            // it.
            if (currentItem != null) {
                params.put(NativeStringDecoder.decodeString(new byte[]{}, 102), currentItem.endTime);
                params.put(NativeStringDecoder.decodeString(new byte[]{}, 130), currentItem.etag);
                // The category message is added only when analytics exists.
                if (analytics != null) {
                    params.put(Base64XorKt.decodeText(new byte[]{}, 39), ReportMessages.getMessage(type, layoutType));
                }
                params.put(Base64XorKt.decodeText(new byte[]{}, 158), currentItem.mimeType);
                params.put(Base64XorKt.decodeText(new byte[]{}, 161), currentItem.resolvePath());
                String key = Base64XorKt.decodeText(new byte[]{}, 24);
                TextHelper.putHolderValueCopy(currentItem, params, key);
                key = Base64XorKt.decodeText(new byte[]{}, 170);
                TextHelper.putHolderSecondaryCopy(currentItem, params, key);
                params.put(Base64XorKt.decodeText(new byte[]{}, 227), currentItem.retryCount);
                if (currentItem.meta != null) {
                    params.put(NativeStringDecoder.decodeString(new byte[]{}, 105), currentItem.meta.label);
                }
                params.put(Base64XorKt.decodeText(new byte[]{}, 171), currentItem.active);
                params.put(Base64XorKt.decodeText(new byte[]{}, 159), currentItem.comments);
            }
            if (drawParams != null && drawParams.mListener != null) {
                drawParams.mListener.onDPVideoCompletion(params);
                TextHelper.logMapError(new byte[]{}, 31, new StringBuilder(), params, NativeStringDecoder.decodeString(new byte[]{}, 182), null);
            }
            // Marks the page's handler as cancelled and stops its callback. The resume and
            // continue paths check cancelled before starting it again.
            if (actionListener != null) {
                LoadStateHandler loader = ((PageListener) actionListener).fragment.handler;
                if (loader != null) {
                    loader.cancelled = true;
                    if (loader.callback != null) {
                        loader.callback.stop(Base64XorKt.decodeText(new byte[]{}, 243));
                    }
                }
            }
            IDPLuckListener listener = (type == 1 || type == 11) ? LuckViewHolder.fallbackListener : LuckViewHolder.listener;
            if (listener != null) {
                listener.onDPVideoCompletion(params);
            }
            // The last step: after every listener was notified, the page is asked to move on with
            // autoScrollNext(false).
            if (actionListener != null) {
                ((PageListener) actionListener).autoScrollNext(false);
            }
        }

        @Override
        public void onError(int code, String msg, Throwable e) {
            boolean isNetworkError = false;
            // A retry is allowed for codes -9999, -9997 and -9959, and for -9990 only when the
            // item has no detail.
            if (code == -9999 || code == -9997 || code == -9959 || (code == -9990 && currentItem != null && currentItem.detail == null)) {
                isNetworkError = true;
            }
            // loadCount allows one retry per holder. The first qualifying error, with loadCount 0,
            // retries and makes it 1. The next one fails the 1 < 1 test and goes to the error
            // view.
            boolean shouldReload = loadCount < 1;
            if (isNetworkError && shouldReload) {
                loadCount++;
                // The retry needs the item's title, which StatReporter.reportDeviceInfo gets with
                // groupId and a VideoRefreshCallback for this holder. Without a title the error
                // view shows at once, and loadCount has already been raised.
                if (currentItem != null && currentItem.title != null) {
                    StatReporter.getInstance().reportDeviceInfo(groupId, currentItem.title, new VideoRefreshCallback(AdViewModel.this));
                } else {
                    // errorView.o0Oo0ooo(true) here is the counterpart of restartPlayback, which
                    // passes false.
                    errorView.o0Oo0ooo(true);
                    reportProgress();
                }
            } else {
                // 重试上限或无法重试
                errorView.o0Oo0ooo(true);
                reportProgress();
            }
        }

        @Override
        public void onStatusChanged(int oldStatus, int newStatus) {

            // Only the old status decides the branch: -42 reports a pause, -41 reports a continue,
            // and any other value does nothing. message stays empty when analytics is null.
            String message = "";
            if (oldStatus == -42) {
                if (analytics != null) {
                    if (currentItem != null) {
                        String event = NativeStringDecoder.decodeString(new byte[]{}, 78);
                        String category = ReportMessages.getMessage(type, layoutType);
                        String enterFrom = ReportMessages.getStateLabel(currentItem, type, layoutType);
                        String positionName = ReportMessages.getSubtitle(type, layoutType);
                        EventBuilder builder = new EventBuilder(analytics.type, event, analytics.name, analytics.extras);
                        builder.putString(NativeStringDecoder.decodeString(new byte[]{}, 58), currentItem.source);
                        builder.putLong(NativeStringDecoder.decodeString(new byte[]{}, 158), currentItem.endTime);
                        builder.putLong(Base64XorKt.decodeText(new byte[]{}, 216), currentItem.itemId);
                        builder.putInt(NativeStringDecoder.decodeString(new byte[]{}, 217), currentItem.sourceType);
                        builder.putString(Base64XorKt.decodeText(new byte[]{}, 197), category);
                        builder.putString(NativeStringDecoder.decodeString(new byte[]{}, 147), enterFrom);
                        builder.putString(NativeStringDecoder.decodeString(new byte[]{}, 99), NativeStringDecoder.decodeString(new byte[]{}, 104));
                        builder.putString(Base64XorKt.decodeText(new byte[]{}, 194), positionName);
                        builder.putString(Base64XorKt.decodeText(new byte[]{}, 98), ReportMessages.getTitle(type));
                        TextHelper.sendEvent(type, builder, Base64XorKt.decodeText(new byte[]{}, 219));
                    }
                    message = ReportMessages.getMessage(type, layoutType);
                }
                Map<String, Object> params = new HashMap<>();
                params.put(NativeStringDecoder.decodeString(new byte[]{}, 201), currentItem.endTime);
                params.put(Base64XorKt.decodeText(new byte[]{}, 34), message);
                // The pause map also carries the player's current position, or 0 when there is no
                // playerView.
                params.put(NativeStringDecoder.decodeString(new byte[]{}, 251), playerView != null ? playerView.getCurrentPosition() : 0L);
                params.put(NativeStringDecoder.decodeString(new byte[]{}, 140), currentItem.etag);
                params.put(NativeStringDecoder.decodeString(new byte[]{}, 84), currentItem.mimeType);
                params.put(NativeStringDecoder.decodeString(new byte[]{}, 189), currentItem.resolvePath());
                String key = Base64XorKt.decodeText(new byte[]{}, 233);
                TextHelper.putHolderValueCopy(currentItem, params, key);
                key = NativeStringDecoder.decodeString(new byte[]{}, 132);
                TextHelper.putHolderSecondaryCopy(currentItem, params, key);

                params.put(Base64XorKt.decodeText(new byte[]{}, 94), currentItem.retryCount);
                if (currentItem.meta != null) {
                    params.put(NativeStringDecoder.decodeString(new byte[]{}, 137), currentItem.meta.label);
                }
                params.put(Base64XorKt.decodeText(new byte[]{}, 183), currentItem.active);
                params.put(NativeStringDecoder.decodeString(new byte[]{}, 54), currentItem.comments);
                if (drawParams != null && drawParams.mListener != null && currentItem != null) {
                    drawParams.mListener.onDPVideoPause(params);
                    TextHelper.logMapError(new byte[]{}, 221, new StringBuilder(), params, Base64XorKt.decodeText(new byte[]{}, 157), null);
                }
                if (actionListener != null) {
                    LoadStateHandler loader = ((PageListener) actionListener).fragment.handler;
                    if (loader != null && loader.callback != null) {
                        // A pause stops the load callback without setting cancelled, so a later
                        // continue can start it again.
                        loader.callback.stop(Base64XorKt.decodeText(new byte[]{}, 38));
                    }
                }
                IDPLuckListener listener = (type == 1 || type == 11) ? LuckViewHolder.fallbackListener : LuckViewHolder.listener;
                if (listener != null) {
                    listener.onDPVideoPause(params);
                }
                // isPausedByPlayer is set last. The -41 branch reports a continue only while it is
                // set, and onResume clears it.
                reportProgress();
                isPausedByPlayer = true;
            } else if (oldStatus == -41) {
                // A continue is reported only after the -42 branch has reported a pause.
                if (isPausedByPlayer) {
                    if (analytics != null) {
                        if (currentItem != null) {
                            String event = NativeStringDecoder.decodeString(new byte[]{}, 54);
                            String category = ReportMessages.getMessage(type, layoutType);
                            String enterFrom = ReportMessages.getStateLabel(currentItem, type, layoutType);
                            String positionName = ReportMessages.getSubtitle(type, layoutType);
                            EventBuilder builder = new EventBuilder(analytics.type, event, analytics.name, analytics.extras);
                            builder.putString(Base64XorKt.decodeText(new byte[]{}, 204), currentItem.source);
                            builder.putLong(Base64XorKt.decodeText(new byte[]{}, 111), currentItem.endTime);
                            builder.putLong(Base64XorKt.decodeText(new byte[]{}, 164), currentItem.itemId);
                            builder.putInt(NativeStringDecoder.decodeString(new byte[]{}, 114), currentItem.sourceType);
                            builder.putString(Base64XorKt.decodeText(new byte[]{}, 179), category);
                            builder.putString(Base64XorKt.decodeText(new byte[]{}, 76), enterFrom);
                            builder.putString(NativeStringDecoder.decodeString(new byte[]{}, 48), Base64XorKt.decodeText(new byte[]{}, 42));
                            builder.putString(Base64XorKt.decodeText(new byte[]{}, 151), positionName);
                            builder.putString(Base64XorKt.decodeText(new byte[]{}, 62), ReportMessages.getTitle(type));
                            TextHelper.sendEvent(type, builder, Base64XorKt.decodeText(new byte[]{}, 152));
                        }
                        message = ReportMessages.getMessage(type, layoutType);
                    }
                    // Same fields as the pause map, without the player position.
                    Map<String, Object> params = new HashMap<>();
                    params.put(NativeStringDecoder.decodeString(new byte[]{}, 134), currentItem.endTime);
                    params.put(Base64XorKt.decodeText(new byte[]{}, 100), message);
                    params.put(NativeStringDecoder.decodeString(new byte[]{}, 181), currentItem.etag);
                    params.put(NativeStringDecoder.decodeString(new byte[]{}, 73), currentItem.mimeType);
                    params.put(NativeStringDecoder.decodeString(new byte[]{}, 53), currentItem.resolvePath());
                    String key = Base64XorKt.decodeText(new byte[]{}, 203);
                    TextHelper.putHolderValueCopy(currentItem, params, key);
                    key = NativeStringDecoder.decodeString(new byte[]{}, 193);
                    TextHelper.putHolderSecondaryCopy(currentItem, params, key);
                    params.put(Base64XorKt.decodeText(new byte[]{}, 175), currentItem.retryCount);
                    if (currentItem.meta != null) {
                        params.put(NativeStringDecoder.decodeString(new byte[]{}, 185), currentItem.meta.label);
                    }
                    params.put(Base64XorKt.decodeText(new byte[]{}, 87), currentItem.active);
                    params.put(Base64XorKt.decodeText(new byte[]{}, 152), currentItem.comments);
                    if (drawParams != null && drawParams.mListener != null && currentItem != null) {
                        drawParams.mListener.onDPVideoContinue(params);
                        TextHelper.logDecodedMapError(new byte[]{}, 166, new StringBuilder(), params, NativeStringDecoder.decodeString(new byte[]{}, 233), null);
                    }
                    if (actionListener != null) {
                        LoadStateHandler loader = ((PageListener) actionListener).fragment.handler;
                        if (loader != null) {
                            // The load callback restarts only if it is idle and onPlayComplete has
                            // not cancelled it.
                            if (loader.callback != null && !loader.callback.isRunning() && !loader.cancelled) {
                                loader.callback.start(Base64XorKt.decodeText(new byte[]{}, 201));
                            }
                        }
                    }

                    IDPLuckListener listener = (type == 1 || type == 11) ? LuckViewHolder.fallbackListener : LuckViewHolder.listener;
                    if (listener != null) {
                        listener.onDPVideoContinue(params);
                    }
                }
            }

        }

        @Override
        public void onProgress(int progress, int second) {
            // Both values are forwarded to coverView.o0Oo0ooo when a cover exists.
            if (coverView != null) {
                coverView.o0Oo0ooo(progress, second);
            }
        }

        @Override
        public void onProgress(long progress) {
            // startTime follows the largest progress seen, and the inner check keeps the
            // Integer.MAX_VALUE sentinel from onPlayComplete. Example: with startTime 1200,
            // progress 1500 sets it to 1500, while progress 900 leaves it at 1200.
            if (startTime < progress) {
                if (startTime != Integer.MAX_VALUE) {
                    startTime = progress;
                }
            }

            if (seekLayout != null) {
                // The seek bar takes an int; intValue keeps only the low 32 bits of the long
                // progress.
                seekLayout.setProgress(Long.valueOf(progress).intValue());
            }
            // While isPaused or hasReported is set, each tick calls playerView.oOO000() whenever
            // playerView.oOo00OOO() returns true. The two blocks are separate, so both flags can
            // trigger it on one tick.
            if (isPaused) {
                if (playerView != null) {
                    if (playerView.oOo00OOO()) {
                        playerView.oOO000();
                    }
                }
            }
            if (hasReported) {
                if (playerView != null) {
                    if (playerView.oOo00OOO()) {
                        playerView.oOO000();
                    }
                }
            }
            // The two trigger checks in sdk.dp.core.impl.module.draw.AdViewModel run on every
            // tick, but not while the comment panel is shown.
            if (!isCommentShown) {
                sdk.dp.core.impl.module.draw.AdViewModel.checkEarlyPlayTrigger(AdViewModel.this, false);
                sdk.dp.core.impl.module.draw.AdViewModel.checkCompleteTrigger(AdViewModel.this, false);
            }
        }

    };

    /** Plays the page's video again from the start after a failed load: the error view hides. */
    public void restartPlayback() {
        // Undoes the errorView.o0Oo0ooo(true) that onError set, then calls playerView.ooOoOooo().
        errorView.o0Oo0ooo(false);
        playerView.ooOoOooo();
    }
}
