// Stand-in for the Baidu ad SDK: the feed ad loader. No network: a load answers with one plain ad.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public class BaiduNativeManager {
  public interface FeedAdListener {
    void onNativeLoad(List<NativeResponse> ads);

    void onNativeFail(int errorCode, String message);

    void onNoAd(int errorCode, String message);

    void onVideoDownloadSuccess();

    void onVideoDownloadFailed();

    void onLpClosed();
  }

  private final String adPlaceId;

  public BaiduNativeManager(Context context, String adPlaceId) {
    this.adPlaceId = adPlaceId;
  }

  public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) {
    new Handler(Looper.getMainLooper()).post(() -> {
      List<NativeResponse> ads = new ArrayList<>();
      ads.add(new NativeResponse(adPlaceId));
      listener.onNativeLoad(ads);
    });
  }
}
