/*
 * Click handler for a BannerView. It opens the draw-play activity for the view's current item with
 * the configured code ids, then reports a position event for that item. Only after that does it
 * pass the click to BannerView.
 */
package app.widget.banner;

import android.view.View;

import com.bytedance.sdk.dp.DPWidgetBannerParams;
import com.bytedance.sdk.dp.act.DPDrawPlayActivity;

import app.ad.config.AdConfigManager;
import app.telemetry.model.ListingItem;
import app.dp.report.PositionReporter;
import app.util.crypto.Base64XorKt;

public class ReportViewClickListener implements View.OnClickListener {
    public final BannerView view;

    public ReportViewClickListener(BannerView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        ListingItem data = view.data;
        String appKey = AdConfigManager.getInstance().adConfig.drawCodeId;
        String slotId = AdConfigManager.getInstance().adConfig.nativeCodeId;
        DPWidgetBannerParams params = view.params;
        DPDrawPlayActivity.oOoo00o0(data, appKey, slotId, params.mScene, params.mListener, params.mAdListener);
        String eventName = Base64XorKt.decodeText(new byte[]{}, 191);
        PositionReporter.reportPositionEvent(eventName, params.mComponentPosition, params.mScene, view.data, null);

        // handleClick runs last here, after the report, whereas DetailViewClickListener calls it
        // before reporting.
        BannerView.handleClick(view);
    }
}
