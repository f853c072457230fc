// Stand-in for the ad SDK's reward-page presenter helper (outside code): the reward page is not rebuilt here, so a
// launch it is asked for opens the shown ad's landing page from the SDK's context.
package com.kwad.components.ad.reward.presenter;

import com.kwad.components.ad.reward.RewardCallerContext;
import com.kwad.components.core.page.AdWebViewActivityProxy;
import com.kwad.sdk.service.ServiceProvider;

public final class RewardPresenterHelper {
    public static void handleLaunch(RewardCallerContext rewardPresenter) {
        if (rewardPresenter != null) {
            AdWebViewActivityProxy.launch(ServiceProvider.getContext(), rewardPresenter.mAdTemplate);
        }
    }
}
