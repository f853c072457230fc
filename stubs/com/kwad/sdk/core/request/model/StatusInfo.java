// Stand-in for the ad SDK's model StatusInfo (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.sdk.core.request.model;

public class StatusInfo implements com.kwad.sdk.core.JsonModel {
    public com.kwad.sdk.core.request.model.StatusInfo.NativeAdRequestInfo nativeAdRequestInfo;
    public com.kwad.sdk.core.request.model.StatusInfo.SplashAdInfo splashAdInfo;
    public int status;
    public int subStatus;
    public java.util.List<com.kwad.sdk.core.request.model.WatchRecord> watchRecords;

    public static class NativeAdRequestInfo implements com.kwad.sdk.core.b_2 {
        public com.kwad.sdk.core.request.model.StatusInfo.NativeAdStyleControl nativeAdStyleControl;
    }

    public static class NativeAdStyleControl implements com.kwad.sdk.core.JsonModel {
        public boolean enableShake;
    }

    public static class SplashAdInfo implements com.kwad.sdk.core.JsonModel {
        public int dailyShowCount;
        public com.kwad.sdk.core.request.model.StatusInfo.SplashStyleControl splashStyleControl;
    }

    public static class SplashStyleControl implements com.kwad.sdk.core.JsonModel {
        public boolean disableRotate;
        public boolean disableShake;
        public boolean disableSlide;
    }
}
