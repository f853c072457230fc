// Stand-in for the Kuaishou ad SDK API: a native ad.
package com.kwad.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import com.kwad.sdk.api.model.AdExposureFailedReason;
import java.util.List;

public interface KsNativeAd {
  interface AdInteractionListener {
    void onAdClicked(View view, KsNativeAd ad);

    void onAdShow(KsNativeAd ad);

    boolean handleDownloadDialog(DialogInterface.OnClickListener listener);

    void onDownloadTipsDialogShow();

    void onDownloadTipsDialogDismiss();
  }

  interface VideoPlayListener {
    void onVideoPlayReady();

    void onVideoPlayStart();

    void onVideoPlayPause();

    void onVideoPlayResume();

    void onVideoPlayComplete();

    void onVideoPlayError(int what, int extra);
  }

  int getECPM();

  void setBidEcpm(int ecpm);

  void reportAdExposureFailed(int status, AdExposureFailedReason reason);

  int getMaterialType();

  String getProductName();

  String getAdDescription();

  String getAppIconUrl();

  String getAdSourceLogoUrl(int type);

  List<KsImage> getImageList();

  void setVideoPlayListener(VideoPlayListener listener);

  View getVideoView(Context context, KsAdVideoPlayConfig config);

  void registerViewForInteraction(Activity activity, ViewGroup container, List<View> clickViews,
      AdInteractionListener listener);
}
