// Stand-in for the Baidu ad SDK: one content item (news or ad). Registering its views shows it.
package com.baidu.mobads.sdk.api;

import android.view.View;
import java.util.Collections;
import java.util.List;

public class IBasicCPUData {
  public interface CpuNativeStatusCB {
    void onAdDownloadWindowShow();

    void onAdStatusChanged(String event, int progress);

    void onNotifyPerformance(String url);

    void onPermissionShow();

    void onPermissionClose();

    void onPrivacyClick();

    void onPrivacyLpClose();
  }

  private final int channelId;
  private final int index;

  IBasicCPUData(int channelId, int index) {
    this.channelId = channelId;
    this.index = index;
  }

  public String getType() {
    return "news";
  }

  public String getTitle() {
    return "Item " + channelId + "-" + index;
  }

  public String getDesc() {
    return "";
  }

  public String getAuthor() {
    return "";
  }

  public String getUpdateTime() {
    return "";
  }

  public String getContentClickUrl() {
    return "";
  }

  public boolean isNeedDownloadApp() {
    return false;
  }

  public String getBaiduLogoUrl() {
    return "";
  }

  public String getBrandName() {
    return "";
  }

  public long getHotId() {
    return index;
  }

  public String getHotWord() {
    return "";
  }

  public String getImage() {
    return null;
  }

  public double getScore() {
    return 0;
  }

  public List<String> getImageUrls() {
    return Collections.emptyList();
  }

  public List<String> getSmallImageUrls() {
    return Collections.emptyList();
  }

  public String getThumbUrl() {
    return "";
  }

  public void registerViewForInteraction(View anchor, List<View> clickViews, List<View> creativeViews,
      CpuNativeStatusCB callback) {
    if (callback != null) callback.onNotifyPerformance("show");
  }
}
