/*
 * Opens a page in response to a script call. The JSON params are parsed into LaunchParams, and the
 * useRewardPresenter flag picks the path: either RewardPresenterHelper with the reward context, or
 * AdWebViewActivityProxy with the stored context and ad template. The template is read from the
 * reward context once, at construction. onDestroy nulls all three references.
 */
package com.kwad.components.ad.reward.jsbridge;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.ad.reward.RewardCallerContext;
import com.kwad.components.ad.reward.presenter.RewardPresenterHelper;
import com.kwad.components.core.page.AdWebViewActivityProxy;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.base.BaseResponseModel;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.bridge.CallBackFunction;
import com.x.q.NativeStringDecoder;

import org.json.JSONObject;

public final class LaunchHandler implements com.kwad.sdk.core.webview.bridge.BridgeHandler {

  private AdTemplate mAdTemplate;

  private RewardCallerContext rewardPresenter;

  private Context mContext;

  public LaunchHandler(Context context, RewardCallerContext rewardPresenter) {
    this.mContext = context;
    // This copies the template reference at construction, so a later reassignment of the context's
    // mAdTemplate is not seen here.
    this.mAdTemplate = rewardPresenter.mAdTemplate;
    this.rewardPresenter = rewardPresenter;
  }

  @Override
  @NonNull
  public final String getKey() {
    return NativeStringDecoder.decodeString(new byte[]{}, 136);
  }

  @Override
  public final void handleJsCall(String params, @NonNull CallBackFunction callBackFunction) {
    // Any exception is logged and swallowed, including a JSON error or a failure inside the
    // launch. The callback function is never called, so the script receives no reply.
    try {
      JSONObject jsonObject = new JSONObject(params);
      LaunchParams launchParams = new LaunchParams();
      launchParams.parseJson(jsonObject);
      launchPage(launchParams);
    } catch (Exception e) {
      LogManager.printStackTraceOnly(e);
    }
  }

  @Override
  public final void onDestroy() {
    mContext = null;
    mAdTemplate = null;
    rewardPresenter = null;
  }

  private void launchPage(LaunchParams launchParams) {
    // After onDestroy these fields are null, and they are passed to the launch targets as they
    // are.
    if (launchParams.useRewardPresenter) {
      RewardPresenterHelper.handleLaunch(rewardPresenter);
    } else {
      AdWebViewActivityProxy.launch(mContext, mAdTemplate);
    }
  }

  @KsJson
  public static class LaunchParams extends BaseResponseModel {
    public boolean useRewardPresenter;
  }
}
