/*
 * Click handler for a BannerView. It opens the draw-play activity without an item, using the
 * configured code ids and the view's scene and listeners. It then lets BannerView handle the click
 * and reports a position event that carries no item.
 */
package app.widget.banner;

import android.view.View;

import com.bytedance.sdk.dp.DPWidgetBannerParams;
import com.bytedance.sdk.dp.act.DPDrawPlayActivity;

import app.ad.config.AdConfigManager;
import app.dp.report.PositionReporter;
import app.util.crypto.Base64XorKt;

public class DetailViewClickListener implements View.OnClickListener {
    public final BannerView view;

    public DetailViewClickListener(BannerView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        String appKey = AdConfigManager.getInstance().adConfig.drawCodeId;
        String slotId = AdConfigManager.getInstance().adConfig.nativeCodeId;
        DPWidgetBannerParams params = view.params;
        DPDrawPlayActivity.oOoo00o0(null, appKey, slotId, params.mScene, params.mListener, params.mAdListener);

        BannerView.handleClick(view);
        String eventName = Base64XorKt.decodeText(new byte[]{}, 147);
        // view.params is read again after handleClick, so the report uses whatever params the view
        // holds at that point.
        DPWidgetBannerParams reportParams = view.params;
        PositionReporter.reportPositionEvent(eventName, reportParams.mComponentPosition, reportParams.mScene, null, null);
    }
}
