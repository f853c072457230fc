// Stand-in for the ad SDK's model AdMatrixInfo (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.sdk.core.response.model;

public class AdMatrixInfo implements com.kwad.sdk.core.b_2 {
    public AdMatrixInfo.AdDataV2 adDataV2;
    public AdMatrixInfo.Styles styles;
    public java.util.List<AdMatrixInfo.MatrixTag> tag;

    public static class ActionBarInfoNew implements com.kwad.sdk.core.b_2 {
        public int cardType;
        public long maxTimeOut;
    }

    public static class ActivityMiddlePageInfo implements com.kwad.sdk.core.JsonModel {
        public boolean showHeaderBar;
    }

    public static class AdDataV2 implements com.kwad.sdk.core.JsonModel {
        public AdMatrixInfo.ActionBarInfoNew actionBarInfo;
        public AdMatrixInfo.BaseMatrixTemplate actionBarTKInfo;
        public AdMatrixInfo.ActivityMiddlePageInfo activityMiddlePageInfo;
        public AdMatrixInfo.BaseMatrixTemplate activityTKInfo;
        public AdMatrixInfo.FeedInfo adUnionFeedLiveMediaInfo;
        public AdMatrixInfo.FeedInfo adUnionFeedLiveTemplateInfo;
        public AdMatrixInfo.AggregationCardInfo aggregationCardInfo;
        public AdMatrixInfo.BottomBannerInfo bottomBannerInfo;
        public AdMatrixInfo.BaseMatrixTemplate complianceCardInfo;
        public AdMatrixInfo.BaseMatrixTemplate confirmTKInfo;
        public AdMatrixInfo.BaseMatrixTemplate downloadConfirmCardInfo;
        public AdMatrixInfo.EndCardInfo endCardInfo;
        public AdMatrixInfo.FeedInfo feedInfo;
        public AdMatrixInfo.FeedTKInfo feedTKCardInfo;
        public AdMatrixInfo.FullScreenInfo fullScreenInfo;
        public AdMatrixInfo.BaseMatrixTemplate halfCardInfo;
        public AdMatrixInfo.InstalledActivateInfo installedActivateInfo;
        public AdMatrixInfo.InterstitialCardInfo interstitialCardInfo;
        public AdMatrixInfo.MerchantLiveReservationInfo merchantLiveReservationInfo;
        public AdMatrixInfo.BaseMatrixTemplate middleTKCardInfo;
        public AdMatrixInfo.BaseMatrixTemplate neoTKInfo;
        public AdMatrixInfo.NeoVideoInfo neoVideoInfo;
        public AdMatrixInfo.BaseMatrixTemplate playendTKInfo;
        public AdMatrixInfo.PreLandingPageTKInfo preLandingPageTKInfo;
        public AdMatrixInfo.PushTKInfo pushTKInfo;
        public AdMatrixInfo.RewardVideoInteractInfo rewardVideoInteractInfo;
        public AdMatrixInfo.RewardVideoTaskInfo rewardVideoTaskInfo;
        public AdMatrixInfo.RewardWebTaskCloseInfo rewardWebTaskCloseInfo;
        public AdMatrixInfo.BaseMatrixTemplate splashActionBarInfo;
        public AdMatrixInfo.SplashEndCardTKInfo splashEndCardTKInfo;
        public AdMatrixInfo.SplashInfo splashInfo;
        public AdMatrixInfo.SplashPlayCardTKInfo splashPlayCardTKInfo;
        public java.util.List<AdMatrixInfo.TemplateData> templateDataList;
        public AdMatrixInfo.BaseMatrixTemplate topBarTKInfo;
        public AdMatrixInfo.TopFloorTKInfo topFloorTKInfo;
        public AdMatrixInfo.BaseMatrixTemplate videoImageTKInfo;
        public AdMatrixInfo.BaseMatrixTemplate videoLiveTKInfo;
    }

    public static class AdInteractionInfo implements com.kwad.sdk.core.JsonModel {
        public int interactiveStyle;
        public int interactivityDefaultStyle;
        public boolean isMediaDisable;
        public AdMatrixInfo.RotateInfo rotateInfo;
        public AdMatrixInfo.ShakeInfo shakeInfo;
        public AdMatrixInfo.SplashSlideInfo slideInfo;
        public AdMatrixInfo.SplashActionBarInfo splashActionBarInfo;
        public long switchDefaultTime;
        public long tkDefaultTimeout;
    }

    public static class AggregationCardInfo implements com.kwad.sdk.core.JsonModel {
        public int changeTime;
        public long intervalTime;
        public int maxTimesPerDay;
    }

    public static class BaseMatrixTemplate implements com.kwad.sdk.core.JsonModel {
        public int renderType;
        public String templateId;
    }

    public static class BottomBannerInfo implements com.kwad.sdk.core.JsonModel {
        public int bannerAdType;
        public int bannerSizeType;
    }

    public static class CycleAggregateInfo implements com.kwad.sdk.core.JsonModel {
        public String convertIconUrl;
        public String cutIconUrl;
        public String refreshIconUrl;
    }

    public static class DownloadTexts implements com.kwad.sdk.core.JsonModel {
        public String adActionDescription;
        public String installAppLabel;
        public String openAppLabel;
    }

    public static class EndCardInfo implements com.kwad.sdk.core.JsonModel {
        public int cardShowPlayCount;
        public int cardType;
    }

    public static class FeedInfo implements com.kwad.sdk.core.JsonModel {
        public AdMatrixInfo.AdInteractionInfo interactionInfo;
    }

    public static class FeedTKInfo implements com.kwad.sdk.core.JsonModel {
    }

    public static class FullScreenInfo implements com.kwad.sdk.core.JsonModel {
        public AdMatrixInfo.AdInteractionInfo interactionInfo;
    }

    public static class InstalledActivateInfo implements com.kwad.sdk.core.JsonModel {
        public boolean cardSwitch;
        public long showTime;
    }

    public static class InterstitialCardInfo implements com.kwad.sdk.core.JsonModel {
        public boolean closeAfterClick;
        public AdMatrixInfo.CycleAggregateInfo cycleAggregateInfo;
        public AdMatrixInfo.AdInteractionInfo interactionInfo;
    }

    public static class MatrixTag implements com.kwad.sdk.core.b_2 {
        public boolean isHide;
        public int styleId;
        public String type;
    }

    public static class MatrixTemplate implements com.kwad.sdk.core.b_2 {
        public String templateMd5;
        public String templateUrl;
        public String templateVersion;
        public long templateVersionCode;
    }

    public static class MerchantLiveReservationInfo implements com.kwad.sdk.core.b_2 {
        public int bookUserCount;
        public java.util.List<String> bookUserUrlList;
        public boolean displayBookCount;
        public boolean displayWeakCard;
        public String liveStartTime;
        public AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo playEndCard;
        public String title;
        public String userHeadUrl;

        public boolean isEmpty() {
            return android.text.TextUtils.isEmpty(title) && android.text.TextUtils.isEmpty(liveStartTime);
        }

        public static class LiveReservationPlayEndInfo implements com.kwad.sdk.core.JsonModel {
            public String detailBtnTitle;
            public String reservationBtnTitle;
        }
    }

    public static class NeoVideoInfo implements com.kwad.sdk.core.JsonModel {
        public AdMatrixInfo.AdInteractionInfo interactionInfo;
    }

    public static class PreLandingPageTKInfo implements com.kwad.sdk.core.JsonModel {
        public int preLandingPageShowType;
    }

    public static class PushTKInfo implements com.kwad.sdk.core.JsonModel {
        public String templateId;
    }

    public static class RewardVideoInteractInfo implements com.kwad.sdk.core.JsonModel {
        public int dayMaxLimit;
        public int duration;
        public String errorMsg;
        public int intervalShow;
        public int rewardTime;
        public int showTime;
        public int style;
        public AdMatrixInfo.StyleInfo styleInfo;
        public String successfulMsg;
        public String templateId;
    }

    public static class RewardVideoTaskInfo implements com.kwad.sdk.core.JsonModel {
        public int duration;
        public int showTime;
        public int taskType;
        public String templateId;
        public int thresholdTime;
    }

    public static class RewardWebTaskCloseInfo implements com.kwad.sdk.core.JsonModel {
        public String templateId;
        public int webConfirmCardType;
    }

    public static class RotateDegreeInfo implements com.kwad.sdk.core.JsonModel {
        public int direction;
        public int rotateDegree;
    }

    public static class RotateInfo implements com.kwad.sdk.core.JsonModel {
        public AdMatrixInfo.DownloadTexts downloadTexts;
        public String subTitle;
        public String title;
        public AdMatrixInfo.RotateDegreeInfo x;
        public AdMatrixInfo.RotateDegreeInfo y;
        public AdMatrixInfo.RotateDegreeInfo z;
    }

    public static class ShakeInfo implements com.kwad.sdk.core.JsonModel {
        public int acceleration;
        public boolean clickDisabled;
        public int componentIndex;
        public String subtitle;
        public String title;
    }

    public static class SplashActionBarInfo implements com.kwad.sdk.core.JsonModel {
        public AdMatrixInfo.DownloadTexts downloadTexts;
        public String title;
    }

    public static class SplashEndCardTKInfo implements com.kwad.sdk.core.JsonModel {
        public int endCardCountDaily;
        public boolean endCardFullScreenClick;
        public boolean endCardShowCountDown;
        public int endCardShowSecond;
    }

    public static class SplashInfo implements com.kwad.sdk.core.JsonModel {
        public AdMatrixInfo.AdInteractionInfo interactionInfo;
    }

    public static class SplashPlayCardTKInfo implements com.kwad.sdk.core.JsonModel {
        public int tkTimeout;
    }

    public static class SplashSlideInfo implements com.kwad.sdk.core.JsonModel {
        public int convertDistance;
        public AdMatrixInfo.DownloadTexts downloadTexts;
        public int style;
        public String subtitle;
        public String title;
    }

    public static class StyleInfo implements com.kwad.sdk.core.JsonModel {
        public String title;
    }

    public static class Styles implements com.kwad.sdk.core.JsonModel {
        public java.util.List<AdMatrixInfo.MatrixTemplate> templateList;
    }

    public static class TemplateData implements com.kwad.sdk.core.JsonModel {
        public String data;
        public long templateDelayTime;
        public long templateShowTime;
    }

    public static class TopFloorTKInfo implements com.kwad.sdk.core.JsonModel {
    }
}
