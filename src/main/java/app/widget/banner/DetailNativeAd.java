/*
 * Native data for one banner item. Entering detail opens the draw-play activity with the
 * configured draw and native code ids and the banner's scene and listeners. It then reports a
 * position event for the item and records an exposure through its own tracker.
 */
package app.widget.banner;

import com.bytedance.sdk.dp.DPWidgetBannerParams;
import com.bytedance.sdk.dp.act.DPDrawPlayActivity;
import com.x.q.NativeStringDecoder;

import app.cleanup.ViewExposureTracker;
import app.ad.config.AdConfigManager;
import app.telemetry.model.ListingItem;
import app.feed.nativedata.FeedItemData;
import app.dp.report.PositionReporter;

public class DetailNativeAd extends FeedItemData {
    public final DPWidgetBannerParams params;
    public final ViewExposureTracker tracker;

    public DetailNativeAd(ListingItem data, String sourceTag, DPWidgetBannerParams params) {
        super(data, sourceTag);
        this.params = params;
        // Each instance creates its own tracker with the source tag, so every item reports its own
        // exposure.
        this.tracker = new ViewExposureTracker(null, sourceTag, NativeStringDecoder.decodeString(new byte[]{}, 197), null);
    }

    @Override
    public void enterDetail() {
        // With no detail item, nothing is opened or reported.
        if (detail == null) {
            return;
        }
        String appKey = AdConfigManager.getInstance().adConfig.drawCodeId;
        String slotId = AdConfigManager.getInstance().adConfig.nativeCodeId;
        DPDrawPlayActivity.oOoo00o0(detail, appKey, slotId, params.mScene, params.mListener, params.mAdListener);
        String eventName = NativeStringDecoder.decodeString(new byte[]{}, 227);
        PositionReporter.reportPositionEvent(eventName, params.mComponentPosition, params.mScene, detail, null);
        tracker.report(params.mScene);
    }
}
