/*
 * Shows a live-stream item in the draw feed: it binds a ListingItem, builds its view through an
 * AdViewContainer and tracks how long the item stays active. onBind needs bindModel to have run
 * first, because it adds the built view to the frame that bindModel looks up. onRetry and onDetach
 * attach and start the controller and stamp resumeTime or startTime. onPageShow and release detach
 * it and report the time since that stamp through reportDuration. onDestroy drops the controller,
 * so the next onBind builds a new one.
 */
package ad.video.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.R;
import com.x.q.NativeStringDecoder;

import app.text.builder.TextHelper;
import app.util.crypto.Base64XorKt;
import app.analytics.event2.EventBuilder;
import app.telemetry.model.ListingItem;
import app.cache.util.Logger2;

import java.util.Map;

public class DrawLiveHolder extends BaseDrawFragment {

    public int scene = 0;
    public Map<String, Object> extras;
    public DrawFeedAdapter.ItemListener callback;
    public String groupId;
    public String logExtra;
    public FrameLayout frameLayout;
    public AdViewContainer liveController;
    /**
     * Timestamps in milliseconds; 0 means nothing is pending. startTime is set by onDetach and
     * resumeTime by onRetry.
     */
    public long startTime = 0;
    public long resumeTime = 0;
    public ListingItem adModel;

    /**
     * param and index are accepted but not stored.
     */
    public DrawLiveHolder(int scene, DrawFeedAdapter.ItemListener callback, DPWidgetDrawParams param, int index, String groupId, String logExtra, Map<String, Object> extras) {
        super();
        this.scene = scene;
        this.callback = callback;
        this.groupId = groupId;
        this.logExtra = logExtra;
        this.extras = extras;
    }

    @Override
    public Object getLayoutId() {
        return R.layout.ttdp_item_draw_video_live;
    }

    @Override
    public void bindModel(Object object, int position, @NonNull View itemView) {
        // Also stored again by onBind, so the model from the latest onBind is the one used in
        // duration reports.
        adModel = (ListingItem) object;
        frameLayout = itemView.findViewById(R.id.ttdp_draw_item_live_frame);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onBind(boolean isPlay, Object object, int position, @NonNull View itemView) {
        adModel = (ListingItem) object;
        Context context = itemView.getContext();
        // The controller is built once from the first bound model and reused by later binds until
        // onDestroy clears it.
        if (liveController == null) {
            liveController = new AdViewContainer(context, adModel);
        }
        if (liveController != null) {
            View adView;
            // Scene 100 builds the view from two fixed strings. Other scenes pick the category and
            // title by comparing the model's contentType and iconUrl with fixed values.
            if (scene == 100) {
                Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 75), NativeStringDecoder.decodeString(new byte[]{}, 107), null);
                adView = liveController.createView(NativeStringDecoder.decodeString(new byte[]{}, 45), NativeStringDecoder.decodeString(new byte[]{}, 236));
            } else {
                String category = Base64XorKt.decodeText(new byte[]{}, 150);
                if (Base64XorKt.decodeText(new byte[]{}, 254).equals(adModel.contentType)) {
                    category = NativeStringDecoder.decodeString(new byte[]{}, 178);
                }
                String title = NativeStringDecoder.decodeString(new byte[]{}, 77);
                if (Base64XorKt.decodeText(new byte[]{}, 159).equals(adModel.iconUrl)) {
                    title = Base64XorKt.decodeText(new byte[]{}, 254);
                }
                String description = NativeStringDecoder.decodeString(new byte[]{}, 202);
                StringBuilder builder = new StringBuilder();
                TextHelper.appendDecoded(new byte[]{}, 159, builder, category);
                TextHelper.logErrorMessage(new byte[]{}, 196, builder, title, description, null);
                adView = liveController.createView(category, title);
            }
            // When createView returns null, nothing is added and the controller is not attached.
            if (adView != null) {
                frameLayout.addView(adView);
                liveController.attach();
            }
        }
    }

    @Override
    public void onRetry() {
        if (liveController != null) {
            liveController.attach();
            liveController.viewController.start();
        }
        resumeTime = System.currentTimeMillis();
        // Only the retry timestamp is set here, so onPageShow reports from it unless startTime is
        // also pending.
        Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 22), Base64XorKt.decodeText(new byte[]{}, 9), null);
    }

    @Override
    public void onPageShow() {
        if (liveController != null) {
            liveController.detach();
        }
        // startTime wins over resumeTime when both are set. The one that is reported is reset to 0
        // so it is not counted twice, and the other stays pending.
        if (startTime != 0) {
            reportDuration(System.currentTimeMillis() - startTime);
            startTime = 0;
        } else if (resumeTime != 0) {
            reportDuration(System.currentTimeMillis() - resumeTime);
            resumeTime = 0;
        }
        Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 5), NativeStringDecoder.decodeString(new byte[]{}, 199), null);
    }

    @Override
    public void onDetach() {
        if (liveController != null) {
            // The controller must exist for the page-stay report to happen. callback must be a
            // PageListener, or the cast throws.
            liveController.attach();
            liveController.viewController.start();
            if (callback != null) {
                ((PageListener) callback).reportPageStay(adModel);
            }
        }
        startTime = System.currentTimeMillis();
        Logger2.error(Base64XorKt.decodeText(new byte[]{}, 130), Base64XorKt.decodeText(new byte[]{}, 108), null);
    }

    @Override
    public void onDestroy() {
        if (liveController != null) {
            liveController.detach();
            // Clearing these fields leaves the discarded controller holding no Context.
            liveController.context = null;
            liveController.slotInfo = null;
            liveController.attached = false;
            liveController.viewController = null;
            liveController = null;
        }
        if (frameLayout != null) {
            // Removes the view added by onBind, so a later onBind does not stack a second live
            // view in the frame.
            frameLayout.removeAllViews();
        }
    }

    @Override
    public void release() {
        if (liveController != null) {
            liveController.detach();
        }
        // Same reporting rule as onPageShow: a pending startTime is reported first, and only the
        // reported stamp is reset.
        if (startTime != 0) {
            reportDuration(System.currentTimeMillis() - startTime);
            startTime = 0;
        } else if (resumeTime != 0) {
            reportDuration(System.currentTimeMillis() - resumeTime);
            resumeTime = 0;
        }
        Logger2.error(Base64XorKt.decodeText(new byte[]{}, 136), Base64XorKt.decodeText(new byte[]{}, 129), null);
    }

    public final void reportDuration(long duration) {
        // Durations under 10 ms are dropped. For example, 9 reports nothing, while 1500 sends an
        // event whose duration field is "1500", plus a label chosen by whether scene is 100 and
        // the model's subtitle.
        if (duration >= 10) {
            EventBuilder event = new EventBuilder(logExtra, Base64XorKt.decodeText(new byte[]{}, 78), groupId, extras);
            event.putString(Base64XorKt.decodeText(new byte[]{}, 113), String.valueOf(duration));
            event.putString(Base64XorKt.decodeText(new byte[]{}, 184), scene == 100
                    ? Base64XorKt.decodeText(new byte[]{}, 144)
                    : Base64XorKt.decodeText(new byte[]{}, 14));
            event.putString(NativeStringDecoder.decodeString(new byte[]{}, 109), adModel.subtitle);
            event.report();
        }
    }
}
