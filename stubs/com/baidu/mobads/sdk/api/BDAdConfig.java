// Stand-in for the Baidu ad SDK: its start. init answers the start listener on the main thread: a failure when there is no app id.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class BDAdConfig {
  public interface BDAdInitListener {
    void success();

    void fail();
  }

  private static volatile boolean started;
  private final Builder config;

  private BDAdConfig(Builder config) {
    this.config = config;
  }

  public static boolean isStarted() {
    return started;
  }

  public void preInit() {
  }

  public void init() {
    final boolean ok = !TextUtils.isEmpty(config.appsid);
    started = ok;
    final BDAdInitListener l = config.listener;
    if (l == null) return;
    new Handler(Looper.getMainLooper()).post(() -> {
      if (ok) l.success();
      else l.fail();
    });
  }

  public static class Builder {
    private String appName;
    private String appsid;
    private boolean debug;
    private boolean https;
    private BDDialogParams dialogParams;
    private BDAdInitListener listener;

    public Builder setAppName(String appName) {
      this.appName = appName;
      return this;
    }

    public Builder setAppsid(String appsid) {
      this.appsid = appsid;
      return this;
    }

    public Builder setDialogParams(BDDialogParams params) {
      dialogParams = params;
      return this;
    }

    public Builder setBDAdInitListener(BDAdInitListener listener) {
      this.listener = listener;
      return this;
    }

    public Builder setDebug(boolean debug) {
      this.debug = debug;
      return this;
    }

    public Builder setHttps(boolean https) {
      this.https = https;
      return this;
    }

    public BDAdConfig build(Context context) {
      return new BDAdConfig(this);
    }
  }
}
