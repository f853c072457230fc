/*
 * Collects timing points for each web page load in a JSON object per key, held in the static map
 * pendingLoadInfos. It also sends package download and page load results through
 * CommercialReporter. recordLoadStart, recordEvent, the resource request and response recorders
 * and handleJsResult add timestamped entries to the key's object, which is created on first use. A
 * final result from handleJsResult reports the outcome, and the entry is removed once its handling
 * ends.
 */
package com.kwad.sdk.core.webview.cache2;

import android.text.TextUtils;

import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.model.HybridLoadMsg;
import com.kwad.sdk.commercial.model.WebViewLoadMsg;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.webview.cache.PreloadManager;
import com.kwad.sdk.g.apkinfo.ApkInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.text.builder.TextHelper;
import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class LoadStatReporter {
    /**
     * Entries stay until removeLoadInfo runs for their key; keys whose load never reports a final
     * result remain in the map.
     */
    public final static Map<String, JSONObject> pendingLoadInfos = new HashMap<>();
    /**
     * Flipped to false by the first recordLoadStart, so only the first load in the process is
     * marked 1.
     */
    public static boolean isFirstLoad = true;

    /**
     * getDownloadId holds the download start time set by PackageDownloader, so interval is elapsed
     * milliseconds: a start at 1,000 and a report at 4,500 send "3500".
     */
    public static void reportPackageState(ApkInfo hybridInfo, int state) {
        long interval = System.currentTimeMillis() - hybridInfo.getDownloadId();//下载耗时
        CommercialReporter.report(Base64XorKt.decodeText(new byte[]{}, 35),
                new HybridLoadMsg()
                        .setSceneId(hybridInfo.packageName)
                        .setH5Version(hybridInfo.version)
                        .setLoadType(hybridInfo.loadType)
                        .setState(state)
                        .setPackageUrl(hybridInfo.packageUrl)
                        .setInterval(String.valueOf(interval)));
    }

    /**
     * @param msg 时间点描述
     */
    public static void recordEvent(String key, String msg) {
        // The stored key is a fixed prefix plus msg, so recording the same msg again overwrites
        // the earlier timestamp.
        JSONObject info = getLoadInfo(key);
        JsonUtils.putValue(info,
                NativeStringDecoder.decodeString(new byte[]{}, 193) + msg,
                System.currentTimeMillis());
    }

    private static void reportLoadSuccess(String url, String key) {
        reportWebViewState(url, key, 1, "");
    }

    public static void reportLoadFailure(String url, String errorMsg) {
        // Passes an empty key, so unless something was recorded under that key, reportWebViewState
        // finds no entry and reports an interval of -3.
        reportWebViewState(url, "", 2, errorMsg);
    }

    public static void recordResourceRequest(String key, String traceId, String url) {
        // When url contains the marker, only the text after the last occurrence of the separator
        // string is kept; otherwise the full URL becomes part of the key.
        String shortUrl = url.contains(Base64XorKt.decodeText(new byte[]{}, 154))
                ? url.substring(url.lastIndexOf(NativeStringDecoder.decodeString(new byte[]{}, 142)) + 1)
                : url;
        // The entry key combines a prefix, the traceId and the shortened URL, so requests with
        // different trace ids get separate timestamps.
        JSONObject info = getLoadInfo(key);
        JsonUtils.putValue(info,
                TextHelper.appendDecodedTextReturn(new byte[]{}, 94,
                        new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 29)).append(traceId),
                        shortUrl),
                System.currentTimeMillis());
    }

    public static void recordResourceResponse(String key, String traceId, String url) {
        String shortUrl = url.contains(NativeStringDecoder.decodeString(new byte[]{}, 129))
                ? url.substring(url.lastIndexOf(NativeStringDecoder.decodeString(new byte[]{}, 59)) + 1)
                : url;
        JSONObject info = getLoadInfo(key);
        final StringBuilder builder = new StringBuilder(Base64XorKt.decodeText(new byte[]{}, 121)).append(traceId);
        JsonUtils.putValue(info,
                TextHelper.appendDecodedAndReturn(new byte[]{-99}, 33, builder, shortUrl),
                System.currentTimeMillis());
    }

    /**
     * Creates and stores an empty object on first use, so every recorder can write without
     * checking for an existing entry.
     */
    private static JSONObject getLoadInfo(String key) {
        JSONObject loadInfo = pendingLoadInfos.get(key);
        if (loadInfo == null) {
            loadInfo = new JSONObject();
            pendingLoadInfos.put(key, loadInfo);
        }
        return loadInfo;
    }

    private static void removeLoadInfo(String key) {
        pendingLoadInfos.remove(key);
    }

    /**
     * 记录开始加载时刻
     */
    public static void recordLoadStart(String key) {
        JSONObject loadInfo = getLoadInfo(key);

        long loadStartTime = PreloadManager.getInstance().getInitTime();
        // A non-positive init time gives -1; otherwise the wait is now minus init time, for
        // example an init at 10,000 and a start at 10,250 give 250.
        long loadWaitingTime = loadStartTime <= 0 ? -1 : System.currentTimeMillis() - loadStartTime;

        JsonUtils.putValue(loadInfo, Base64XorKt.decodeText(new byte[]{}, 222),
                System.currentTimeMillis());
        //等待加载耗时
        JsonUtils.putValue(loadInfo, Base64XorKt.decodeText(new byte[]{}, 14),
                loadWaitingTime);
        //是否为第一次加载
        JsonUtils.putValue(loadInfo,
                NativeStringDecoder.decodeString(new byte[]{}, 222),
                isFirstLoad ? 1 : 2);
        isFirstLoad = false;
    }

    public static void reportPackageFailure(ApkInfo hybridInfo, int state, int failState, String errorMsg) {
        // Ignores the state argument and always reports state 0, with failState and the elapsed
        // time since download start.
        long timeFailure = System.currentTimeMillis() - hybridInfo.getDownloadId();//失败耗时
        CommercialReporter.report(NativeStringDecoder.decodeString(new byte[]{}, 225),
                new HybridLoadMsg()
                        .setSceneId(hybridInfo.packageName)
                        .setH5Version(hybridInfo.version)
                        .setLoadType(hybridInfo.loadType)
                        .setState(0)
                        .setPackageUrl(hybridInfo.packageUrl)
                        .setFailState(failState)
                        .setInterval(String.valueOf(timeFailure))
                        .setFailReason(errorMsg));
    }

    /**
     * @param loadDuration 加载耗时
     */
    public static void reportLoadResult(String url, String scene, int state, String errorCodeMsg, long loadDuration) {
        String mainEvent = Base64XorKt.decodeText(new byte[]{}, 122);
        if (state == 2) {
            //加载失败事件
            mainEvent = Base64XorKt.decodeText(new byte[]{}, 209);
        }

        // Durations above 60,000 ms or below zero are sent as -1, for example 75,000 becomes -1.
        if (loadDuration > 60_000 || loadDuration < 0) {
            loadDuration = -1;
        }
        CommercialReporter.reportHybridLoad(mainEvent,
                new HybridLoadMsg()
                        .setSceneId(scene)
                        .setUrl(url)
                        .setState(state)
                        .setInterval(String.valueOf(loadDuration))
                        .setFailReason(errorCodeMsg));
    }

    public static void handleJsResult(String url, String scene, String event, String msg) {
        JSONObject loadInfo = getLoadInfo(scene);
        JsonUtils.putValue(loadInfo,
                Base64XorKt.decodeText(new byte[]{}, 169) + event,
                System.currentTimeMillis());
        // Apart from the timestamp, only the one result event with a non-empty msg goes on, and in
        // that case the entry is kept for later events.
        if (!event.equals(Base64XorKt.decodeText(new byte[]{}, 59)) || TextUtils.isEmpty(msg)) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(msg);
            int errorState = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 237));
            //错误信息
            String errorMsg = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 130), "");

            // Every key in the nested extra JSON is copied into loadInfo, overwriting recorded
            // points with the same name before the report is built.
            String extraData = jsonObject.optString(Base64XorKt.decodeText(new byte[]{}, 185), "");
            if (!TextUtils.isEmpty(extraData)) {
                JSONObject extraJson = new JSONObject(extraData);
                Iterator<String> iterator = extraJson.keys();
                while (iterator.hasNext()) {
                    String k = iterator.next();
                    Object v = extraJson.opt(k);
                    loadInfo.put(k, v);
                }
            }

            // With an empty url nothing is reported, but the finally block still drops this
            // scene's entry.
            if (TextUtils.isEmpty(url)) {
                return;
            }

            //上报最终加载结果
            if (errorState == 1) {
                reportLoadSuccess(url, scene);
            } else {
                reportLoadFailure(url, errorMsg);
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        } finally {
            //remove when load complete
            removeLoadInfo(scene);
        }
    }

    /**
     * 上传 webView 离线包加载数据
     *
     * @param url          url
     * @param state        加载状态
     * @param errorMessage 失败错误
     */
    private static void reportWebViewState(String url, String key, int state, String errorMessage) {
        // The interval encodes why no time exists: -3 when there is no entry, -2 when it has no
        // positive start stamp, and -1 when the elapsed time falls outside 0 to 100,000 ms. A
        // start at 20,000 and a report at 23,000 give 3000.
        long loadDuration;
        JSONObject loadInfo = pendingLoadInfos.get(key);
        if (loadInfo == null) {
            loadDuration = -3;
        } else {
            long loadStart = loadInfo.optLong(Base64XorKt.decodeText(new byte[]{}, 250));
            if (loadStart <= 0) {
                loadDuration = -2;
            } else {
                loadDuration = System.currentTimeMillis() - loadStart;
                if (loadDuration > 100_000 || loadDuration < 0) {
                    loadDuration = -1;
                }
            }
        }
        String reportEvent = Base64XorKt.decodeText(new byte[]{}, 140);
        if (state == 2) {
            reportEvent = Base64XorKt.decodeText(new byte[]{}, 56);
        }

        String description = "";
        if (loadInfo != null) {
            // The whole JSON of recorded points is sent as the cost-time string, so the receiver
            // gets every timestamp collected for the key.
            description = loadInfo.toString();
        }

        CommercialReporter.report(reportEvent,
                new WebViewLoadMsg()
                        .setUrl(url)
                        .setState(state)
                        .setCostTime(description)
                        .setInterval(String.valueOf(loadDuration))
                        .setFailReason(errorMessage));

        //remove when load complete
        removeLoadInfo(key);
    }

    public final static class ReportMessage {
        public String msg;
    }
}
