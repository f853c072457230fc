// Stand-in for the content SDK's (com.bytedance.sdk.dp) start-up settings: a plain value holder and builder.
package com.bytedance.sdk.dp;

import android.app.Application;

public final class DPSdkConfig {
    private boolean debug;
    private boolean needInitAppLog = true;
    private boolean preloadDraw;
    private String partner;
    private String secureKey;
    private String appId;
    private String oldPartner;
    private String oldUUID;
    private String contentUUID;
    private int imageCacheSize;
    private InitListener initListener;
    private Object privacyController;
    private Object toastController;
    private LuckConfig luckConfig;
    private LiveConfig liveConfig;

    public interface InitListener {
        void onInitComplete(boolean success);
    }

    public static class LuckConfig {
        public Application mApplication;
        public boolean mEnableLuck;
        public String mLuckKey;
        public String mLicenseStr;
        public String mAdCodeIdBox;
        public String mAdCodeIdMoney;
        public String mAdCodeIdSignIn;
        public Object mLoginCallback;
    }

    public static class LiveConfig {
    }

    public static final class Builder {
        private final DPSdkConfig config = new DPSdkConfig();

        public Builder debug(boolean debug) { config.debug = debug; return this; }
        public Builder needInitAppLog(boolean need) { config.needInitAppLog = need; return this; }
        public Builder preloadDraw(boolean preload) { config.preloadDraw = preload; return this; }
        public Builder partner(String partner) { config.partner = partner; return this; }
        public Builder secureKey(String key) { config.secureKey = key; return this; }
        public Builder appId(String appId) { config.appId = appId; return this; }
        public Builder initListener(InitListener listener) { config.initListener = listener; return this; }
        public Builder luckConfig(LuckConfig luck) { config.luckConfig = luck; return this; }
        public Builder liveConfig(LiveConfig live) { config.liveConfig = live; return this; }
        public DPSdkConfig build() { return config; }
    }

    public boolean isDebug() { return debug; }
    public boolean isNeedInitAppLog() { return needInitAppLog; }
    public boolean isPreloadDraw() { return preloadDraw; }
    public String getPartner() { return partner; }
    public void setPartner(String partner) { this.partner = partner; }
    public String getSecureKey() { return secureKey; }
    public void setSecureKey(String key) { this.secureKey = key; }
    public String getAppId() { return appId; }
    public void setAppId(String appId) { this.appId = appId; }
    public String getOldPartner() { return oldPartner; }
    public String getOldUUID() { return oldUUID; }
    public String getContentUUID() { return contentUUID; }
    public int getImageCacheSize() { return imageCacheSize; }
    public InitListener getInitListener() { return initListener; }
    public Object getPrivacyController() { return privacyController; }
    public Object getToastController() { return toastController; }
    public LuckConfig getLuckConfig() { return luckConfig; }
    public LiveConfig getLiveConfig() { return liveConfig; }
}
