// Stand-in for the ad SDK's generated table of JSON converters (outside code): which converter class reads and
// writes which model class (by canonical name), made once per model class and kept.
package com.kwad.sdk.core;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class JsonConverterRegistry {
    private static final Map<String, String> NAMES = new HashMap<>();
    private static final Map<Class<?>, Object> CONVERTERS = new ConcurrentHashMap<>();

    static {
        NAMES.put("com.kwad.components.ad.adbit.AdBid", "com.kwad.sdk.core.json.parser.AdBidConverter");
        NAMES.put("com.kwad.components.ad.feed.monitor.FeedErrorInfo", "com.kwad.sdk.core.json.parser.FeedErrorInfoJsonParser");
        NAMES.put("com.kwad.components.ad.feed.monitor.FeedPageInfo", "com.kwad.sdk.core.json.parser.FeedPageInfoParser");
        NAMES.put("com.kwad.components.ad.feed.monitor.FeedPageInfo.FeedMaterialInfo", "com.kwad.sdk.core.json.parser.FeedMaterialJsonParser");
        NAMES.put("com.kwad.components.ad.feed.monitor.FeedWebViewInfo", "com.kwad.sdk.core.json.parser.FeedWebViewInfoParser");
        NAMES.put("com.kwad.components.ad.fullscreen.model.FullscreenInfo", "com.kwad.sdk.core.json.parser.FullscreenParser");
        NAMES.put("com.kwad.components.ad.interaction.config.data.model.AdInteractionConfig", "com.kwad.sdk.core.json.parser.AdInteractionConfigAdapter");
        NAMES.put("com.kwad.components.ad.interstitial.counter.DailyShowCounter", "com.kwad.sdk.core.json.parser.InterstitialConfigParser");
        NAMES.put("com.kwad.components.ad.interstitial.counter.DailyTypedCounter", "com.kwad.sdk.core.json.parser.InterstitialExtraParser");
        NAMES.put("com.kwad.components.ad.interstitial.frequency.DailyFrequencyCounter", "com.kwad.sdk.core.json.parser.InterstitialDataParser");
        NAMES.put("com.kwad.components.ad.interstitial.report.InterstitialReportInfo", "com.kwad.sdk.core.json.parser.InterstitialReportInfoJsonParser");
        NAMES.put("com.kwad.components.ad.interstitial.report.realtime.model.InterstitialRealTimeInfo", "com.kwad.sdk.core.json.parser.InterstitialRealTimeInfoParser");
        NAMES.put("com.kwad.components.ad.reward.RewardCard.Info", "com.kwad.sdk.core.json.parser.RewardCardInfoJsonConverter");
        NAMES.put("com.kwad.components.ad.reward.check.RewardCheckMonitorInfo", "com.kwad.sdk.core.json.parser.RewardCheckMonitorInfoJsonParser");
        NAMES.put("com.kwad.components.ad.reward.count.RewardCountInfo", "com.kwad.sdk.core.json.parser.RewardCountInfoJsonParser");
        NAMES.put("com.kwad.components.ad.reward.data.model.RewardInfo", "com.kwad.sdk.core.json.parser.RewardInfoParser");
        NAMES.put("com.kwad.components.ad.reward.jsbridge.DefaultHandler.NameParams", "com.kwad.sdk.core.json.parser.RewardTaskNameJsonParser");
        NAMES.put("com.kwad.components.ad.reward.jsbridge.LaunchHandler.LaunchParams", "com.kwad.sdk.core.json.parser.RewardFlagsInfoConverter");
        NAMES.put("com.kwad.components.ad.reward.jsbridge.ResultHandler.ResultParams", "com.kwad.sdk.core.json.parser.RewardFlagJsonConverter");
        NAMES.put("com.kwad.components.ad.reward.jsbridge.StatusHandler.StatusParams", "com.kwad.sdk.core.json.parser.RewardStatusParser");
        NAMES.put("com.kwad.components.ad.reward.model.RewardDelay", "com.kwad.sdk.core.json.parser.RewardModelJsonParser");
        NAMES.put("com.kwad.components.ad.reward.model.RewardInfo", "com.kwad.sdk.core.json.parser.RewardCountParser");
        NAMES.put("com.kwad.components.ad.reward.monitor.RewardMonitorInfo", "com.kwad.sdk.core.json.parser.RewardMonitorInfoConverter");
        NAMES.put("com.kwad.components.ad.reward.monitor.RewardWebViewInfo", "com.kwad.sdk.core.json.parser.RewardWebViewInfoJsonParser");
        NAMES.put("com.kwad.components.ad.reward.time.RewardTimeInfo", "com.kwad.sdk.core.json.parser.RewardTimeInfoJsonParser");
        NAMES.put("com.kwad.components.ad.splashscreen.SplashPreloadManager.PreLoadItem", "com.kwad.sdk.core.json.parser.PreLoadItemJsonParser");
        NAMES.put("com.kwad.components.ad.splashscreen.local.SplashLocalInfo", "com.kwad.sdk.core.json.parser.SplashLocalInfoConverter");
        NAMES.put("com.kwad.components.ad.splashscreen.local.SplashSkipViewModel", "com.kwad.sdk.core.json.parser.SplashSkipParser");
        NAMES.put("com.kwad.components.ad.splashscreen.monitor.SplashMonitorInfo", "com.kwad.sdk.core.json.parser.SplashMonitorInfoJsonConverter");
        NAMES.put("com.kwad.components.ad.splashscreen.monitor.SplashWebMonitorInfo", "com.kwad.sdk.core.json.parser.SplashWebMonitorInfoParser");
        NAMES.put("com.kwad.components.core.commercial.AdReportInfo", "com.kwad.sdk.core.json.parser.AdReportInfoParser");
        NAMES.put("com.kwad.components.core.commercial.CommercialDetailBuilder", "com.kwad.sdk.core.json.parser.ReportInfoJsonParser");
        NAMES.put("com.kwad.components.core.page.model.PageStyle", "com.kwad.sdk.core.json.parser.PageStyleParser");
        NAMES.put("com.kwad.components.core.request.model.ImpInfo", "com.kwad.sdk.core.json.parser.ImpInfoParser");
        NAMES.put("com.kwad.components.core.request.model.stream.StreamRequest", "com.kwad.sdk.core.json.parser.StreamRequestJsonParser");
        NAMES.put("com.kwad.components.core.stats.PlayStats", "com.kwad.sdk.core.json.parser.PlayStatsJsonParser");
        NAMES.put("com.kwad.components.core.video.monitor.model.VideoPlayResult", "com.kwad.sdk.core.json.parser.VideoPlayResultParser");
        NAMES.put("com.kwad.components.core.video.monitor.model.VideoPlayStats", "com.kwad.sdk.core.json.parser.VideoPlayStatsParser");
        NAMES.put("com.kwad.components.core.webview.bridge.model.WebViewLinkModel", "com.kwad.sdk.core.json.parser.WebViewLinkJsonParser");
        NAMES.put("com.kwad.components.core.webview.bridge.model.WebViewStatus", "com.kwad.sdk.core.json.parser.WebViewStatusParser");
        NAMES.put("com.kwad.components.core.webview.jshandler.ActionHandler.ActionResult", "com.kwad.sdk.core.json.parser.ActionResultParser");
        NAMES.put("com.kwad.components.core.webview.jshandler.AdStyleHandler.AdStyleInfo2", "com.kwad.sdk.core.json.parser.AdStyleInfoJsonParser");
        NAMES.put("com.kwad.components.core.webview.jshandler.AppInfoHandler.AppInfo", "com.kwad.sdk.core.json.parser.AppInfoJsonParser3");
        NAMES.put("com.kwad.components.core.webview.jshandler.AppInfoJsHandler.AppInfoJsParams", "com.kwad.sdk.core.json.parser.AppInfoHandler");
        NAMES.put("com.kwad.components.core.webview.jshandler.AppPackageHandler.PackageParams", "com.kwad.sdk.core.json.parser.AppInfoParser2");
        NAMES.put("com.kwad.components.core.webview.jshandler.AppStatusHandler.AppInfo", "com.kwad.sdk.core.json.parser.AppInfoParser");
        NAMES.put("com.kwad.components.core.webview.jshandler.AppStatusHandler.NativeViewState", "com.kwad.sdk.core.json.parser.ViewStateJsonParser");
        NAMES.put("com.kwad.components.core.webview.jshandler.AppStatusHandler.ProgressStatus", "com.kwad.sdk.core.json.parser.ProgressStatusParser");
        NAMES.put("com.kwad.components.core.webview.jshandler.CreativeHandler.CreativeInfo", "com.kwad.sdk.core.json.parser.CreativeIdJsonParser");
        NAMES.put("com.kwad.components.core.webview.jshandler.JsApiStatusHandler.StatusData", "com.kwad.sdk.core.json.parser.JsApiStatusJsonParser");
        NAMES.put("com.kwad.components.core.webview.jshandler.JsCallHandler.JsCallResult", "com.kwad.sdk.core.json.parser.JsHandlerResultConverter");
        NAMES.put("com.kwad.components.core.webview.jshandler.JsDataHandler.JsDataInfo", "com.kwad.sdk.core.json.parser.JsDataJsonParser");
        NAMES.put("com.kwad.components.core.webview.jshandler.JsDownloadHandler.JsDownloadStatus", "com.kwad.sdk.core.json.parser.JsDownloadStatusJsonParser");
        NAMES.put("com.kwad.components.core.webview.jshandler.JsDownloadHandler.JsStringParam", "com.kwad.sdk.core.json.parser.JsStringParamJsonParser");
        NAMES.put("com.kwad.components.core.webview.jshandler.JsStatusHandler.JsStatusCode", "com.kwad.sdk.core.json.parser.JsStatusCodeJsonParser");
        NAMES.put("com.kwad.components.core.webview.jshandler.KeyValueHandler.KeyValue", "com.kwad.sdk.core.json.parser.KeyValueParser");
        NAMES.put("com.kwad.components.core.webview.jshandler.LiveStatusHandler.LiveStatusInfo", "com.kwad.sdk.core.json.parser.LiveStatusParser");
        NAMES.put("com.kwad.components.core.webview.jshandler.LoadTypeHandler.LoadTypeInfo", "com.kwad.sdk.core.json.parser.LoadTypeJsonParser");
        NAMES.put("com.kwad.components.core.webview.jshandler.PageHandler.PageStyleInfo", "com.kwad.sdk.core.json.parser.PageStyleJsonParser");
        NAMES.put("com.kwad.components.core.webview.jshandler.PageHandler.PayloadInfo", "com.kwad.sdk.core.json.parser.PayloadJsonParser");
        NAMES.put("com.kwad.components.core.webview.jshandler.PlayableExtraDataJsHandler.PlayableJsParams", "com.kwad.sdk.core.json.parser.PlayableExtraDataHandler");
        NAMES.put("com.kwad.components.core.webview.jshandler.ScriptDataHandler.ScriptDataInfo", "com.kwad.sdk.core.json.parser.ScriptDataJsonParser");
        NAMES.put("com.kwad.components.core.webview.jshandler.StatusJsHandler.StatusResultModel", "com.kwad.sdk.core.json.parser.StatusResultParser");
        NAMES.put("com.kwad.components.core.webview.jshandler.TextDataHandler.TextDataInfo", "com.kwad.sdk.core.json.parser.TextDataJsonParser");
        NAMES.put("com.kwad.components.core.webview.jshandler.TypeHandler.TypeData", "com.kwad.sdk.core.json.parser.ConfigTypeJsonHelper");
        NAMES.put("com.kwad.components.core.webview.jshandler.ViewConfigHandler.ViewConfig", "com.kwad.sdk.core.json.parser.ViewConfigParser");
        NAMES.put("com.kwad.components.core.webview.jshandler.WebCardRegisterLiveShopListener.AdLiveItemShopInfo", "com.kwad.sdk.core.json.parser.LiveShopInfoAdapter");
        NAMES.put("com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler.VideoPosition", "com.kwad.sdk.core.b.a.ks");
        NAMES.put("com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel", "com.kwad.sdk.core.json.parser.CornerPositionParser");
        NAMES.put("com.kwad.components.core.webview.jshandler.a.a_2", "com.kwad.sdk.core.b.a.ai");
        NAMES.put("com.kwad.components.core.webview.jshandler.app.PackageNameInfo", "com.kwad.sdk.core.json.parser.PackageNameJsonHelper");
        NAMES.put("com.kwad.components.core.webview.jshandler.av.a", "com.kwad.sdk.core.b.a.kv");
        NAMES.put("com.kwad.components.core.webview.jshandler.ba.a", "com.kwad.sdk.core.b.a.ku");
        NAMES.put("com.kwad.components.core.webview.jshandler.bc.a", "com.kwad.sdk.core.b.a.er");
        NAMES.put("com.kwad.components.core.webview.jshandler.model.JsCallResult", "com.kwad.sdk.core.json.parser.JsCallResultParser");
        NAMES.put("com.kwad.components.core.webview.jshandler.o.a", "com.kwad.sdk.core.b.a.gk");
        NAMES.put("com.kwad.components.core.webview.model.WebViewInfo", "com.kwad.sdk.core.json.parser.WebViewInfoParser");
        NAMES.put("com.kwad.components.core.webview.model.WebViewParams", "com.kwad.sdk.core.json.parser.WebViewParamsParser");
        NAMES.put("com.kwad.components.core.webview.tachikoma.a.h.b", "com.kwad.sdk.core.b.a.hp");
        NAMES.put("com.kwad.components.core.webview.tachikoma.b.m", "com.kwad.sdk.core.b.a.gm");
        NAMES.put("com.kwad.components.core.webview.tachikoma.b.p", "com.kwad.sdk.core.b.a.hn");
        NAMES.put("com.kwad.components.core.webview.tachikoma.b.x", "com.kwad.sdk.core.b.a.kq");
        NAMES.put("com.kwad.components.core.webview.tachikoma.b.y", "com.kwad.sdk.core.b.a.kt");
        NAMES.put("com.kwad.components.core.webview.tachikoma.handler.FlagHandler.ComponentFlags", "com.kwad.sdk.core.json.parser.ComponentFlagJsonParser");
        NAMES.put("com.kwad.components.core.webview.tachikoma.handler.ResultHandler.Result", "com.kwad.sdk.core.json.parser.TachikomaResultParser");
        NAMES.put("com.kwad.components.core.webview.tachikoma.model.RewardInfo", "com.kwad.sdk.core.json.parser.RewardTimeJsonParser");
        NAMES.put("com.kwad.components.core.webview.tachikoma.model.TachikomaAction", "com.kwad.sdk.core.json.parser.TachikomaActionJsonConverter");
        NAMES.put("com.kwad.components.core.webview.tachikoma.model.TachikomaData", "com.kwad.sdk.core.json.parser.TachikomaDataJsonParser");
        NAMES.put("com.kwad.components.core.webview.tachikoma.model.TachikomaFlag", "com.kwad.sdk.core.json.parser.TachikomaFlagJsonParser");
        NAMES.put("com.kwad.components.core.webview.tachikoma.model.TachikomaInfo", "com.kwad.sdk.core.json.parser.TachikomaInfoJsonParser");
        NAMES.put("com.kwad.components.core.webview.tachikoma.model.TachikomaInfo2", "com.kwad.sdk.core.json.parser.TachikomaStringParser");
        NAMES.put("com.kwad.components.core.webview.tachikoma.model.TachikomaPageParams", "com.kwad.sdk.core.json.parser.TachikomaPageParser");
        NAMES.put("com.kwad.components.core.webview.tachikoma.model.TachikomaParams", "com.kwad.sdk.core.json.parser.TachikomaParamsParser");
        NAMES.put("com.kwad.components.core.webview.tachikoma.model.TachikomaResult", "com.kwad.sdk.core.json.parser.TachikomaResultJsonConverter");
        NAMES.put("com.kwad.components.core.webview.tachikoma.model.TachikomaSceneModel", "com.kwad.sdk.core.json.parser.TachikomaSceneParser");
        NAMES.put("com.kwad.components.core.webview.tachikoma.model.TachikomaSize", "com.kwad.sdk.core.json.parser.TachikomaSizeConverter");
        NAMES.put("com.kwad.components.core.webview.tachikoma.model.TemplateState", "com.kwad.sdk.core.json.parser.TemplateStateJsonParser");
        NAMES.put("com.kwad.components.core.webview.tachikoma.model.TkMessageInfo", "com.kwad.sdk.core.json.parser.TkMessageInfoConverter");
        NAMES.put("com.kwad.components.core.webview.tachikoma.model.TkRuntimeState", "com.kwad.sdk.core.json.parser.TkRuntimeStateConverter");
        NAMES.put("com.kwad.components.core.webview.tachikoma.model.TkTemplateInfo", "com.kwad.sdk.core.json.parser.TkTemplateInfoConverter");
        NAMES.put("com.kwad.components.core.webview.tachikoma.model.TkVisibilityInfo", "com.kwad.sdk.core.json.parser.TkVisibilityInfoConverter");
        NAMES.put("com.kwad.components.core.webview.tachikoma.model.ViewState", "com.kwad.sdk.core.json.parser.ViewStateJsonParser2");
        NAMES.put("com.kwad.sdk.commercial.event.CommercialReportInfo", "com.kwad.sdk.core.json.parser.ReportDataJsonParser");
        NAMES.put("com.kwad.sdk.commercial.event2.CommercialEventDetail", "com.kwad.sdk.core.json.parser.CommercialEventDetailJsonParser");
        NAMES.put("com.kwad.sdk.commercial.event2.CommercialEventInfo", "com.kwad.sdk.core.json.parser.CommercialEventInfoJsonParser");
        NAMES.put("com.kwad.sdk.commercial.f.b", "com.kwad.sdk.core.b.a.cw");
        NAMES.put("com.kwad.sdk.commercial.g.b", "com.kwad.sdk.core.b.a.eq");
        NAMES.put("com.kwad.sdk.commercial.info.CommercialInfo", "com.kwad.sdk.core.json.parser.CommercialInfoParser");
        NAMES.put("com.kwad.sdk.commercial.info.model.CommercialInfo", "com.kwad.sdk.core.json.parser.StringListJsonParser");
        NAMES.put("com.kwad.sdk.commercial.model.CommercialEventInfo", "com.kwad.sdk.core.json.parser.CommercialEventInfoConverter");
        NAMES.put("com.kwad.sdk.commercial.model.CommercialInfo", "com.kwad.sdk.core.json.parser.CommercialInfoJsonParser");
        NAMES.put("com.kwad.sdk.commercial.model.CommercialLog", "com.kwad.sdk.core.json.parser.CommercialLogConverter");
        NAMES.put("com.kwad.sdk.commercial.model.HybridLoadMsg", "com.kwad.sdk.core.json.parser.HybridLoadMsgJsonHelper");
        NAMES.put("com.kwad.sdk.commercial.model.SDKInitMsg", "com.kwad.sdk.core.json.parser.SdkInitMsgConverter");
        NAMES.put("com.kwad.sdk.commercial.model.WebCloseStatus", "com.kwad.sdk.core.b.a.kw");
        NAMES.put("com.kwad.sdk.commercial.model.WebViewCommercialMsg", "com.kwad.sdk.core.b.a.kx");
        NAMES.put("com.kwad.sdk.commercial.model.WebViewLoadMsg", "com.kwad.sdk.core.json.parser.WebViewLoadMsgParser");
        NAMES.put("com.kwad.sdk.commercial.page.CommercialEventInfo", "com.kwad.sdk.core.json.parser.CommercialEventJsonParser");
        NAMES.put("com.kwad.sdk.commercial.scene.CommercialInfo", "com.kwad.sdk.core.json.parser.CommercialInfoJsonParser2");
        NAMES.put("com.kwad.sdk.contentalliance.coupon.model.ActivityInfo", "com.kwad.sdk.core.json.parser.ActivityInfoParser");
        NAMES.put("com.kwad.sdk.core.adlog.AdLogParams.TemplateInfo", "com.kwad.sdk.core.json.parser.TemplateInfoConverter");
        NAMES.put("com.kwad.sdk.core.adlog.AdLogReporter.Result", "com.kwad.sdk.core.json.parser.AdLogResultParser");
        NAMES.put("com.kwad.sdk.core.adlog.a.c", "com.kwad.sdk.core.b.a.af");
        NAMES.put("com.kwad.sdk.core.adlog.b.b", "com.kwad.sdk.core.b.a.ac");
        NAMES.put("com.kwad.sdk.core.adlog.b.d", "com.kwad.sdk.core.b.a.ad");
        NAMES.put("com.kwad.sdk.core.adlog.model.AdLogListener", "com.kwad.sdk.core.json.parser.AdLogInfoJsonConverter");
        NAMES.put("com.kwad.sdk.core.config.item.InstallActivateReminderConfigItem.InstallActivateReminderConfig", "com.kwad.sdk.core.json.parser.InstallActivateReminderConfigParser");
        NAMES.put("com.kwad.sdk.core.config.item.NetworkConfigItem.Entry", "com.kwad.sdk.core.json.parser.ItemConfigJsonHelper");
        NAMES.put("com.kwad.sdk.core.config.item.PairConfigItem.ItemConfig", "com.kwad.sdk.core.json.parser.ItemConfigParser");
        NAMES.put("com.kwad.sdk.core.download.DownloadParams", "com.kwad.sdk.core.json.parser.DownloadParamsJson");
        NAMES.put("com.kwad.sdk.core.imageloader.ImageLoaderInfo", "com.kwad.sdk.core.json.parser.ImageLoaderInfoJsonHelper");
        NAMES.put("com.kwad.sdk.core.network.NetworkInfo", "com.kwad.sdk.core.json.parser.NetworkInfoParser");
        NAMES.put("com.kwad.sdk.core.network.NetworkStats2", "com.kwad.sdk.core.json.parser.NetworkStatsParser");
        NAMES.put("com.kwad.sdk.core.report.ReportCounter.Extra", "com.kwad.sdk.core.json.parser.ReportCounterConverter");
        NAMES.put("com.kwad.sdk.core.report.ReportEvent", "com.kwad.sdk.core.json.parser.ReportJsonConverter");
        NAMES.put("com.kwad.sdk.core.report.ReportInfo", "com.kwad.sdk.core.json.parser.ReportInfoParser");
        NAMES.put("com.kwad.sdk.core.report.ReportLog", "com.kwad.sdk.core.json.parser.ReportLogConverter");
        NAMES.put("com.kwad.sdk.core.request.model.RequestModel", "com.kwad.sdk.core.json.parser.RequestModelJsonParser");
        NAMES.put("com.kwad.sdk.core.request.model.RequestParams", "com.kwad.sdk.core.json.parser.RequestParamsParser");
        NAMES.put("com.kwad.sdk.core.request.model.StatusInfo", "com.kwad.sdk.core.json.parser.StatusInfoParser2");
        NAMES.put("com.kwad.sdk.core.request.model.StatusInfo.NativeAdRequestInfo", "com.kwad.sdk.core.b.a.gp");
        NAMES.put("com.kwad.sdk.core.request.model.StatusInfo.NativeAdStyleControl", "com.kwad.sdk.core.json.parser.NativeAdStyleControlParser");
        NAMES.put("com.kwad.sdk.core.request.model.StatusInfo.SplashAdInfo", "com.kwad.sdk.core.json.parser.SplashAdInfoConverter");
        NAMES.put("com.kwad.sdk.core.request.model.StatusInfo.SplashStyleControl", "com.kwad.sdk.core.json.parser.SplashStyleControlParser");
        NAMES.put("com.kwad.sdk.core.request.model.ThirdPartyInfo", "com.kwad.sdk.core.json.parser.ThirdPartyInfoParser");
        NAMES.put("com.kwad.sdk.core.request.model.WatchRecord", "com.kwad.sdk.core.json.parser.AdRequestParser");
        NAMES.put("com.kwad.sdk.core.response.model.AdGlobalConfigInfo", "com.kwad.sdk.core.json.parser.AdGlobalConfigInfoJsonParser");
        NAMES.put("com.kwad.sdk.core.response.model.AdGlobalConfigInfo.NeoScanAggregationSceneInfo", "com.kwad.sdk.core.json.parser.NeoScanSceneInfoParser");
        NAMES.put("com.kwad.sdk.core.response.model.AdInfo", "com.kwad.sdk.core.json.parser.AdInfoJsonParser");
        NAMES.put("com.kwad.sdk.core.response.model.AdInfo.AdAggregateInfo", "com.kwad.sdk.core.json.parser.AdAggregateInfoParser");
        NAMES.put("com.kwad.sdk.core.response.model.AdInfo.AdBaseInfo", "com.kwad.sdk.core.json.parser.AdBaseInfoConverter");
        NAMES.put("com.kwad.sdk.core.response.model.AdInfo.AdConversionInfo", "com.kwad.sdk.core.json.parser.AdConversionInfoParser");
        NAMES.put("com.kwad.sdk.core.response.model.AdInfo.AdConversionInfo.DeeplinkItemInfo", "com.kwad.sdk.core.json.parser.DeeplinkItemInfoConverter");
        NAMES.put("com.kwad.sdk.core.response.model.AdInfo.AdFeedInfo", "com.kwad.sdk.core.json.parser.AdFeedInfoJsonParser");
        NAMES.put("com.kwad.sdk.core.response.model.AdInfo.AdInsertScreenInfo", "com.kwad.sdk.core.json.parser.InsertScreenInfoAdapter");
        NAMES.put("com.kwad.sdk.core.response.model.AdInfo.AdMaterialInfo", "com.kwad.sdk.core.b.a.ag");
        NAMES.put("com.kwad.sdk.core.response.model.AdInfo.AdMaterialInfo.MaterialFeature", "com.kwad.sdk.core.json.parser.MaterialFeatureJsonParser");
        NAMES.put("com.kwad.sdk.core.response.model.AdInfo.AdPreloadInfo", "com.kwad.sdk.core.b.a.aj");
        NAMES.put("com.kwad.sdk.core.response.model.AdInfo.AdRewardInfo", "com.kwad.sdk.core.b.a.al");
        NAMES.put("com.kwad.sdk.core.response.model.AdInfo.AdShowVideoH5Info", "com.kwad.sdk.core.b.a.am");
        NAMES.put("com.kwad.sdk.core.response.model.AdInfo.AdSplashInfo", "com.kwad.sdk.core.json.parser.SplashInfoParser");
        NAMES.put("com.kwad.sdk.core.response.model.AdInfo.AdStyleConfInfo", "com.kwad.sdk.core.b.a.ap");
        NAMES.put("com.kwad.sdk.core.response.model.AdInfo.AdTrackInfo", "com.kwad.sdk.core.b.a.as");
        NAMES.put("com.kwad.sdk.core.response.model.AdInfo.AdvertiserInfo", "com.kwad.sdk.core.json.parser.AdvertiserInfoParser");
        NAMES.put("com.kwad.sdk.core.response.model.AdInfo.CallBackStrategyInfo", "com.kwad.sdk.core.json.parser.CallBackStrategyInfoConverter");
        NAMES.put("com.kwad.sdk.core.response.model.AdInfo.ComplianceInfo", "com.kwad.sdk.core.json.parser.ComplianceInfoJsonConverter");
        NAMES.put("com.kwad.sdk.core.response.model.AdInfo.CutRuleInfo", "com.kwad.sdk.core.json.parser.CutRuleInfoConverter");
        NAMES.put("com.kwad.sdk.core.response.model.AdInfo.DownloadSafeInfo", "com.kwad.sdk.core.json.parser.DownloadSafeInfoJson");
        NAMES.put("com.kwad.sdk.core.response.model.AdInfo.FullScreenVideoInfo", "com.kwad.sdk.core.json.parser.FullScreenVideoInfoJsonParser");
        NAMES.put("com.kwad.sdk.core.response.model.AdInfo.H5Config", "com.kwad.sdk.core.json.parser.H5ConfigJsonParser");
        NAMES.put("com.kwad.sdk.core.response.model.AdInfo.MaterialSize", "com.kwad.sdk.core.json.parser.MaterialSizeJsonParser");
        NAMES.put("com.kwad.sdk.core.response.model.AdInfo.NativeAdInfo", "com.kwad.sdk.core.b.a.go");
        NAMES.put("com.kwad.sdk.core.response.model.AdInfo.NativeAdShakeInfo", "com.kwad.sdk.core.b.a.gq");
        NAMES.put("com.kwad.sdk.core.response.model.AdInfo.PlayableStyleInfo", "com.kwad.sdk.core.json.parser.PlayableStyleHandler");
        NAMES.put("com.kwad.sdk.core.response.model.AdInfo.SmallAppJumpInfo", "com.kwad.sdk.core.json.parser.SmallAppJumpInfoConverter");
        NAMES.put("com.kwad.sdk.core.response.model.AdInfo.UnDownloadConf", "com.kwad.sdk.core.json.parser.UnDownloadConfJsonParser");
        NAMES.put("com.kwad.sdk.core.response.model.AdInfo.UnDownloadRegionConf", "com.kwad.sdk.core.json.parser.UnDownloadRegionConfJsonParser");
        NAMES.put("com.kwad.sdk.core.response.model.AdInfoData", "com.kwad.sdk.core.json.parser.AdInfoHandler");
        NAMES.put("com.kwad.sdk.core.response.model.AdMatrixInfo", "com.kwad.sdk.core.b.a.ah");
        NAMES.put("com.kwad.sdk.core.response.model.AdMatrixInfo.ActionBarInfoNew", "com.kwad.sdk.core.b.a.d");
        NAMES.put("com.kwad.sdk.core.response.model.AdMatrixInfo.ActivityMiddlePageInfo", "com.kwad.sdk.core.json.parser.MiddlePageParser");
        NAMES.put("com.kwad.sdk.core.response.model.AdMatrixInfo.AdDataV2", "com.kwad.sdk.core.json.parser.AdMatrixJsonParser");
        NAMES.put("com.kwad.sdk.core.response.model.AdMatrixInfo.AdInteractionInfo", "com.kwad.sdk.core.json.parser.InteractionInfoAdapter");
        NAMES.put("com.kwad.sdk.core.response.model.AdMatrixInfo.AggregationCardInfo", "com.kwad.sdk.core.json.parser.AggregationCardInfoParser");
        NAMES.put("com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate", "com.kwad.sdk.core.json.parser.MatrixTemplateParser");
        NAMES.put("com.kwad.sdk.core.response.model.AdMatrixInfo.BottomBannerInfo", "com.kwad.sdk.core.json.parser.BottomBannerInfoConverter");
        NAMES.put("com.kwad.sdk.core.response.model.AdMatrixInfo.CycleAggregateInfo", "com.kwad.sdk.core.json.parser.CycleAggregateInfoConverter");
        NAMES.put("com.kwad.sdk.core.response.model.AdMatrixInfo.DownloadTexts", "com.kwad.sdk.core.json.parser.DownloadTextsParser");
        NAMES.put("com.kwad.sdk.core.response.model.AdMatrixInfo.EndCardInfo", "com.kwad.sdk.core.json.parser.EndCardInfoParser");
        NAMES.put("com.kwad.sdk.core.response.model.AdMatrixInfo.FeedInfo", "com.kwad.sdk.core.json.parser.FeedInfoJsonParser");
        NAMES.put("com.kwad.sdk.core.response.model.AdMatrixInfo.FullScreenInfo", "com.kwad.sdk.core.json.parser.FullScreenInfoJsonParser");
        NAMES.put("com.kwad.sdk.core.response.model.AdMatrixInfo.InstalledActivateInfo", "com.kwad.sdk.core.json.parser.InstalledActivateInfoParser");
        NAMES.put("com.kwad.sdk.core.response.model.AdMatrixInfo.InterstitialCardInfo", "com.kwad.sdk.core.json.parser.InterstitialCardInfoParser");
        NAMES.put("com.kwad.sdk.core.response.model.AdMatrixInfo.MatrixTag", "com.kwad.sdk.core.b.a.gh");
        NAMES.put("com.kwad.sdk.core.response.model.AdMatrixInfo.MatrixTemplate", "com.kwad.sdk.core.b.a.gi");
        NAMES.put("com.kwad.sdk.core.response.model.AdMatrixInfo.MerchantLiveReservationInfo", "com.kwad.sdk.core.b.a.gj");
        NAMES.put("com.kwad.sdk.core.response.model.AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo", "com.kwad.sdk.core.json.parser.LiveReservationEndParser");
        NAMES.put("com.kwad.sdk.core.response.model.AdMatrixInfo.NeoVideoInfo", "com.kwad.sdk.core.json.parser.NeoVideoInfoParser");
        NAMES.put("com.kwad.sdk.core.response.model.AdMatrixInfo.PreLandingPageTKInfo", "com.kwad.sdk.core.json.parser.PreLandingPageHandler");
        NAMES.put("com.kwad.sdk.core.response.model.AdMatrixInfo.RewardVideoInteractInfo", "com.kwad.sdk.core.json.parser.RewardVideoInteractInfoJsonParser");
        NAMES.put("com.kwad.sdk.core.response.model.AdMatrixInfo.RewardVideoTaskInfo", "com.kwad.sdk.core.json.parser.RewardVideoTaskInfoJsonParser");
        NAMES.put("com.kwad.sdk.core.response.model.AdMatrixInfo.RewardWebTaskCloseInfo", "com.kwad.sdk.core.json.parser.RewardWebTaskCloseInfoJsonParser");
        NAMES.put("com.kwad.sdk.core.response.model.AdMatrixInfo.RotateDegreeInfo", "com.kwad.sdk.core.json.parser.RotateDegreeInfoJsonParser");
        NAMES.put("com.kwad.sdk.core.response.model.AdMatrixInfo.RotateInfo", "com.kwad.sdk.core.json.parser.RotateInfoJsonParser");
        NAMES.put("com.kwad.sdk.core.response.model.AdMatrixInfo.ShakeInfo", "com.kwad.sdk.core.json.parser.ShakeInfoConverter");
        NAMES.put("com.kwad.sdk.core.response.model.AdMatrixInfo.SplashActionBarInfo", "com.kwad.sdk.core.json.parser.SplashActionBarInfoConverter");
        NAMES.put("com.kwad.sdk.core.response.model.AdMatrixInfo.SplashEndCardTKInfo", "com.kwad.sdk.core.json.parser.SplashEndCardTKInfoConverter");
        NAMES.put("com.kwad.sdk.core.response.model.AdMatrixInfo.SplashInfo", "com.kwad.sdk.core.json.parser.SplashInfoConverter");
        NAMES.put("com.kwad.sdk.core.response.model.AdMatrixInfo.SplashPlayCardTKInfo", "com.kwad.sdk.core.json.parser.SplashPlayCardTKInfoConverter");
        NAMES.put("com.kwad.sdk.core.response.model.AdMatrixInfo.SplashSlideInfo", "com.kwad.sdk.core.json.parser.SplashSlideInfoParser");
        NAMES.put("com.kwad.sdk.core.response.model.AdMatrixInfo.StyleInfo", "com.kwad.sdk.core.json.parser.StyleInfoParser");
        NAMES.put("com.kwad.sdk.core.response.model.AdMatrixInfo.Styles", "com.kwad.sdk.core.json.parser.StylesParser");
        NAMES.put("com.kwad.sdk.core.response.model.AdMatrixInfo.TemplateData", "com.kwad.sdk.core.json.parser.TemplateDataAdapter");
        NAMES.put("com.kwad.sdk.core.response.model.AdProductInfo", "com.kwad.sdk.core.b.a.ak");
        NAMES.put("com.kwad.sdk.core.response.model.AdProductInfo.SpikeInfo", "com.kwad.sdk.core.json.parser.SpikeInfoConverter");
        NAMES.put("com.kwad.sdk.core.response.model.AdStatusInfo", "com.kwad.sdk.core.json.parser.StatusInfoParser");
        NAMES.put("com.kwad.sdk.core.response.model.AdStyleInfo", "com.kwad.sdk.core.b.a.aq");
        NAMES.put("com.kwad.sdk.core.response.model.AdStyleInfo.AdBrowseInfo", "com.kwad.sdk.core.json.parser.AdBrowseInfoAdapter");
        NAMES.put("com.kwad.sdk.core.response.model.AdStyleInfo.ExposeTagInfo", "com.kwad.sdk.core.json.parser.ExposeTagInfoParser");
        NAMES.put("com.kwad.sdk.core.response.model.AdStyleInfo.ExtraDisplayInfo", "com.kwad.sdk.core.json.parser.ExtraDisplayInfoJsonParser");
        NAMES.put("com.kwad.sdk.core.response.model.AdStyleInfo.FeedAdInfo", "com.kwad.sdk.core.json.parser.FeedAdInfoJsonParser");
        NAMES.put("com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo", "com.kwad.sdk.core.b.a.hm");
        NAMES.put("com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.ActionBarInfo", "com.kwad.sdk.core.json.parser.ActionBarInfoConverter");
        NAMES.put("com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.DetailCommonInfo", "com.kwad.sdk.core.b.a.cx");
        NAMES.put("com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo", "com.kwad.sdk.core.b.a.cy");
        NAMES.put("com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.DetailWebCardInfo", "com.kwad.sdk.core.b.a.cz");
        NAMES.put("com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.DrawAdInfo", "com.kwad.sdk.core.json.parser.DrawAdInfoParser");
        NAMES.put("com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.PatchAdInfo", "com.kwad.sdk.core.json.parser.PatchAdInfoJsonParser");
        NAMES.put("com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.PatchEcInfo", "com.kwad.sdk.core.b.a.hk");
        NAMES.put("com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.WidgetAdInfo", "com.kwad.sdk.core.json.parser.WidgetAdInfoParser");
        NAMES.put("com.kwad.sdk.core.response.model.AdStyleInfo.PlayEndInfo", "com.kwad.sdk.core.b.a.ho");
        NAMES.put("com.kwad.sdk.core.response.model.AdStyleInfo.PlayEndInfo.AdWebCardInfo", "com.kwad.sdk.core.json.parser.AdWebCardInfoConverter");
        NAMES.put("com.kwad.sdk.core.response.model.AdStyleInfo.PlayEndInfo.EndTopToolBarInfo", "com.kwad.sdk.core.json.parser.EndTopToolBarInfoParser");
        NAMES.put("com.kwad.sdk.core.response.model.AdTemplate", "com.kwad.sdk.core.json.parser.AdTemplateJsonConverter");
        NAMES.put("com.kwad.sdk.core.response.model.AdVideoPreCacheConfig", "com.kwad.sdk.core.json.parser.AdVideoPreCacheConfigConverter");
        NAMES.put("com.kwad.sdk.core.response.model.CouponInfo", "com.kwad.sdk.core.json.parser.CouponInfoConverter");
        NAMES.put("com.kwad.sdk.core.response.model.FeedSlideConf", "com.kwad.sdk.core.json.parser.FeedSlideConfParser");
        NAMES.put("com.kwad.sdk.core.response.model.HttpDnsInfo", "com.kwad.sdk.core.json.parser.HttpDnsInfoJsonHelper");
        NAMES.put("com.kwad.sdk.core.response.model.HttpDnsInfo.IpInfo", "com.kwad.sdk.core.json.parser.HttpDnsIpInfoJsonParser");
        NAMES.put("com.kwad.sdk.core.response.model.PageInfo", "com.kwad.sdk.core.json.parser.PageInfoParser");
        NAMES.put("com.kwad.sdk.core.response.model.PhotoInfo", "com.kwad.sdk.core.b.a.hl");
        NAMES.put("com.kwad.sdk.core.response.model.PhotoInfo.BaseInfo", "com.kwad.sdk.core.json.parser.PhotoBaseInfoJsonParser");
        NAMES.put("com.kwad.sdk.core.response.model.PhotoInfo.VideoInfo", "com.kwad.sdk.core.json.parser.VideoInfoParser");
        NAMES.put("com.kwad.sdk.core.response.model.SdkConfigData.CouponActiveConfig", "com.kwad.sdk.core.json.parser.CouponActiveConfigJsonConverter");
        NAMES.put("com.kwad.sdk.core.response.model.SdkConfigData.TemplateConfigMap", "com.kwad.sdk.core.json.parser.TemplateConfigMapAdapter");
        NAMES.put("com.kwad.sdk.core.response.model.TKAdLiveShopItemInfo", "com.kwad.sdk.core.json.parser.TKAdLiveShopItemInfoParser");
        NAMES.put("com.kwad.sdk.core.response.model.TemplateConfig", "com.kwad.sdk.core.json.parser.TemplateConfigParser");
        NAMES.put("com.kwad.sdk.core.response.model.VideoPlayerStatus", "com.kwad.sdk.core.b.a.kr");
        NAMES.put("com.kwad.sdk.core.scene.URLPackage", "com.kwad.sdk.core.json.parser.UrlPackageJsonParser");
        NAMES.put("com.kwad.sdk.core.threads.ThreadPolicy", "com.kwad.sdk.core.json.parser.ThreadPolicyAdapter");
        NAMES.put("com.kwad.sdk.core.threads.ThreadTimerConfig", "com.kwad.sdk.core.json.parser.ThreadTimerConfigAdapter");
        NAMES.put("com.kwad.sdk.core.track.AdTrackLog", "com.kwad.sdk.core.json.parser.AdTrackLogConverter");
        NAMES.put("com.kwad.sdk.core.webview.bridge.model.AdWebParams", "com.kwad.sdk.core.json.parser.AdWebParamsParser");
        NAMES.put("com.kwad.sdk.core.webview.bridge.model.RectInfo", "com.kwad.sdk.core.json.parser.RectInfoConverter");
        NAMES.put("com.kwad.sdk.core.webview.bridge.model.WebCallResult", "com.kwad.sdk.core.json.parser.WebCallResultJsonParser");
        NAMES.put("com.kwad.sdk.core.webview.cache.model.HttpBodyInfo", "com.kwad.sdk.core.json.parser.WebParamsJsonHelper");
        NAMES.put("com.kwad.sdk.core.webview.cache.model.HttpResponseInfo", "com.kwad.sdk.core.json.parser.HttpResponseInfoJsonParser");
        NAMES.put("com.kwad.sdk.core.webview.d.a_2.a", "com.kwad.sdk.core.b.a.ep");
        NAMES.put("com.kwad.sdk.core.webview.request.WebRequestHandler.WebViewRequest", "com.kwad.sdk.core.json.parser.WebViewRequestJsonParser");
        NAMES.put("com.kwad.sdk.crash.CrashInfo", "com.kwad.sdk.core.json.parser.CrashInfoConverter");
        NAMES.put("com.kwad.sdk.crash.model.CrashInfo", "com.kwad.sdk.core.json.parser.CrashInfoParser");
        NAMES.put("com.kwad.sdk.crash.model.message.AnrReason", "com.kwad.sdk.core.json.parser.AnrReasonParser");
        NAMES.put("com.kwad.sdk.crash.online.monitor.a.c", "com.kwad.sdk.core.b.a.gl");
        NAMES.put("com.kwad.sdk.crash.online.monitor.block.BlockEvent", "com.kwad.sdk.core.json.parser.BlockEventParser");
        NAMES.put("com.kwad.sdk.crash.online.monitor.block.BlockEvent.BlockEventInfo", "com.kwad.sdk.core.json.parser.BlockEventInfoAdapter");
        NAMES.put("com.kwad.sdk.crash.online.monitor.block.BlockInfo", "com.kwad.sdk.core.json.parser.BlockInfoParser");
        NAMES.put("com.kwad.sdk.crash.online.monitor.config.AppBlockRule", "com.kwad.sdk.core.json.parser.CrashMonitorInfoJsonParser");
        NAMES.put("com.kwad.sdk.crash.online.monitor.config.MonitorConfig", "com.kwad.sdk.core.json.parser.MonitorInfoParser");
        NAMES.put("com.kwad.sdk.g.apkinfo.ApkInfo", "com.kwad.sdk.core.json.parser.AppPackageParser");
        NAMES.put("com.kwad.sdk.g.apkinfo.SceneListModel", "com.kwad.sdk.core.json.parser.SceneListParser");
        NAMES.put("com.kwad.sdk.internal.api.AdLabelImpl", "com.kwad.sdk.core.json.parser.AdLabelAdapter");
        NAMES.put("com.kwad.sdk.internal.api.NativeAdExtraDataImpl", "com.kwad.sdk.core.b.a.gn");
        NAMES.put("com.kwad.sdk.internal.api.SceneImpl", "com.kwad.sdk.core.json.parser.SceneConverter");
        NAMES.put("com.kwad.sdk.internal.api.SplashExtraDataImpl", "com.kwad.sdk.core.json.parser.SplashExtraDataConverter");
        NAMES.put("com.kwad.sdk.kgeo.KGeoInfo", "com.kwad.sdk.core.json.parser.KGeoInfoJsonParser");
        NAMES.put("com.kwad.sdk.monitor.MonitorInfo", "com.kwad.sdk.core.json.parser.MonitorInfoJsonParser");
        NAMES.put("com.kwad.sdk.monitor.MonitorInfo.ActivityRule", "com.kwad.sdk.core.json.parser.TextInfoParser");
        NAMES.put("com.kwad.sdk.reflect.InvokeArg", "com.kwad.sdk.core.json.parser.TemplateJsonParser");
        NAMES.put("com.kwad.sdk.reflect.InvokeStep", "com.kwad.sdk.core.json.parser.TemplateGroupParser");
        NAMES.put("com.kwad.sdk.reflect.ObjectInvoker", "com.kwad.sdk.core.json.parser.ExtraInfoParser");
        NAMES.put("com.kwad.sdk.report.model.EventPayload", "com.kwad.sdk.core.json.parser.ItemListJsonParser");
        NAMES.put("com.kwad.sdk.report.model.ItemListEntry", "com.kwad.sdk.core.json.parser.KeyValueJsonParser");
        NAMES.put("com.kwad.sdk.report.model.ReportData", "com.kwad.sdk.core.json.parser.ListItemsParser");
        NAMES.put("com.kwad.sdk.report.model.ResultItem", "com.kwad.sdk.core.json.parser.NamedItemParser");
        NAMES.put("com.kwad.sdk.startup.ProbeConfig", "com.kwad.sdk.core.json.parser.AdConfigConverter");
        NAMES.put("com.kwad.sdk.startup.ProbeResult", "com.kwad.sdk.core.json.parser.SdkVersionInfoConverter");
        NAMES.put("com.kwad.sdk.storage.data.model.DataInfo", "com.kwad.sdk.core.json.parser.DataInfoParser");
        NAMES.put("com.kwad.sdk.theme.AdExtraInfo", "com.kwad.sdk.core.json.parser.AdExtraListParser");
        NAMES.put("com.kwad.sdk.theme.AdExtraInfo.ExtraItem", "com.kwad.sdk.core.json.parser.TextFieldsParser");
        NAMES.put("com.kwad.sdk.utils.stats.PlayStatInfo", "com.kwad.sdk.core.json.parser.ScreenSizeParser");
    }

    private JsonConverterRegistry() {
    }

    static Object find(Class<?> type) {
        Object converter = CONVERTERS.get(type);
        if (converter != null) {
            return converter;
        }
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            String name = NAMES.get(c.getCanonicalName());
            if (name == null) {
                continue;
            }
            try {
                converter = Class.forName(name).getDeclaredConstructor().newInstance();
                CONVERTERS.put(type, converter);
                return converter;
            } catch (ReflectiveOperationException | LinkageError e) {
                return null;
            }
        }
        return null;
    }

    public static void read(JsonModel model, JSONObject json) {
        Object converter = find(model.getClass());
        if (converter instanceof d_2) {
            ((d_2) converter).a((b_2) model, json);
        } else if (converter instanceof JsonConverter) {
            JsonConverter c = (JsonConverter) converter;
            c.fromJson(model, json);
            c.parseJson(model, json);
            c.fillFromJson(model, json);
            c.parseFields(model, json);
            c.parseFrom(model, json);
            c.parseFromJson(model, json);
            c.readFromJson(model, json);
            c.readJson(model, json);
        }
    }

    public static JSONObject write(JsonModel model, JSONObject json) {
        Object converter = find(model.getClass());
        if (converter instanceof d_2) {
            return ((d_2) converter).b((b_2) model, json);
        }
        if (converter instanceof JsonConverter) {
            JsonConverter c = (JsonConverter) converter;
            JSONObject out = c.toJson(model, json);
            if (out == null) {
                out = c.buildJson(model, json);
            }
            if (out == null) {
                out = c.writeJson(model, json);
            }
            if (out == null) {
                out = c.writeToJson(model, json);
            }
            if (out != null) {
                return out;
            }
        }
        return json;
    }
}
