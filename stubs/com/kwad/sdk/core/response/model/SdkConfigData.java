// Stand-in for the ad SDK's model SdkConfigData (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.sdk.core.response.model;

public class SdkConfigData implements com.kwad.sdk.core.JsonModel {
    public java.util.List<com.kwad.sdk.g.apkinfo.SceneListModel> h5PreloadConfigs;

    public static class CouponActiveConfig implements com.kwad.sdk.core.JsonModel {
        public com.kwad.sdk.contentalliance.coupon.model.ActivityInfo activityInfo;
        public String bottomTitle;
        public TemplateConfig couponInfoConfig;
        public TemplateConfig couponOpenConfig;
        public int popUpShowTimeSeconds;
        public String secondTitle;
        public String title;
        public int videoSeconds;
        public int videoThreshold;
    }

    public static class TemplateConfigMap implements com.kwad.sdk.core.JsonModel {
        public TemplateConfig couponInfoConfig;
        public TemplateConfig couponOpenConfig;
    }
}
