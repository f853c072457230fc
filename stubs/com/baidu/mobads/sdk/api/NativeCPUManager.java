// Stand-in for the Baidu ad SDK: the content (news) loader. No network: a load answers with one page of plain items.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NativeCPUManager {
  public interface DataPostBackListener {
  }

  public interface CPUAdListener {
    void onAdLoaded(List<IBasicCPUData> ads);

    void onAdError(String message, int code);

    void onDisLikeAdClick(int position, String reason);

    void onExitLp();

    void onLpCustomEventCallBack(HashMap<String, Object> data, DataPostBackListener callback);

    void onVideoDownloadSuccess();

    void onVideoDownloadFailed();
  }

  private final CPUAdListener listener;
  private CPUAdRequest request;
  private int timeoutMillis;

  public NativeCPUManager(Context context, String appId, CPUAdListener listener) {
    this.listener = listener;
  }

  public void setRequestParameter(CPUAdRequest request) {
    this.request = request;
  }

  public void setRequestTimeoutMillis(int millis) {
    timeoutMillis = millis;
  }

  public void loadAd(int page, int channelId, boolean showAd) {
    new Handler(Looper.getMainLooper()).post(() -> {
      List<IBasicCPUData> items = new ArrayList<>();
      items.add(new IBasicCPUData(channelId, page));
      listener.onAdLoaded(items);
    });
  }
}
