// Stand-in for the Baidu ad SDK: a content (news) request.
package com.baidu.mobads.sdk.api;

import java.util.HashMap;
import java.util.Map;

public class CPUAdRequest {
  public final String customUserId;
  public final int listScene;
  public final String keyWords;
  public final CpuLpFontSize lpFontSize;
  public final String subChannelId;
  public final Map<String, String> extras;

  private CPUAdRequest(Builder b) {
    customUserId = b.customUserId;
    listScene = b.listScene;
    keyWords = b.keyWords;
    lpFontSize = b.lpFontSize;
    subChannelId = b.subChannelId;
    extras = b.extras;
  }

  public static class Builder {
    private String customUserId;
    private int listScene;
    private String keyWords;
    private CpuLpFontSize lpFontSize = CpuLpFontSize.REGULAR;
    private String subChannelId;
    private final Map<String, String> extras = new HashMap<>();

    public Builder setDownloadAppConfirmPolicy(int policy) {
      return this;
    }

    public Builder setCustomUserId(String id) {
      customUserId = id;
      return this;
    }

    public Builder setListScene(int scene) {
      listScene = scene;
      return this;
    }

    public Builder setKeyWords(String words) {
      keyWords = words;
      return this;
    }

    public Builder setLpFontSize(CpuLpFontSize size) {
      lpFontSize = size;
      return this;
    }

    public Builder setSubChannelId(String id) {
      subChannelId = id;
      return this;
    }

    public Builder addExtra(String key, String value) {
      extras.put(key, value);
      return this;
    }

    public CPUAdRequest build() {
      return new CPUAdRequest(this);
    }
  }
}
