// Stand-in for the ad SDK's live-ad helper (outside code): the live reservation an ad carries.
package com.kwad.sdk.core.response.helper;

import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class LiveAdHelper {
    private LiveAdHelper() {
    }

    public static AdMatrixInfo.MerchantLiveReservationInfo getMerchantLiveReservationInfo(AdTemplate adTemplate) {
        AdMatrixInfo matrix = adTemplate.adInfoList == null || adTemplate.adInfoList.isEmpty()
                ? null : adTemplate.adInfoList.get(0).adMatrixInfo;
        return matrix == null || matrix.adDataV2 == null ? null : matrix.adDataV2.merchantLiveReservationInfo;
    }
}
