/*
 * Builds ReportEvent objects for ad playback, lifecycle, error, device and proxy reporting and
 * hands each one to ReportSender. Callers reach it through getInstance, which returns the one
 * instance held by SingletonHolder. Each report method picks a fixed numeric event id, creates the
 * event through one of three static factories (bare id, id with AdTemplate, or id with template
 * and message), sets the fields that event uses and sends it. The only state kept here is
 * sReported, which limits device-info reporting to one request per class load. Status events (id
 * 20000) are also gated by ConfigManager.isStatusReportEnabled.
 */
package com.kwad.components.core.report;

import android.content.Context;

import androidx.annotation.NonNull;

import com.kwad.components.core.proxy.model.ProxyInfo;
import com.kwad.sdk.collector.DeviceCollector;
import com.kwad.sdk.components.ComponentProvider;
import com.kwad.sdk.components.PlayInfoProvider;
import com.kwad.sdk.core.config.ConfigManager;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.report.ReportEvent;
import com.kwad.sdk.core.report.ReportSender;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.helper.AdTemplateUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.ClickTimeUtils;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.TaskScheduler;
import com.x.q.NativeStringDecoder;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdEventReporter {
    /**
     * Set before the task is scheduled, so any later call returns at once even while the first
     * report is still pending; nothing here resets it.
     */
    private static boolean sReported = false;

    /**
     * Public so other classes can build bare events; the two factories below also attach an
     * AdTemplate, and one of them a message too.
     */
    public static ReportEvent createEvent(long eventId) {
        return new ReportEvent(eventId);
    }

    private static ReportEvent createEventWithMessage(long eventId, AdTemplate adTemplate, String message) {
        return new ReportEvent(eventId, adTemplate, message);
    }

    private static ReportEvent createTemplateEvent(long eventId, AdTemplate adTemplate) {
        return new ReportEvent(eventId, adTemplate);
    }

    public static AdEventReporter getInstance() {
        return SingletonHolder.getInstance();
    }

    public final void reportPlayCount(int playCount) {
        ReportEvent event = createEvent(10104L);
        event.playCount = playCount;
        ReportSender.send(event);
    }

    public final void reportPlayState(int state) {
        ReportEvent event = createEvent(10107L);
        event.state = state;
        ReportSender.send(event);
    }

    public final void reportSceneInfo(Context context) {
        ReportEvent event = createEvent(11L);
        // The scene report is skipped entirely when no PlayInfoProvider component is registered.
        PlayInfoProvider playInfoProvider = ComponentProvider.getComponent(PlayInfoProvider.class);
        if (playInfoProvider != null) {
            // Config is loaded before collecting. collectInfoArrays must return at least two
            // arrays, or the indexing below throws: index 0 becomes primaryInfos and index 1
            // becomes secondaryInfos.
            ConfigManager.loadConfig();
            JSONArray[] arrays = playInfoProvider.collectInfoArrays();
            event.primaryInfos = arrays[0];
            event.secondaryInfos = arrays[1];
            ReportSender.send(event);
        }
    }

    public final void reportAdDetail(@NonNull AdTemplate adTemplate) {
        ReportSender.send(createTemplateEvent(10007L, adTemplate));
    }

    public final void reportAdEnter(@NonNull AdTemplate adTemplate) {
        ReportSender.send(createTemplateEvent(10208L, adTemplate));
    }

    public final void reportAdLeave(@NonNull AdTemplate adTemplate) {
        ReportSender.send(createTemplateEvent(10209L, adTemplate));
    }

    public final void reportAdError(@NonNull AdTemplate adTemplate, int errorType, int errorCode) {
        ReportEvent event = createTemplateEvent(10002L, adTemplate);
        event.fillAdInfo();
        // Prefers the material URL from the ad info when the template has valid ad info; otherwise
        // falls back to the template's own URL.
        if (AdTemplateUtils.hasValidAdInfo(adTemplate)) {
            event.adUrl = AdInfoHelper.getMaterialUrl(AdTemplateUtils.getAdInfo(adTemplate));
        } else {
            event.adUrl = AdTemplateUtils.getAdUrl(adTemplate);
        }
        // Packs errorType and errorCode into one JSON string; for example, type 1 and code 404
        // give a two-entry object holding 1 and 404. If a put fails, errorMsg stays unset and the
        // event is still sent.
        try {
            JSONObject json = new JSONObject();
            json.put(NativeStringDecoder.decodeString(new byte[]{}, 243), errorType);
            json.put(NativeStringDecoder.decodeString(new byte[]{}, 40), errorCode);
            event.errorMsg = json.toString();
        } catch (JSONException e) {
            LogManager.printStackTraceOnly(e);
        }
        ReportSender.send(event);
    }

    public final void reportJsonValue(@NonNull JSONObject json, int value) {
        ReportEvent event = createEvent(10201L);
        // The value is written into the caller's JSONObject, and that same object is then attached
        // as extraJson.
        JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 87), value);
        event.extraJson = json;
        ReportSender.send(event);
    }

    public final void reportAdFrameCheck(AdTemplate adTemplate, int code, String stateMsg) {
        ReportEvent event = createTemplateEvent(10109L, adTemplate);
        // The state is fixed at 1 here, while the caller's message goes to stateMsg.
        event.state = 1;
        event.stateMsg = stateMsg;
        ReportSender.send(event);
    }

    public final void reportAdDuration(@NonNull AdTemplate adTemplate, long duration) {
        ReportEvent event = createTemplateEvent(10202L, adTemplate);
        event.adDuration = duration;
        ReportSender.send(event);
    }

    public final void reportAdStartTime(AdTemplate adTemplate, long startTime) {
        ReportEvent event = createTemplateEvent(10206L, adTemplate);
        event.startTime = startTime;
        ReportSender.send(event);
    }

    public final void reportAdEndTime(AdTemplate adTemplate, long endTime) {
        ReportEvent event = createTemplateEvent(10207L, adTemplate);
        event.endTime = endTime;
        ReportSender.send(event);
    }

    /**
     * Returns the event without sending it, so reportCustomEvent can choose the immediate flag, or
     * a caller can adjust the event first.
     */
    public final ReportEvent createCustomEvent(String key, String value) {
        ReportEvent event = createEvent(12200L);
        event.customKey = key;
        event.customValue = value;
        return event;
    }

    public final void reportDeviceInfo() {
        if (sReported) {
            return;
        }
        sReported = true;
        // Device info is collected inside the scheduled task, not during the call that sets
        // sReported.
        TaskScheduler.execute(new Task() {
            @Override
            public final void doTask() {
                ReportEvent event = AdEventReporter.createEvent(8L);
                event.deviceInfo = DeviceCollector.getDeviceInfo();
                ReportSender.send(event);
            }
        });
    }

    public final void reportAppStart() {
        ReportSender.send(createEvent(10101L));
    }

    public final void reportAppStop() {
        ReportSender.send(createEvent(10106L));
    }

    public final void reportAdMessage(@NonNull AdTemplate adTemplate, String adUrl, String errorMsg) {
        ReportEvent event = createTemplateEvent(10003L, adTemplate);
        event.adUrl = adUrl;
        event.errorMsg = errorMsg;
        ReportSender.send(event);
    }

    public final void reportAdPageIndex(@NonNull AdTemplate adTemplate, int pageIndex, int pageCount) {
        ReportEvent event = createTemplateEvent(12006L, adTemplate);
        event.pageIndex = pageIndex;
        event.pageCount = pageCount;
        ReportSender.send(event);
    }

    public final void reportAdCodeError(@NonNull AdTemplate adTemplate, int errorCode, String errorMsg) {
        ReportEvent event = createTemplateEvent(107L, adTemplate);
        event.errorCode = errorCode;
        event.errorMsg = errorMsg;
        ReportSender.send(event);
    }

    public final void reportAdState(AdTemplate adTemplate, int state) {
        ReportEvent event = createTemplateEvent(10108L, adTemplate);
        event.state = state;
        ReportSender.send(event);
    }

    public final void reportAdStatus(@NonNull AdTemplate adTemplate, int status) {
        // Status events (id 20000) are dropped when status reporting is off in ConfigManager;
        // reportPosEvent shares the same gate and id.
        if (!ConfigManager.isStatusReportEnabled()) {
            return;
        }
        // Reading the trace assumes getAdInfo returns non-null info for this template.
        AdInfo adInfo = AdTemplateUtils.getAdInfo(adTemplate);
        ReportEvent event = createEvent(20000L);
        event.timestamp = System.currentTimeMillis();
        event.status = status;
        event.trace = adInfo.trace;
        // The SDK version code is a fixed constant, the same one reportPosEvent sends.
        event.sdkVersionCode = 3036102;
        event.posId = AdTemplateUtils.getPosId(adTemplate);
        ReportSender.send(event);
    }

    /**
     * Unlike the other methods, the caller chooses the event id here, and the int widens to long.
     */
    public final void reportAdEventWithIndex(int eventId, @NonNull AdTemplate adTemplate, String message) {
        ReportSender.send(createEventWithMessage(eventId, adTemplate, message));
    }

    public final void reportAdTypeMessage(@NonNull AdTemplate adTemplate, String adUrl, String errorMsg) {
        ReportEvent event = createTemplateEvent(10005L, adTemplate);
        if (AdTemplateUtils.hasValidAdInfo(adTemplate)) {
            event.adUrl = AdInfoHelper.getMaterialUrl(AdTemplateUtils.getAdInfo(adTemplate));
        } else {
            event.adUrl = AdTemplateUtils.getAdUrl(adTemplate);
        }
        event.adUrl = adUrl;
        event.errorMsg = errorMsg;
        ReportSender.send(event);
    }

    public final void reportAdBlock(@NonNull AdTemplate adTemplate, long blockTime, long blockDuration, int blockType) {
        ReportEvent event = createTemplateEvent(10203L, adTemplate);
        event.blockTime = blockTime;
        event.blockDuration = blockDuration;
        event.blockType = blockType;
        ReportSender.send(event);
    }

    public final void reportCustomEvent(String key, String value, boolean immediate) {
        // Uses the two-argument send, so the caller's immediate flag reaches ReportSender.
        ReportSender.send(createCustomEvent(key, value), immediate);
    }

    public final void reportListState(boolean result, List<Integer> list) {
        ReportEvent event = createEvent(10204L);
        event.result = result;
        // An empty list leaves itemList unset instead of sending an empty array; for example, the
        // list [3, 7] becomes the JSON array [3,7]. A null list throws here.
        if (list.size() > 0) {
            JSONArray array = new JSONArray();
            for (Integer num : list) {
                array.put(num);
            }
            event.itemList = array;
        }
        ReportSender.send(event);
    }

    public final void reportArrayEvent(@NonNull JSONArray array) {
        ReportEvent event = createEvent(10200L);
        event.eventArray = array;
        ReportSender.send(event);
    }

    public final void reportAdClickTime(@NonNull AdTemplate adTemplate, long clickDuration, int clickType) {
        ReportEvent event = createTemplateEvent(104L, adTemplate);
        // The click time is looked up per template through ClickTimeUtils, while the duration and
        // type come from the caller.
        event.clickTime = ClickTimeUtils.getClickTime(adTemplate);
        event.clickDuration = clickDuration;
        event.clickType = clickType;
        ReportSender.send(event);
    }

    public final void reportSceneState(SceneImpl adScene, boolean result, String sceneMsg) {
        ReportEvent event = createEvent(10216L);
        event.result = result;
        event.sceneMsg = sceneMsg;
        event.adScene = adScene;
        ReportSender.send(event);
    }

    public final void reportProxyEvent(ProxyInfo proxyInfo) {
        ReportEvent event = createEvent(10215L);
        // Copies the four proxy fields one to one; proxyInfo must not be null.
        event.proxyMode = proxyInfo.proxyMode;
        event.proxyResult = proxyInfo.proxyResult;
        event.proxyDetail = proxyInfo.proxyDetail;
        event.proxyExtra = proxyInfo.proxyExtra;
        ReportSender.send(event);
    }

    public final void reportPosEvent(long posId, int status) {
        if (!ConfigManager.isStatusReportEnabled()) {
            return;
        }
        // Uses the same event id and gate as reportAdStatus, but the posId comes from the caller
        // and no trace is attached.
        ReportEvent event = createEvent(20000L);
        event.timestamp = System.currentTimeMillis();
        event.status = status;
        event.posId = posId;
        event.sdkVersionCode = 3036102;
        ReportSender.send(event);
    }

    /**
     * INSTANCE is created when this holder class is first initialized, which the JVM does once, so
     * getInstance always returns the same object.
     */
    public static final class SingletonHolder {
        private static final AdEventReporter INSTANCE = new AdEventReporter();

        public static AdEventReporter getInstance() {
            return INSTANCE;
        }
    }
}
