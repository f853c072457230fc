// Stand-in for the Pangrowth SDK's start-up settings (com.bytedance.pangrowthsdk): a plain value holder.
package com.bytedance.pangrowthsdk;

import com.bytedance.sdk.dp.DPSdkConfig;

public class PangrowthConfig {
    public boolean debug;
    public String appId;
    public VideoConfig videoConfig;

    public static class VideoConfig {
        public String dpSecureKey;
        public String dpPartner;
        public String configName;
        public DPSdkConfig.InitListener initListener;

        public String getDpSecureKey() {
            return dpSecureKey;
        }

        public String getDpPartner() {
            return dpPartner;
        }

        public String getConfigName() {
            return configName;
        }

        public DPSdkConfig.InitListener getInitListener() {
            return initListener;
        }
    }

    public boolean isDebug() {
        return debug;
    }

    public String getAppId() {
        return appId;
    }

    public VideoConfig getVideoConfig() {
        return videoConfig;
    }
}
